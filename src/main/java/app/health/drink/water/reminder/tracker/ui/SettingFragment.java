/*
 * Shows and edits reminder settings, all of which live in SPUtils preferences. initData fills the
 * version label, attaches a callback to the rewardAd object and requests a load, wires the two
 * switches to write straight to preferences, then calls refreshSettingViews to paint every label
 * from stored values. Clicks arrive through onViewClicked. Most open a child dialog fragment,
 * while the wake and sleep rows save the new time, repaint and call rebuildSchedule, which
 * regenerates the hourly reminder list and reschedules the next reminder. EventBus registration
 * spans onViewCreated to onDestroyView so other screens can request a repaint with an
 * event_setting_refresh event.
 */
package app.health.drink.water.reminder.tracker.ui;

import app.remind.ColorResolver;
import app.remind.model.DrinkRecord;
import app.remind.util.ReminderUtils;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.health.drink.water.reminder.tracker.bean.CalendarBean;
import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.base.BaseFragment;
import app.health.drink.water.reminder.tracker.ui.dialog.BackupDialogFragment;
import app.health.drink.water.reminder.tracker.ui.dialog.CalendarDialogFragment;
import app.health.drink.water.reminder.tracker.ui.dialog.GenderDialogFragment;
import app.health.drink.water.reminder.tracker.ui.dialog.RemindDialogFragment;
import app.health.drink.water.reminder.tracker.ui.dialog.TargetDialogFragment;
import app.health.drink.water.reminder.tracker.ui.dialog.UnitDialogFragment;
import app.health.drink.water.reminder.tracker.ui.dialog.WeightDialogFragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import c.j.b.b.a.r.b_2;
import c.j.b.b.e.a.ad;
import c.j.b.b.e.a.dw1;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置
 */
public class SettingFragment extends BaseFragment {
    public TextView tv_setting_versions;
    public TextView tv_setting_remove;
    public View v_setting_remove;
    public TextView tv_setting_mode;
    public Switch s_setting_unlock;
    public Switch s_setting_go_on;
    public TextView tv_setting_unit;
    public TextView tv_setting_target;
    public TextView tv_setting_gender;
    public TextView tv_setting_weight;
    public TextView tv_setting_get_up;
    public TextView tv_setting_sleep;
    /**
     * Created in initData; the callback attached there sets rewardedAdLoaded and hides the remove
     * row.
     */
    public b_2 rewardAd;
    /**
     * Turned on by the D callback and off again after the a(ad) callback; together with
     * ColorResolver.shouldShowAd it gates whether the remove-ads row appears.
     */
    public boolean rewardedAdLoaded = false;
    /**
     * Rebuilt from scratch on every rebuildSchedule call and then saved; addCalendarBean appends
     * to it, so it must be non-null before that method runs.
     */
    public List<CalendarBean> calendarBeans;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    /**
     * Registering here and unregistering in onDestroyView limits EventBus delivery to the time the
     * view exists.
     */
    @Override
    public void onViewCreated(View view) {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        String packageName = Utils.getApp().getPackageName();
        String versionName;
        // An empty package name or a failed lookup leaves versionName empty, so the label shows
        // the prefix string alone.
        if (!StringUtils.isEmpty(packageName)) {
            try {
                PackageInfo packageInfo = Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
                versionName = packageInfo == null ? null : packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionName = "";
            }
        } else {
            versionName = "";
        }
        tv_setting_versions.setText(getString(R.string.setting_versions) + versionName);
        rewardAd = dw1.b().a(activity);
        rewardAd.a(new c.j.b.b.a.r.c_2() {
            @Override
            public void x() {

            }

            @Override
            public void y() {

            }

            // Sets the flag first, because updateRemoveVisibility shows the row only when both the
            // flag and ColorResolver.shouldShowAd hold.
            @Override
            public void D() {
                rewardedAdLoaded = true;
                updateRemoveVisibility();
            }

            @Override
            public void j() {

            }

            @Override
            public void k() {

            }

            @Override
            public void a(ad rewardItem) {
                try {
                    //刚刚奖励
                    ToastUtils.showShort(Utils.getApp().getResources().getText(R.string.remove_ads_tips));
                } catch (Exception e) {
                    ToastUtils.showShort(String.valueOf(R.string.remove_ads_tips));
                }

                // Records the current time under sp_remove_ads_time, hides tv_setting_remove and
                // its companion view, clears the flag, and starts another load so the row can
                // reappear once D fires again.
                long nowTime = TimeUtils.getNowMills();
                SPUtils.getInstance().put("sp_remove_ads_time", nowTime);

                tv_setting_remove.setVisibility(View.GONE);
                v_setting_remove.setVisibility(View.GONE);
                rewardedAdLoaded = false;

                ColorResolver.loadRewardedAd("ca-app-pub-0000000000000000/0000000000", rewardAd);
            }

            @Override
            public void a(int i) {
                LogUtils.e("onRewardedVideoAdFailedToLoad:" + i);
            }

            @Override
            public void v() {

            }
        });
        // Initial load request; the remove row is made visible only after the D callback reports
        // back.
        ColorResolver.loadRewardedAd("ca-app-pub-0000000000000000/0000000000", rewardAd);
        // Each toggle writes its new state to preferences at once. These listeners are attached
        // before refreshSettingViews runs, so its setChecked calls also fire them and write the
        // just-read values back unchanged.
        s_setting_unlock.setOnCheckedChangeListener((buttonView, isChecked) -> SPUtils.getInstance().put("sp_remind_unlock", isChecked));
        s_setting_go_on.setOnCheckedChangeListener((buttonView, isChecked) -> SPUtils.getInstance().put("sp_remind_go_on", isChecked));

        refreshSettingViews();
    }

