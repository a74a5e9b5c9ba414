/*
 * Runs a five-step first-launch wizard (start, gender, weight, get-up time, sleep time) whose
 * position is held in step. onViewClicked moves forward and previousStep moves back, and each one
 * swaps panel visibility with slide animations. Each choice is written to SPUtils as soon as it is
 * made, either by the picker change listeners built in initData or by the defaults set on entering
 * a step. On the last step, or on skip, the stored weight and times are read back to set the daily
 * amount and build a list of hourly reminders. The wizard then goes on to CreateActivity or
 * MainActivity.
 */
package app.health.drink.water.reminder.tracker.ui;

import app.remind.ColorResolver;
import app.remind.TimeFormats;
import app.remind.util.ReminderUtils;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.health.drink.water.reminder.tracker.bean.CalendarBean;
import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.base.BaseActivity;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import common.utils.app.base.DateUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The public view fields below are assigned by StartActivity_ViewBinding from the activity_start
 * layout.
 */
public class StartActivity extends BaseActivity {

    public RelativeLayout rl_start;
    public ImageView iv_start_back;
    public TextView tv_start_title;
    public TextView tv_start_hint;
    public LinearLayout ll_start_begin;
    public LinearLayout ll_start_gender;
    public View v_start_man;
    public View v_start_woman;
    public LinearLayout ll_start_weight;
    public FrameLayout fl_start_weight;
    public LinearLayout ll_start_get_up;
    public FrameLayout fl_start_get_up;
    public LinearLayout ll_start_sleep;
    public FrameLayout fl_start_sleep;
    public TextView tv_start_next;

    //是否点击返回退出
    public boolean exit = false;
    //第几步
    public int step = 0;
    //体重的滚轮
    public OptionsPickerView weightPicker;
    //获得起床的滚轮
    public TimePickerView getUpPicker;
    //睡觉的滚轮
    public TimePickerView sleepPicker;
    //提醒列表
    public List<CalendarBean> calendarBeans;

    /**
     * Number column in kg; index i holds i + 1, so a weight w sits at index w - 1.
     */
    public ArrayList<Integer> kgValues = new ArrayList<>();
    /**
     * Number column in pounds, indexed the same way as kgValues.
     */
    public ArrayList<Integer> lbsValues = new ArrayList<>();
    /**
     * Second wheel column; its selected index is the unit, 0 for kg and 1 for lbs.
     */
    public ArrayList<String> unitLabels = new ArrayList<>();
    /**
     * Unit the number column currently lists; the change listener compares it with the unit index
     * to detect a unit switch.
     */
    public int unitIndex = 0; // 0 = kg

