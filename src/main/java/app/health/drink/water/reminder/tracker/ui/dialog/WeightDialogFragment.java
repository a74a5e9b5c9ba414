/*
 * Shows a one-column wheel of whole body weights in the unit chosen in preferences, with the saved
 * weight preselected. On confirm it saves the weight in kilograms and a daily amount derived from
 * it, posts a refresh event and closes. initView fills weightOptions and builds pickerView; it
 * reads tv_weight_unit and fl_weight, so those must already be bound. Pressing confirm goes
 * through onViewClicked to pickerView.returnData, which hands the wheel position to
 * optionsSelectListener, where all saving happens.
 */
package app.health.drink.water.reminder.tracker.ui.dialog;

import app.remind.ColorResolver;
import app.remind.model.DrinkRecord;
import app.remind.util.ReminderUtils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.base.BaseDialogFragment;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class WeightDialogFragment extends BaseDialogFragment {

    public TextView tv_weight_unit;

    public FrameLayout fl_weight;

    public OptionsPickerView pickerView;
    public ArrayList<Integer> weightOptions = new ArrayList<>();

    @Override
    public void initView() {
        // The stored weight is in kilograms; it is converted for display only when the pounds flag
        // is set.
        int weight = SPUtils.getInstance().getInt("sp_weight");
        if (SPUtils.getInstance().getBoolean("sp_is_lbs")) {
            // Pounds offer 1 to 880; index i holds the weight i + 1.
            for (int i = 0; i < 880; i++) {
                weightOptions.add(i + 1);
            }
            weight = ReminderUtils.kgToPounds(weight);
            tv_weight_unit.setText("lbs");
        } else {
            // Kilograms offer 1 to 400, with the same index-plus-one layout.
            for (int i = 0; i < 400; i++) {
                weightOptions.add(i + 1);
            }
            tv_weight_unit.setText("kg");

        }
        PickerOptions pickerConfig = new PickerOptions(1);
        pickerConfig.optionsSelectListener = (options1, option2, options3, v) -> {

            // The listener gets a zero-based index, so adding 1 turns it back into the weight:
            // index 69 becomes 70.
            options1 = options1 + 1;
            // A pounds choice is converted back, so sp_weight always holds kilograms.
            SPUtils.getInstance().put("sp_weight", SPUtils.getInstance().getBoolean("sp_is_lbs") ? ReminderUtils.lbToKg(options1) : options1);
            // In pounds mode the amount is the converted kilograms times 33; in kilogram mode the
            // choice goes to times33 directly.
            SPUtils.getInstance().put("sp_amount", SPUtils.getInstance().getBoolean("sp_is_lbs") ? ReminderUtils.lbToKg(options1) * 33 : ReminderUtils.times33(options1));
            // The recommended amount is set to the same value as the current amount.
            SPUtils.getInstance().put("sp_amount_recommend", SPUtils.getInstance().getBoolean("sp_is_lbs") ? ReminderUtils.lbToKg(options1) * 33 : ReminderUtils.times33(options1));
            // The event is posted before dismissing, so subscribers reload settings that already
            // hold the new values.
            EventBus.getDefault().post(new DrinkRecord("event_setting_refresh"));
            dismissAllowingStateLoss();
        };
        pickerConfig.optionsSelectChangeListener = (options1, option2, options3) -> {
        };
        pickerConfig.customListener = v -> {
        };
        pickerConfig.textSizeContent = 43;
        pickerConfig.context = activity;
        pickerConfig.font = ResourcesCompat.getFont(activity, com.bigkoo.pickerview.R.font.caviar_dreams);
        pickerConfig.layoutRes = R.layout.view_start_picker_weight;
        // The picker is placed inside the dialog's fl_weight frame.
        pickerConfig.decorView = fl_weight;
        pickerConfig.lineSpacingMultiplier = 1.2F;
        pickerConfig.textColorCenter = ColorResolver.getColor(R.color.C_1B96F4);
        pickerConfig.dividerColor = ColorResolver.getColor(R.color.C_ACDEEA);
        pickerConfig.textColorOut = ColorResolver.getColor(R.color.C_ACDEEA);


        pickerView = new OptionsPickerView<>(pickerConfig);
        // Only the first column is filled; the second and third are null.
        pickerView.setNPicker(weightOptions, null, null);
        pickerView.setCyclic(false);
        // The selection index is weight - 1, so a saved 70 kg selects index 69.
        pickerView.setSelectOptions(weight - 1, 0);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_weight_confirm:
                // returnData hands the current wheel position to optionsSelectListener, which
                // saves and dismisses.
                pickerView.returnData();
                break;
            case R.id.tv_weight_cancel:
                // Cancel closes the dialog without writing anything.
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_weight;
    }
}