    /**
     * Rechecks the remove-row conditions whenever BaseFragment reports the fragment visible, so a
     * load that completed meanwhile can still show the row.
     */
    @Override
    public void onVisible() {
        updateRemoveVisibility();
    }

    /**
     * Reads every setting back from preferences and repaints the labels. The two switches default
     * to on when nothing is stored.
     */
    public final void refreshSettingViews() {
        s_setting_unlock.setChecked(SPUtils.getInstance().getBoolean("sp_remind_unlock", true));
        s_setting_go_on.setChecked(SPUtils.getInstance().getBoolean("sp_remind_go_on", true));

        // Mode 1 shows mute, 2 shows close, and any other value, including the default 0, shows
        // auto.
        int setting_mode = SPUtils.getInstance().getInt("sp_remind_mode", 0);
        if (setting_mode == 1) {
            tv_setting_mode.setText(getString(R.string.setting_mode_dialog_mute));
        } else if (setting_mode == 2) {
            tv_setting_mode.setText(getString(R.string.setting_mode_dialog_close));
        } else {
            tv_setting_mode.setText(getString(R.string.setting_mode_dialog_auto));
        }

        // getBoolean without a default yields false, so with neither flag set the label reads
        // kg,ml, and with both set it reads lbs,fl oz.
        tv_setting_unit.setText((SPUtils.getInstance().getBoolean("sp_is_lbs") ? "lbs" : "kg") + "," + (SPUtils.getInstance().getBoolean("sp_is_fl_oz") ? "fl oz" : "ml"));

        // The target is stored in millilitres and converted only for display, so a stored 2000
        // shows as 2000 ml, or as mlToOz(2000) followed by fl oz.
        int amount = SPUtils.getInstance().getInt("sp_amount");
        if (SPUtils.getInstance().getBoolean("sp_is_fl_oz")) {
            tv_setting_target.setText(ReminderUtils.mlToOz(amount) + " fl oz");
        } else {
            tv_setting_target.setText(amount + " ml");
        }
        tv_setting_gender.setText(getString(SPUtils.getInstance().getBoolean("sp_is_man") ? R.string.common_man : R.string.common_woman));

        // Weight is stored in kilograms and likewise converted only for display.
        int weight = SPUtils.getInstance().getInt("sp_weight");
        if (SPUtils.getInstance().getBoolean("sp_is_lbs")) {
            tv_setting_weight.setText(ReminderUtils.kgToPounds(weight) + " lbs");
        } else {
            tv_setting_weight.setText(weight + " kg");
        }

        int setting_get_up_hour = SPUtils.getInstance().getInt("sp_get_up_hour");
        int setting_get_up_minute = SPUtils.getInstance().getInt("sp_get_up_minute");
        // Only the minute goes through padTwoDigits; the hour is printed as stored.
        tv_setting_get_up.setText(setting_get_up_hour + ":" + ReminderUtils.padTwoDigits(setting_get_up_minute));
        int setting_sleep_hour = SPUtils.getInstance().getInt("sp_sleep_hour");
        int setting_sleep_minute = SPUtils.getInstance().getInt("sp_sleep_minute");
        tv_setting_sleep.setText(setting_sleep_hour + ":" + ReminderUtils.padTwoDigits(setting_sleep_minute));

    }

