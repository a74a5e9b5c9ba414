/*
 * Edits the time and amount of one drink entry. The caller sets hourOfDay, minuteOfHour,
 * fullAmount and selectedIndex before the view is built. initView derives the quarter, half and
 * three-quarter amounts from fullAmount, labels the four options in ml or fl oz, and marks the
 * option at selectedIndex. Tapping an option or the time updates these fields in place. Cancel
 * closes without posting, and confirm posts one "event_home_change_cup_amount" DrinkRecord
 * carrying time, amount and option index.
 */
package app.health.drink.water.reminder.tracker.ui.dialog;

import app.remind.model.DrinkRecord;
import app.remind.util.ReminderUtils;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.base.BaseDialogFragment;

import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ModifyDialogFragment extends BaseDialogFragment {
    public TextView tv_modify_time;
    public TextView tv_modify_4_1;
    public TextView tv_modify_4_2;
    public TextView tv_modify_4_3;
    public TextView tv_modify_4_4;
    public ImageView iv_modify_4_1;
    public ImageView iv_modify_4_2;
    public ImageView iv_modify_4_3;
    public ImageView iv_modify_4_4;

    /**
     * Start time supplied by the caller, in 24-hour form; the time picker writes back to these
     * fields.
     */
    public int hourOfDay;
    public int minuteOfHour;

    /**
     * 默认的杯量
     */
    public int fullAmount;

    /**
     * 1/4量
     */
    public int quarterAmount;

    /**
     * 一半量
     */
    public int halfAmount;

    /**
     * 3/4量
     */
    public int threeQuarterAmount;


    /**
     * 选中的杯量
     */
    public int selectedAmount;
    /**
     * 1：四分之一量
     * 2：一半量
     * 3：四分之三量
     * 4：默认量
     */
    public int selectedIndex;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_modify;
    }

    @Override
    public void initView() {
        // The time label is filled first from the caller's values.
        updateTimeText();

        boolean isFlOz = SPUtils.getInstance().getBoolean("sp_is_fl_oz");

        // The factors 0.25, 0.5 and 0.75 are exact in binary, so BigDecimal gives true fractions
        // before HALF_UP rounding. For fullAmount 250, the quarter of 62.5 becomes 63, the half is
        // 125, and three quarters of 187.5 becomes 188.
        BigDecimal fullAmount4 = new BigDecimal(fullAmount);
        quarterAmount = fullAmount4
                .multiply(new BigDecimal(0.25))
                .setScale(0, RoundingMode.HALF_UP)
                .intValue();
        // The amounts stay in ml; only the label is converted when the fl oz setting is on.
        tv_modify_4_1.setText(isFlOz ? ReminderUtils.mlToOz(quarterAmount) + " " + "fl oz" : quarterAmount + " " + "ml");

        halfAmount = fullAmount4
                .multiply(new BigDecimal(0.5))
                .setScale(0, RoundingMode.HALF_UP)
                .intValue();
        tv_modify_4_2.setText(isFlOz ? ReminderUtils.mlToOz(halfAmount) + " " + "fl oz" : halfAmount + " " + "ml");

        threeQuarterAmount = fullAmount4
                .multiply(new BigDecimal(0.75))
                .setScale(0, RoundingMode.HALF_UP)
                .intValue();
        tv_modify_4_3.setText(isFlOz ? ReminderUtils.mlToOz(threeQuarterAmount) + " " + "fl oz" : threeQuarterAmount + " " + "ml");

        tv_modify_4_4.setText(isFlOz ? ReminderUtils.mlToOz(fullAmount) + " " + "fl oz" : fullAmount + " " + "ml");

        // Must run after the fractions exist, because it copies the amount for selectedIndex into
        // selectedAmount. An index outside 1 to 4 leaves selectedAmount and the images unchanged.
        refreshOptionImages();
    }

    /**
     * Each case shows the selected drawable for one option and the plain drawable for the other
     * three, and sets selectedAmount to match.
     */
    public final void refreshOptionImages() {
        switch (selectedIndex) {
            case 1: {
                iv_modify_4_1.setImageResource(R.drawable.modify_4_1_select);
                iv_modify_4_2.setImageResource(R.drawable.modify_4_2);
                iv_modify_4_3.setImageResource(R.drawable.modify_4_3);
                iv_modify_4_4.setImageResource(R.drawable.modify_4_4);
                selectedAmount = quarterAmount;
                break;
            }

            case 2: {
                iv_modify_4_1.setImageResource(R.drawable.modify_4_1);
                iv_modify_4_2.setImageResource(R.drawable.modify_4_2_select);
                iv_modify_4_3.setImageResource(R.drawable.modify_4_3);
                iv_modify_4_4.setImageResource(R.drawable.modify_4_4);
                selectedAmount = halfAmount;
                break;
            }

            case 3: {
                iv_modify_4_1.setImageResource(R.drawable.modify_4_1);
                iv_modify_4_2.setImageResource(R.drawable.modify_4_2);
                iv_modify_4_3.setImageResource(R.drawable.modify_4_3_select);
                iv_modify_4_4.setImageResource(R.drawable.modify_4_4);
                selectedAmount = threeQuarterAmount;
                break;
            }

            case 4: {
                iv_modify_4_1.setImageResource(R.drawable.modify_4_1);
                iv_modify_4_2.setImageResource(R.drawable.modify_4_2);
                iv_modify_4_3.setImageResource(R.drawable.modify_4_3);
                iv_modify_4_4.setImageResource(R.drawable.modify_4_4_select);
                selectedAmount = fullAmount;
                break;
            }
        }
    }

    /**
     * The hour is appended unpadded; only the minute goes through padTwoDigits.
     */
    public final void updateTimeText() {
        StringBuilder stringBuilder = new StringBuilder()
                .append(hourOfDay)
                .append(":")
                .append(ReminderUtils.padTwoDigits(minuteOfHour));
        tv_modify_time.setText(stringBuilder.toString());
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_modify_cancel: {
                // Cancel posts nothing, so the entry keeps its time and amount.
                dismissAllowingStateLoss();
                break;
            }

            case R.id.iv_modify_4_1:
            case R.id.tv_modify_4_1: {
                // An option's image and its label select the same choice.
                selectedAmount = quarterAmount;
                selectedIndex = 1;
                refreshOptionImages();
                break;
            }

            case R.id.iv_modify_4_2:
            case R.id.tv_modify_4_2: {
                selectedAmount = halfAmount;
                selectedIndex = 2;
                refreshOptionImages();
                break;
            }

            case R.id.iv_modify_4_3:
            case R.id.tv_modify_4_3: {
                selectedAmount = threeQuarterAmount;
                selectedIndex = 3;
                refreshOptionImages();
                break;
            }

            case R.id.iv_modify_4_4:
            case R.id.tv_modify_4_4: {
                selectedAmount = fullAmount;
                selectedIndex = 4;
                refreshOptionImages();
                break;
            }

            // Each value sent is the dialog's current state, including a time changed through the
            // picker.
            case R.id.tv_modify_confirm: {
                // The selected amount is in ml, and type is the option index 1 to 4.
                DrinkRecord record = new DrinkRecord("event_home_change_cup_amount");
                record.hour = hourOfDay;
                record.minute = minuteOfHour;
                record.amount = selectedAmount;
                record.type = selectedIndex;
                EventBus.getDefault().post(record);

                dismissAllowingStateLoss();
                break;
            }

            case R.id.tv_modify_time: {
                // Only a confirmed pick changes the fields and label; dismissing the picker leaves
                // them as they were.
                TimePickerDialog.OnTimeSetListener listener = (timePicker, hour, minute) -> {
                    hourOfDay = hour;
                    minuteOfHour = minute;
                    updateTimeText();
                };
                // The true argument shows the picker in 24-hour mode, starting at the current time
                // fields.
                TimePickerDialog timePickerDialog = new TimePickerDialog(context, listener, hourOfDay, minuteOfHour, true);
                timePickerDialog.show();
                break;
            }
        }
    }
}
