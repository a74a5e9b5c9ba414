/*
 * Runs the home screen that tracks today's drinking. initData loads the saved list of per-day
 * HistoryBean records, then either reuses today's entry or appends a new one. It shows that
 * entry's cups in a RecyclerView and an arc progress against the daily goal. Tapping the drink
 * area adds a cup, and tapping a row offers delete or modify. Modify finishes later through an
 * EventBus DrinkRecord event that reuses the dayBean and dayBeanAmount fields stored at the tap.
 * After every change the whole history is saved under "sp_history_bean_list". initData uses the
 * adapter and header views built in initView, so initView has to run first.
 */
package app.health.drink.water.reminder.tracker.ui;

import app.remind.ColorResolver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.health.drink.water.reminder.tracker.BaseApplication;
import app.health.drink.water.reminder.tracker.bean.DayBean;
import app.health.drink.water.reminder.tracker.bean.HistoryBean;
import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.adapter.HomeAdapter;
import app.health.drink.water.reminder.tracker.ui.base.BaseFragment;
import app.health.drink.water.reminder.tracker.ui.dialog.ChangeDialogFragment;
import app.health.drink.water.reminder.tracker.ui.dialog.ModifyDialogFragment;
import app.remind.model.DrinkRecord;
import app.remind.util.ReminderUtils;