    /**
     * Builds one reminder per hour from wake time up to sleep time, all at the wake minute,
     * wrapping past midnight. Example: wake 7:00 and sleep 22:30 give 7:00, then 8:00 through
     * 21:00, then 22:00 because minute 0 is below 30, sixteen entries in all. With wake 7:30 the
     * 22:30 slot is dropped since 30 is not below 30, leaving fifteen.
     */
    public final void rebuildSchedule() {
        calendarBeans = new ArrayList<>();
        int setting_get_up_hour = SPUtils.getInstance().getInt("sp_get_up_hour");
        int setting_get_up_minute = SPUtils.getInstance().getInt("sp_get_up_minute");
        int setting_sleep_hour = SPUtils.getInstance().getInt("sp_sleep_hour");
        int setting_sleep_minute = SPUtils.getInstance().getInt("sp_sleep_minute");

        // At most 24 iterations. If the sleep hour equals the wake hour, the stop test never
        // matches because the later hours cycle through the other 23, and the list gets 24
        // entries.
        for (int i = 0; i < 24; i++) {
            if (i == 0) {
                addCalendarBean(setting_get_up_hour, setting_get_up_minute);
            } else {
                int hour = setting_get_up_hour + i;
                // Wraps the hour, so wake 22 with sleep 6 yields 22, 23, 0 through 5, then reaches
                // the check at 6.
                if (hour >= 24) {
                    hour = hour - 24;
                }

                // the last reminder falls in the sleep hour, only if it is still before sleep time
                if (hour == setting_sleep_hour) {
                    // Only the sleep-hour slot compares minutes; every earlier slot is kept
                    // whatever the sleep minute.
                    if (setting_get_up_minute < setting_sleep_minute) {
                        addCalendarBean(hour, setting_get_up_minute);
                    }
                    break;
                }

                addCalendarBean(hour, setting_get_up_minute);
            }
        }
        // The list is saved before the next reminder time is computed and scheduled.
        ColorResolver.saveList("sp_calendar_bean_list", calendarBeans);

        Calendar calendar = ReminderUtils.nextReminderTime();
        LogUtils.d("设置-起床睡觉时间修改");
        ReminderUtils.scheduleReminder(activity, calendar);
    }