    /**
     * Builds the value lists, then three wheels, each attached to its FrameLayout through
     * decorView, so those bound fields must already be set.
     */
    @Override
    public void initData() {
        // ── build data ──────────────────────────────────────────────────
        for (int i = 0; i < 400; i++) kgValues.add(i + 1);   // 1–400 kg
        for (int i = 0; i < 880; i++) lbsValues.add(i + 1);  // 1–880 lbs
        unitLabels.add("kg");
        unitLabels.add("lbs");

        // ── weight wheel ─────────────────────────────────────────────────
        PickerOptions weightOptions = new PickerOptions(1);
        weightOptions.context = activity;
        weightOptions.font = ResourcesCompat.getFont(activity, com.bigkoo.pickerview.R.font.caviar_dreams);
        // Confirm does nothing; values are saved while the wheel scrolls, through the change
        // listener below.
        weightOptions.optionsSelectListener = (options1, options2, options3, v) -> {
        };
        // options1 is the number index and options2 the unit index. In each branch sp_weight gets
        // kilograms: either the kg list value directly, or a pound value passed through lbToKg.
        // The listener reads the weightPicker field, which is assigned further down once the wheel
        // is built.
        weightOptions.optionsSelectChangeListener = (options1, options2, options3) -> {
            // Unit switch: the number column is swapped to the other list, then re-selected at the
            // converted weight so the shown amount stays about the same.
            if (unitIndex != options2) {
                // The number column holds 1..400 in kg and 1..880 in lbs.
                weightPicker.setNPicker(options2 == 0 ? kgValues : lbsValues, unitLabels, null);
                if (options2 == 0) {
                    // options1 still indexes the old pound list, so the pound value is read and
                    // converted; the kg index is that result minus 1.
                    options1 = ReminderUtils.lbToKg(lbsValues.get(options1));
                    weightPicker.setSelectOptions(options1 - 1, options2);
                    SPUtils.getInstance().put("sp_is_lbs", false);
                } else {
                    // Example: kg index 69 gives 70 kg, the pound wheel moves to index
                    // kgToPounds(70) - 1, and options1 now holds 70 for storing.
                    options1 = kgValues.get(options1);
                    int lbs = ReminderUtils.kgToPounds(options1);
                    weightPicker.setSelectOptions(lbs - 1, options2);
                    SPUtils.getInstance().put("sp_is_lbs", true);
                }
                // Both branches above reassigned options1 to kilograms before this store.
                SPUtils.getInstance().put("sp_weight", options1);
                // Recorded last, so later callbacks with the same unit take the plain save
                // branches.
                unitIndex = options2;
            } else if (options2 == 0) {
                SPUtils.getInstance().put("sp_weight", kgValues.get(options1));
            } else {
                // Same unit, pounds: the pound value is converted so the stored weight stays in
                // kg.
                SPUtils.getInstance().put("sp_weight", ReminderUtils.lbToKg(lbsValues.get(options1)));
            }
        };
        weightOptions.layoutRes = R.layout.view_start_picker_weight;
        weightOptions.customListener = v -> {
        };
        weightOptions.dividerColor = ColorResolver.getColor(R.color.C_ACDEEA);
        weightOptions.textColorCenter = ColorResolver.getColor(R.color.C_1B96F4);
        weightOptions.textColorOut = ColorResolver.getColor(R.color.C_ACDEEA);
        weightOptions.textSizeContent = 43;
        weightOptions.lineSpacingMultiplier = 1.2F;
        weightOptions.decorView = fl_start_weight;
        weightPicker = new OptionsPickerView<>(weightOptions);
        // Starts on the kg list to match unitIndex 0; the initial selection is set when step 2
        // opens.
        weightPicker.setNPicker(kgValues, unitLabels, null);
        weightPicker.setCyclic(false);
        // ── get-up time wheel ────────────────────────────────────────────────────
        PickerOptions getUpOptions = new PickerOptions(2);
        getUpOptions.context = activity;
        getUpOptions.font = ResourcesCompat.getFont(activity, com.bigkoo.pickerview.R.font.caviar_dreams);
        getUpOptions.timeSelectListener = (date, v) -> {
        };
        // Saves hour and minute on every scroll, so the stored get-up time follows the wheel
        // without a confirm press.
        getUpOptions.timeSelectChangeListener = date -> {
            SPUtils.getInstance().put("sp_get_up_hour", DateUtils.extractField(date, TimeFormats.hourFormat));
            SPUtils.getInstance().put("sp_get_up_minute", DateUtils.extractField(date, TimeFormats.minuteFormat));
        };
        getUpOptions.layoutRes = R.layout.view_start_picker_get_up;
        getUpOptions.customListener = v -> {
        };
        // Only the hour and minute columns are shown, in the order year, month, day, hour, minute,
        // second matching the label fields below.
        getUpOptions.type = new boolean[]{false, false, false, true, true, false};
        getUpOptions.label_year = "";
        getUpOptions.label_month = "";
        getUpOptions.label_day = "";
        getUpOptions.label_hours = "";
        getUpOptions.label_minutes = "";
        getUpOptions.label_seconds = "";
        getUpOptions.isCenterLabel = true;
        getUpOptions.dividerColor = ColorResolver.getColor(R.color.C_ACDEEA);
        getUpOptions.textColorCenter = ColorResolver.getColor(R.color.C_1B96F4);
        getUpOptions.textColorOut = ColorResolver.getColor(R.color.C_ACDEEA);
        getUpOptions.textSizeContent = 43;
        getUpOptions.lineSpacingMultiplier = 1.2F;
        getUpOptions.decorView = fl_start_get_up;
        getUpPicker = new TimePickerView(getUpOptions);
        getUpPicker.setCyclic(false);

        // ── sleep time wheel ─────────────────────────────────────────────────────
        PickerOptions sleepOptions = new PickerOptions(2);
        sleepOptions.context = activity;
        sleepOptions.font = ResourcesCompat.getFont(activity, com.bigkoo.pickerview.R.font.caviar_dreams);
        sleepOptions.timeSelectListener = (date, v) -> {
        };
        // Same scheme as the get-up wheel but writing the sleep keys; onViewClicked seeds 22:00
        // before this panel appears.
        sleepOptions.timeSelectChangeListener = date -> {
            SPUtils.getInstance().put("sp_sleep_hour", DateUtils.extractField(date, TimeFormats.hourFormat));
            SPUtils.getInstance().put("sp_sleep_minute", DateUtils.extractField(date, TimeFormats.minuteFormat));
        };
        // Reuses the get-up picker layout.
        sleepOptions.layoutRes = R.layout.view_start_picker_get_up;
        sleepOptions.customListener = v -> {
        };
        sleepOptions.type = new boolean[]{false, false, false, true, true, false};
        sleepOptions.label_year = "";
        sleepOptions.label_month = "";
        sleepOptions.label_day = "";
        sleepOptions.label_hours = "";
        sleepOptions.label_minutes = "";
        sleepOptions.label_seconds = "";
        sleepOptions.isCenterLabel = true;
        sleepOptions.dividerColor = ColorResolver.getColor(R.color.C_ACDEEA);
        sleepOptions.textColorCenter = ColorResolver.getColor(R.color.C_1B96F4);
        sleepOptions.textColorOut = ColorResolver.getColor(R.color.C_ACDEEA);
        sleepOptions.textSizeContent = 43;
        sleepOptions.lineSpacingMultiplier = 1.2F;
        sleepOptions.decorView = fl_start_sleep;
        sleepPicker = new TimePickerView(sleepOptions);
        sleepPicker.setCyclic(false);
    }