import c.j.b.b.a.b_2;
import c.j.b.b.a.h;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import com.github.library.bubbleview.BubbleTextView;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.AttachListPopupView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    public BubbleTextView tv_home_hint;
    public ArcProgress progress_home;
    public TextView tv_home_now;
    public TextView tv_home_all;
    public TextView tv_home_unit;
    public TextView tv_home_drink;
    public RecyclerView rv_home;

    /**
     * Whole saved history, one HistoryBean per day, with today's entry last after initData.
     * todayHistoryBean points into this list, so edits to it are saved whenever the list is saved.
     */
    public List<HistoryBean> historyBeanList;
    public HistoryBean todayHistoryBean;
    public HomeAdapter homeAdapter;
    public TextView tv_head_time;
    public TextView tv_head_amount;
    public boolean isFlOz;
    /**
     * Daily goal in ml as read from "sp_amount". It is converted with mlToOz only for display when
     * isFlOz is set.
     */
    public int amountSettings;
    /**
     * Cup size in ml as read by updateCupLabels, with 200 used when the stored value is -1. Each
     * tap on the drink area adds exactly this much.
     */
    public int amountCup;
    /**
     * Row last tapped in the list. It is kept so the delete branch and the later modify event both
     * act on this same object.
     */
    public DayBean dayBean;
    /**
     * The tapped row's amount before modifying. It is subtracted from today's total when the
     * change event arrives.
     */
    public int dayBeanAmount;
    public h interstitialAd;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // 初始化RecyclerView
        rv_home.setLayoutManager(new LinearLayoutManager(activity));
        // Starts empty; initData supplies today's cup list with setNewData.
        homeAdapter = new HomeAdapter(null);
        // 添加头部
        View headView = getLayoutInflater().inflate(R.layout.view_home_head, (ViewGroup) rv_home.getParent(), false);
        tv_head_time = headView.findViewById(R.id.tv_home_head_time);
        tv_head_amount = headView.findViewById(R.id.tv_home_head_amount);
        // The header sits above the rows and shows the next reminder time and the cup size.
        homeAdapter.addHeaderView(headView);
        // 点击事件
        homeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 点击弹出编辑选项
            dayBean = homeAdapter.getData().get(position);

            PopupInfo popupOptions = new PopupInfo();
            popupOptions.anchorView = view;
            // 不显示阴影背景
            popupOptions.hasShadowBg = false;
            String[] items = new String[]{getString(R.string.common_delete), getString(R.string.home_item_modify)};
            int[] icons = null;
            // position1 is the index within items: 0 is delete, and any other value means modify.
            OnSelectListener selectListener = (position1, text) -> {
                if (position1 == 0) {
                    // 删除
                    todayHistoryBean.amount -= dayBean.amount;
                    updateProgress();
                    // When the adapter's data is the list given to setNewData
                    // (todayHistoryBean.list), this removal also drops the cup from the saved
                    // history.
                    homeAdapter.getData().remove(position);
                    homeAdapter.notifyDataSetChanged();
                    ColorResolver.saveList("sp_history_bean_list", historyBeanList);
                } else {
                    // 修改
                    dayBeanAmount = dayBean.amount;

                    FragmentManager fm = getChildFragmentManager();
                    ModifyDialogFragment modifyDialogFragment = new ModifyDialogFragment();
                    modifyDialogFragment.hourOfDay = dayBean.hour;
                    modifyDialogFragment.minuteOfHour = dayBean.minute;
                    // The dialog is preset with the row's time, cup size and type, so it opens
                    // showing the current values.
                    modifyDialogFragment.fullAmount = dayBean.amountCup;
                    modifyDialogFragment.selectedIndex = dayBean.type;
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.add(modifyDialogFragment, ModifyDialogFragment.class.getSimpleName());
                    // commitAllowingStateLoss lets the dialog be added even after the fragment's
                    // state has been saved, instead of throwing.
                    ft.commitAllowingStateLoss();
                }
            };
            PopupType popupType = PopupType.AttachView;
            BasePopupView popupView = new AttachListPopupView(activity)
                    .setStringData(items, icons)
                    .setOffsetXAndY(0, 0)
                    .setOnSelectListener(selectListener);
            // popupInfo is assigned directly so the anchor view and the no-shadow setting take
            // effect on show.
            popupView.popupInfo = popupOptions;
            popupView.show();
        });

        rv_home.setAdapter(homeAdapter);

        // 广告
        interstitialAd = BaseApplication.interstitialAd;
        // This listener shapes what follows show() in onViewClicked. On close it opens
        // DrinkFinishActivity and calls BaseApplication.requestAds, so the finish screen follows
        // the drink tap on that path too. The listener is replaced each time initView runs.
        interstitialAd.setListener(new b_2() {
            @Override
            public void onFailedToLoad(int i) {
                LogUtils.d("onAdFailedToLoad：" + i);
            }

            @Override
            public void onClosed() {
                ColorResolver.startActivity(activity, DrinkFinishActivity.class);
                // 重新加载广告
                BaseApplication.requestAds();
            }
        });
    }

    @Override
    public void initData() {
        historyBeanList = ColorResolver.getList("sp_history_bean_list", HistoryBean.class);

        // Candidate entry for today with zero amount and an empty cup list. It is kept only if the
        // list is empty or the last saved day differs.
        HistoryBean historyBean = new HistoryBean();
        Calendar calendar = Calendar.getInstance();
        historyBean.year = calendar.get(Calendar.YEAR);
        // 月份加一！
        historyBean.month = calendar.get(Calendar.MONTH) + 1;
        historyBean.day = calendar.get(Calendar.DAY_OF_MONTH);
        historyBean.amount = 0;
        historyBean.percentage = 0;
        historyBean.list = new ArrayList<>();

        // On first run the candidate is added here, so the comparison below matches it and no
        // second entry is appended.
        if (historyBeanList.size() <= 0) {
            historyBeanList.add(historyBean);
        }

        // 今日历史数据
        HistoryBean last = historyBeanList.get(historyBeanList.size() - 1);
        // Only the last entry is checked. If it differs from today in year, month or day, a fresh
        // entry is appended and becomes today's.
        if (historyBean.year == last.year && historyBean.month == last.month && historyBean.day == last.day) {
            // 是同一天
            todayHistoryBean = last;
        } else {
            todayHistoryBean = historyBean;
            historyBeanList.add(todayHistoryBean);
        }

        // 提示
        int hintCount = 0;
        // Counts past days with any drinking. For example, three earlier days with drinks plus one
        // empty day give 3, and today never counts.
        for (HistoryBean bean : historyBeanList) {
            if (bean.amount > 0 && (
                    historyBean.year != bean.year ||
                            historyBean.month != bean.month ||
                            historyBean.day != bean.day)) {
                // 有喝水记录，并且排除今日
                hintCount++;
            }
        }
        tv_home_hint.setText(String.format(getString(R.string.home_hint), hintCount));

        // 今日喝水数据
        homeAdapter.setNewData(todayHistoryBean.list);

        // 今日喝水量设置
        isFlOz = SPUtils.getInstance().getBoolean("sp_is_fl_oz");
        amountSettings = SPUtils.getInstance().getInt("sp_amount");
        int amount2 = amountSettings;
        if (isFlOz) {
            amount2 = ReminderUtils.mlToOz(amountSettings);
        }
        // The maximum is set before updateProgress, which clamps the shown progress to this same
        // value.
        progress_home.setMax(amount2);
        updateProgress();
        tv_home_all.setText(String.valueOf(amount2));
        tv_home_unit.setText(isFlOz ? "fl oz" : "ml");

        // 一杯水
        updateCupLabels();

        updateTime();
    }

    /**
     * Shows the next reminder as hour:minute with the hour unpadded and the minute padded, e.g. 9
     * and 5 give "9:05". The text is left unchanged when nextReminderTime returns null.
     */
    public final void updateTime() {
        Calendar nextCalendar = ReminderUtils.nextReminderTime();
        if (nextCalendar != null) {
            int hour = nextCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = nextCalendar.get(Calendar.MINUTE);
            tv_head_time.setText(hour + ":" + ReminderUtils.padTwoDigits(minute));
        }
    }

    public final void updateCupLabels() {
        amountCup = SPUtils.getInstance().getInt("sp_amount_cup");
        amountCup = amountCup == -1 ? 200 : amountCup;
        // The button and the list header show the same text, e.g. "200 ml", or the mlToOz value
        // with " fl oz".
        tv_home_drink.setText(isFlOz ? (ReminderUtils.mlToOz(amountCup) + " fl oz") : (amountCup + " ml"));
        tv_head_amount.setText(isFlOz ? (ReminderUtils.mlToOz(amountCup) + " fl oz") : (amountCup + " ml"));
    }

    /**
     * Computes today's percentage with half-up rounding, e.g. now 1250 of goal 2000 gives 62.5,
     * which becomes 63. The stored percentage is capped at 100 and the arc is capped at the goal,
     * while the text shows the uncapped amount.
     */
    public final void updateProgress() {
        int progress = amountSettings;
        int now = todayHistoryBean.amount;
        if (isFlOz) {
            progress = ReminderUtils.mlToOz(amountSettings);
            now = ReminderUtils.mlToOz(todayHistoryBean.amount);
        }

        // 计算百分比
        // now * 100 / progress
        int percentage = new BigDecimal(now).multiply(new BigDecimal(100))
                .divide(new BigDecimal(progress), 0, BigDecimal.ROUND_HALF_UP).intValue();
        todayHistoryBean.percentage = percentage;
        if (todayHistoryBean.percentage > 100) {
            todayHistoryBean.percentage = 100;
        }

        progress_home.setProgress(now > progress ? progress : now);
        tv_home_now.setText(String.valueOf(now));
    }

    @Override
    public void onViewCreated(View rootView) {
        // 注册事件
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so views and adapter can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(DrinkRecord drinkRecord) {
        String label = drinkRecord.label;
        switch (label) {
            // 更新一杯水容量显示
            case "event_home_refresh_cup":
                updateCupLabels();
                break;
            // 更新提醒时间
            case "event_home_refresh_clock":
                updateTime();
                break;
            // 用户修改了单杯喝水记录
            case "event_home_change_cup_amount":
                // 减去修改前的量
                todayHistoryBean.amount -= dayBeanAmount;

                // dayBean is the same object held in the adapter's list, so notifyDataSetChanged
                // shows the edited values without replacing the row.
                dayBean.hour = drinkRecord.hour;
                dayBean.minute = drinkRecord.minute;
                dayBean.amount = drinkRecord.amount;
                dayBean.type = drinkRecord.type;

                // 用户选择的量添加进去
                todayHistoryBean.amount += dayBean.amount;
                updateProgress();
                homeAdapter.notifyDataSetChanged();
                ColorResolver.saveList("sp_history_bean_list", historyBeanList);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 反注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by HomeFragment_ViewBinding's click listeners for the drink area and the change icon.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 喝水
            case R.id.ll_home_drink:
                // 保存喝水记录
                todayHistoryBean.amount += amountCup;
                updateProgress();

                List<DayBean> list2 = homeAdapter.getData();
                DayBean dayBean = new DayBean();
                Calendar c2 = Calendar.getInstance();
                dayBean.hour = c2.get(Calendar.HOUR_OF_DAY);
                dayBean.minute = c2.get(Calendar.MINUTE);
                dayBean.amount = amountCup;
                dayBean.amountCup = amountCup;
                // Type 4 marks cups added from this button; the modify dialog later receives it as
                // selectedIndex.
                dayBean.type = 4;
                // Inserted at index 0 so the newest cup is listed first.
                list2.add(0, dayBean);
                homeAdapter.notifyDataSetChanged();
                ColorResolver.saveList("sp_history_bean_list", historyBeanList);
                // DrinkFinishActivity opens directly unless show() is called here. In that case
                // the onClosed listener set in initView opens it.
                if (ColorResolver.shouldShowAd()) {
                    // 插页广告
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        ColorResolver.startActivity(activity, DrinkFinishActivity.class);
                    }
                } else {
                    ColorResolver.startActivity(activity, DrinkFinishActivity.class);
                }
                break;
            // 改变
            case R.id.iv_home_change:
                FragmentManager fm = getChildFragmentManager();
                ChangeDialogFragment changeDialogFragment = new ChangeDialogFragment();
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(changeDialogFragment, ChangeDialogFragment.class.getSimpleName());
                ft.commitAllowingStateLoss();
                break;
        }
    }
}