    /**
     * Only ever makes the row visible. Hiding happens in the a(ad) callback, so a failed check
     * leaves the current visibility unchanged.
     */
    public final void updateRemoveVisibility() {
        if (ColorResolver.shouldShowAd() && rewardedAdLoaded) {
            tv_setting_remove.setVisibility(View.VISIBLE);
            v_setting_remove.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each bean starts open and not unfolded, and its list holds the seven values 0 through 6.
     */
    public final void addCalendarBean(int hour, int minute) {
        CalendarBean calendarBean = new CalendarBean();
        calendarBean.hour = hour;
        calendarBean.minute = minute;
        calendarBean.isOpen = true;
        calendarBean.isUnfold = false;
        calendarBean.list = new ArrayList<>();
        for (int j = 0; j < 7; j++) {
            calendarBean.list.add(j);
        }
        calendarBeans.add(calendarBean);
    }

    /**
     * Delivered on the main thread, so repainting views here is allowed; events with any other
     * label are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(DrinkRecord event) {
        if (event.label.equals("event_setting_refresh")) {
            refreshSettingViews();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches on the clicked view's id; the binding class routes every clickable setting row
     * here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each dialog is added by tag to the child fragment manager. commitAllowingStateLoss
            // lets the commit go through even after the fragment's state has been saved, at the
            // cost of that transaction not being restored.
            case R.id.ll_setting_mode:
                FragmentManager fm = getChildFragmentManager();
                RemindDialogFragment alertDialogFragment = new RemindDialogFragment();
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(alertDialogFragment, RemindDialogFragment.class.getSimpleName());
                ft.commitAllowingStateLoss();
                break;
            case R.id.ll_setting_unit:
                FragmentManager fm2 = getChildFragmentManager();
                UnitDialogFragment alertDialogFragment2 = new UnitDialogFragment();
                FragmentTransaction ft2 = fm2.beginTransaction();
                ft2.add(alertDialogFragment2, UnitDialogFragment.class.getSimpleName());
                ft2.commitAllowingStateLoss();
                break;
            case R.id.ll_setting_target:
                FragmentManager fm3 = getChildFragmentManager();
                TargetDialogFragment alertDialogFragment3 = new TargetDialogFragment();
                FragmentTransaction ft3 = fm3.beginTransaction();
                ft3.add(alertDialogFragment3, TargetDialogFragment.class.getSimpleName());
                ft3.commitAllowingStateLoss();
                break;
            case R.id.ll_setting_gender:
                FragmentManager fm4 = getChildFragmentManager();
                GenderDialogFragment alertDialogFragment4 = new GenderDialogFragment();
                FragmentTransaction ft4 = fm4.beginTransaction();
                ft4.add(alertDialogFragment4, GenderDialogFragment.class.getSimpleName());
                ft4.commitAllowingStateLoss();
                break;
            case R.id.ll_setting_weight:
                FragmentManager fm5 = getChildFragmentManager();
                WeightDialogFragment alertDialogFragment5 = new WeightDialogFragment();
                FragmentTransaction ft5 = fm5.beginTransaction();
                ft5.add(alertDialogFragment5, WeightDialogFragment.class.getSimpleName());
                ft5.commitAllowingStateLoss();
                break;
            case R.id.ll_setting_get_up:
                int setting_get_up_hour = SPUtils.getInstance().getInt("sp_get_up_hour");
                int setting_get_up_minute = SPUtils.getInstance().getInt("sp_get_up_minute");
                // The picker opens in 24-hour mode at the stored time. On confirm it saves both
                // fields, repaints the labels, then rebuilds the schedule, which reads the values
                // just saved.
                TimePickerDialog timePickerDialog = new TimePickerDialog(activity, (timePicker, hour, minute) -> {
                    SPUtils.getInstance().put("sp_get_up_hour", hour);
                    SPUtils.getInstance().put("sp_get_up_minute", minute);
                    refreshSettingViews();
                    rebuildSchedule();
                }, setting_get_up_hour, setting_get_up_minute, true);
                timePickerDialog.show();
                break;
            case R.id.ll_setting_sleep:
                int setting_sleep_hour = SPUtils.getInstance().getInt("sp_sleep_hour");
                int setting_sleep_minute = SPUtils.getInstance().getInt("sp_sleep_minute");
                // Same sequence as the wake-time picker, for the sleep time.
                TimePickerDialog timePickerDialog2 = new TimePickerDialog(activity, (timePicker, hour, minute) -> {
                    SPUtils.getInstance().put("sp_sleep_hour", hour);
                    SPUtils.getInstance().put("sp_sleep_minute", minute);
                    refreshSettingViews();
                    rebuildSchedule();
                }, setting_sleep_hour, setting_sleep_minute, true);
                timePickerDialog2.show();
                break;
            case R.id.tv_setting_schedule:
                FragmentManager fm6 = getChildFragmentManager();
                CalendarDialogFragment alertDialogFragment6 = new CalendarDialogFragment();
                FragmentTransaction ft6 = fm6.beginTransaction();
                ft6.add(alertDialogFragment6, CalendarDialogFragment.class.getSimpleName());
                ft6.commitAllowingStateLoss();
                break;
            case R.id.tv_setting_backup:
                FragmentManager fm7 = getChildFragmentManager();
                BackupDialogFragment alertDialogFragment7 = new BackupDialogFragment();
                FragmentTransaction ft7 = fm7.beginTransaction();
                ft7.add(alertDialogFragment7, BackupDialogFragment.class.getSimpleName());
                ft7.commitAllowingStateLoss();
                break;
            case R.id.tv_setting_rate:
                //评分
                ReminderUtils.showRatingDialog(activity.getFragmentManager());
                break;
            case R.id.tv_setting_feedback:
                //反馈
                ReminderUtils.sendFeedback(activity);
                break;
            case R.id.tv_setting_share:
                //分享
                String shareText = getString(R.string.setting_share_text);
                // A plain-text send intent is wrapped in a chooser, so the user picks the target
                // app each time.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(intent, getString(R.string.common_share)));
                break;
            case R.id.tv_setting_policy:
                Uri uri = Uri.parse("https://policy.example/");
                // Opens the policy page in whatever app handles ACTION_VIEW for that address.
                Intent intentView = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intentView);
                break;
            case R.id.tv_setting_remove:
                //移除广告
                rewardAd.a();
                break;
        }
    }
}