    @Override
    public void initViews() {
        // Fits the root layout to the status bar and sets a white, light-mode status bar.
        ColorResolver.fitStatusBar(rl_start);
        ColorResolver.setStatusBarColor(activity, ColorResolver.getColor(R.color.white));
        ColorResolver.setStatusBarLightMode(activity, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    /**
     * 返回到上一步骤，退出引导界面和回到上一个界面
     */
    public final void previousStep() {
        // On the start screen, back needs two presses within two seconds. The second press does
        // not simply close the screen: it runs finishSetup, which fills defaults, saves and opens
        // MainActivity.
        if (step == 0) {
            if (!exit) {
                ToastUtils.showShort(this.getString(R.string.start_back));
                exit = true;

                //两秒内不确定退出则重置
                Timer tExit = new Timer();
                // The timer runs off the UI thread, clears the flag and then stops.
                tExit.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        exit = false;
                        // ends the timer's thread
                        tExit.cancel();
                    }
                }, 2000);
            } else {
                //已经点击两次了，那么就退出
                finishSetup();
            }
        } else if (step == 1) {
            //来到开始界面
            iv_start_back.setVisibility(View.GONE);

            // Step 1 to 0 reverses the step 0 branch of onViewClicked; title and hint are hidden
            // again because they show only from step 1 on.
            tv_start_title.setAnimation(AnimationUtils.makeOutAnimation(activity, true));
            tv_start_title.setVisibility(View.GONE);

            tv_start_hint.setAnimation(AnimationUtils.makeOutAnimation(activity, true));
            tv_start_hint.setVisibility(View.GONE);

            ll_start_begin.setAnimation(AnimationUtils.makeInAnimation(activity, true));
            ll_start_begin.setVisibility(View.VISIBLE);

            ll_start_gender.setAnimation(AnimationUtils.makeOutAnimation(activity, true));
            ll_start_gender.setVisibility(View.GONE);

            tv_start_next.setText(this.getString(R.string.start_begin_btn));
            step = 0;
        } else if (step == 2) {
            //来到选择性别界面
            tv_start_title.setText(this.getString(R.string.start_gender));
            tv_start_hint.setText(this.getString(R.string.start_gender_hint));

            ll_start_gender.setAnimation(AnimationUtils.makeInAnimation(activity, true));
            ll_start_gender.setVisibility(View.VISIBLE);

            // Backing up only swaps panels and texts and keeps stored choices, but moving forward
            // again resets the next panel to its default.
            ll_start_weight.setAnimation(AnimationUtils.makeOutAnimation(activity, true));
            ll_start_weight.setVisibility(View.GONE);

            step = 1;
        } else if (step == 3) {
            //来到选择体重界面
            tv_start_title.setText(this.getString(R.string.start_weight));
            tv_start_hint.setText(this.getString(R.string.start_weight_hint));

            ll_start_weight.setAnimation(AnimationUtils.makeInAnimation(activity, true));
            ll_start_weight.setVisibility(View.VISIBLE);

            ll_start_get_up.setAnimation(AnimationUtils.makeOutAnimation(activity, true));
            ll_start_get_up.setVisibility(View.GONE);

            step = 2;
        } else if (step == 4) {
            //来到选择选择起床界面
            tv_start_title.setText(this.getString(R.string.start_get_up));
            tv_start_hint.setText(this.getString(R.string.start_get_up_hint));

            ll_start_get_up.setAnimation(AnimationUtils.makeInAnimation(activity, true));
            ll_start_get_up.setVisibility(View.VISIBLE);

            ll_start_sleep.setAnimation(AnimationUtils.makeOutAnimation(activity, true));
            ll_start_sleep.setVisibility(View.GONE);

            step = 3;
        }
    }

    /**
     * Same 8:00 that the get-up wheel is set to in onViewClicked, so storage and wheel agree;
     * finishSetup also uses it as the fallback.
     */
    public final void setDefaultGetUpTime() {
        SPUtils.getInstance().put("sp_get_up_hour", 8);
        SPUtils.getInstance().put("sp_get_up_minute", 0);
    }

    /**
     * Same 22:00 the sleep wheel is set to in onViewClicked; also the fallback in finishSetup.
     */
    public final void setDefaultSleepTime() {
        SPUtils.getInstance().put("sp_sleep_hour", 22);
        SPUtils.getInstance().put("sp_sleep_minute", 0);
    }

    /**
     * Writes the daily amount, also kept as the recommended amount, and a cup size of 200. It then
     * builds one reminder per hour from the get-up time up to the sleep hour and saves the list.
     */
    public final void saveProfileAndBuildCalendar() {
        // Kilograms, as stored by the weight wheel, the step 2 preset or finishSetup.
        int weight = SPUtils.getInstance().getInt("sp_weight");
        int amount = ReminderUtils.times33(weight);
        SPUtils.getInstance().put("sp_amount", amount);
        SPUtils.getInstance().put("sp_amount_recommend", amount);
        SPUtils.getInstance().put("sp_amount_cup", 200);
        calendarBeans = new ArrayList<>();
        int hour = SPUtils.getInstance().getInt("sp_get_up_hour");
        int minute = SPUtils.getInstance().getInt("sp_get_up_minute");
        int hour2 = SPUtils.getInstance().getInt("sp_sleep_hour");
        int minute2 = SPUtils.getInstance().getInt("sp_sleep_minute");
        // At most 24 passes, so at most one reminder per hour of the day, even when the get-up and
        // sleep hours match. Example: get-up 8:00 and sleep 22:00 give 8:00 through 21:00, 14
        // reminders; the 22:00 slot is dropped because its minute 0 is not before sleep minute 0.
        for (int i = 0; i < 24; i++) {
            if (i == 0) {
                addCalendarBean(hour, minute);
            } else {
                // Reminders keep the get-up minute while the hour wraps past midnight, e.g. get-up
                // 23:00 with sleep 1:00 gives 23:00 and 0:00.
                hour++;
                if (hour >= 24) {
                    hour -= 24;
                }
                // In the sleep hour a reminder is added only if it falls before the sleep minute:
                // with sleep at 22:30, 22:00 is kept and the check below then ends the loop.
                if (hour == hour2 && minute >= minute2) {
                    break;
                }
                addCalendarBean(hour, minute);
                //到了睡觉的小时就不再继续提醒
                if (hour == hour2) {
                    break;
                }
            }
        }
        ColorResolver.saveList("sp_calendar_bean_list", calendarBeans);
        // Set only after the reminders are saved; SplashActivity reads it to choose between this
        // wizard and MainActivity.
        SPUtils.getInstance().put("sp_is_first", false);
    }

    /**
     * Stores the choice and moves the selection marker; the man option does the same inline in
     * onViewClicked.
     */
    public final void selectWoman() {
        SPUtils.getInstance().put("sp_is_man", false);
        v_start_man.setVisibility(View.INVISIBLE);
        v_start_woman.setVisibility(View.VISIBLE);
    }

    /**
     * Fills any value the user never reached, with -1 taken as unset: weight 70 for man and 60
     * otherwise, get-up 8:00, sleep 22:00. Unlike the last wizard step, it goes to MainActivity
     * rather than CreateActivity.
     */
    public final void finishSetup() {
        if (SPUtils.getInstance().getInt("sp_weight") == -1) {
            if (SPUtils.getInstance().getBoolean("sp_is_man")) {
                SPUtils.getInstance().put("sp_weight", 70);
            } else {
                SPUtils.getInstance().put("sp_weight", 60);
            }
        }
        // A time missing either its hour or its minute is reset as a whole, so the pair stays
        // consistent.
        if (SPUtils.getInstance().getInt("sp_get_up_hour") == -1 || SPUtils.getInstance().getInt("sp_get_up_minute") == -1) {
            setDefaultGetUpTime();
        }
        if (SPUtils.getInstance().getInt("sp_sleep_hour") == -1 || SPUtils.getInstance().getInt("sp_sleep_minute") == -1) {
            setDefaultSleepTime();
        }
        saveProfileAndBuildCalendar();
        ColorResolver.startActivity(activity, MainActivity.class);
        finish();
    }

    /**
     * System back goes through the same step logic as the on-screen back arrow.
     */
    @Override
    public void onBackPressed() {
        previousStep();
    }

    /**
     * Handles every click wired by StartActivity_ViewBinding. The next button advances step from 0
     * to 4, and each forward move stores the default for the panel it opens, overwriting any
     * earlier choice there.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_next:
                if (step == 0) {
                    //点击开始进入性别界面
                    //返回按钮
                    iv_start_back.setVisibility(View.VISIBLE);

                    // Animations pass false here and true in previousStep, so panels slide the
                    // opposite way when going back.
                    tv_start_title.setAnimation(AnimationUtils.makeInAnimation(activity, false));
                    tv_start_title.setVisibility(View.VISIBLE);

                    tv_start_hint.setAnimation(AnimationUtils.makeInAnimation(activity, false));
                    tv_start_hint.setVisibility(View.VISIBLE);

                    ll_start_begin.setAnimation(AnimationUtils.makeOutAnimation(activity, false));
                    ll_start_begin.setVisibility(View.GONE);

                    //默认选择女性
                    selectWoman();

                    ll_start_gender.setAnimation(AnimationUtils.makeInAnimation(activity, false));
                    ll_start_gender.setVisibility(View.VISIBLE);

                    //修改按钮样式
                    tv_start_next.setText(this.getString(R.string.common_next));

                    step = 1;
                } else if (step == 1) {
                    //转到体重界面
                    tv_start_title.setText(this.getString(R.string.start_weight));
                    tv_start_hint.setText(this.getString(R.string.start_weight_hint));

                    ll_start_gender.setAnimation(AnimationUtils.makeOutAnimation(activity, false));
                    ll_start_gender.setVisibility(View.GONE);

                    // Unit returns to kg, and sp_is_lbs is cleared below to match.
                    unitIndex = 0;
                    // Back to the kg list, in case the unit was switched on an earlier visit.
                    weightPicker.setNPicker(kgValues, unitLabels, null);
                    // The preset follows the gender chosen on the previous step.
                    if (SPUtils.getInstance().getBoolean("sp_is_man")) {
                        weightPicker.setSelectOptions(69, unitIndex);  // kg index 69 = 70 kg
                        SPUtils.getInstance().put("sp_weight", kgValues.get(69));
                    } else {
                        weightPicker.setSelectOptions(59, unitIndex);  // kg index 59 = 60 kg
                        SPUtils.getInstance().put("sp_weight", kgValues.get(59));
                    }
                    SPUtils.getInstance().put("sp_is_lbs", false);

                    ll_start_weight.setAnimation(AnimationUtils.makeInAnimation(activity, false));
                    ll_start_weight.setVisibility(View.VISIBLE);

                    step = 2;
                } else if (step == 2) {
                    //转到起床时间界面
                    tv_start_title.setText(this.getString(R.string.start_get_up));
                    tv_start_hint.setText(this.getString(R.string.start_get_up_hint));

                    ll_start_weight.setAnimation(AnimationUtils.makeOutAnimation(activity, false));
                    ll_start_weight.setVisibility(View.GONE);

                    //默认起床时间
                    getUpPicker.setDate(ReminderUtils.timeAt(8, 0));
                    // Stored as well as shown, because the wheel's change listener only saves when
                    // the wheel scrolls.
                    setDefaultGetUpTime();

                    ll_start_get_up.setAnimation(AnimationUtils.makeInAnimation(activity, false));
                    ll_start_get_up.setVisibility(View.VISIBLE);

                    step = 3;
                } else if (step == 3) {
                    //转到睡觉时间界面
                    tv_start_title.setText(this.getString(R.string.start_sleep));
                    tv_start_hint.setText(this.getString(R.string.start_sleep_hint));

                    ll_start_get_up.setAnimation(AnimationUtils.makeOutAnimation(activity, false));
                    ll_start_get_up.setVisibility(View.GONE);

                    //默认睡觉时间
                    sleepPicker.setDate(ReminderUtils.timeAt(22, 0));
                    setDefaultSleepTime();

                    ll_start_sleep.setAnimation(AnimationUtils.makeInAnimation(activity, false));
                    ll_start_sleep.setVisibility(View.VISIBLE);

                    step = 4;
                } else if (step == 4) {
                    // Last step: the same save as skip but without defaults, since the moves into
                    // steps 2 to 4 already stored weight, get-up and sleep.
                    saveProfileAndBuildCalendar();
                    ColorResolver.startActivity(activity, CreateActivity.class);
                    //结束引导界面
                    StartActivity.this.finish();
                }
                break;
            // Skip works on any step; finishSetup fills only values still unset.
            case R.id.tv_start_skip:
                finishSetup();
                break;
            case R.id.iv_start_back:
                //返回上一步
                previousStep();
                break;
            case R.id.ll_start_woman:
                selectWoman();
                break;
            case R.id.ll_start_man:
                // Mirror of selectWoman for the man option.
                SPUtils.getInstance().put("sp_is_man", true);
                v_start_man.setVisibility(View.VISIBLE);
                v_start_woman.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Appends an enabled, collapsed reminder at the given time whose list holds 0 to 6;
     * calendarBeans must already exist, which saveProfileAndBuildCalendar ensures.
     */
    public final void addCalendarBean(int hour, int minute) {
        CalendarBean calendarBean = new CalendarBean();
        calendarBean.hour = hour;
        calendarBean.minute = minute;
        calendarBean.isOpen = true;
        calendarBean.isUnfold = false;
        calendarBean.list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            calendarBean.list.add(i);
        }
        calendarBeans.add(calendarBean);
    }
}
