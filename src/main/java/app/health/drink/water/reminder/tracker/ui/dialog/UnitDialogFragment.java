/*
 * Shows a two-column options picker inside the dialog for choosing the weight unit (kg or lbs) and
 * the volume unit (ml or fl oz). initView fills the columns, configures the picker to render into
 * fl_unit and preselects the stored units. Confirm asks the picker to report its selection, which
 * runs selectListener to save both flags, post a settings-refresh event and dismiss. Cancel
 * dismisses without saving.
 */
package app.health.drink.water.reminder.tracker.ui.dialog;

import app.remind.ColorResolver;
import app.remind.model.DrinkRecord;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;

import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.base.BaseActivity;
import app.health.drink.water.reminder.tracker.ui.base.BaseDialogFragment;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class UnitDialogFragment extends BaseDialogFragment {
    public FrameLayout fl_unit;

    public OptionsPickerView picker;
    /**
     * An item's index in each list is the stored choice: 1 means lbs or fl oz, and 0 means kg or
     * ml.
     */
    public ArrayList<String> weightUnits = new ArrayList<>();
    public ArrayList<String> volumeUnits = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.dialog_unit;
    }

    @Override
    public void initView() {
        // These appends run on every initView call and add to the same field lists.
        weightUnits.add("kg");
        weightUnits.add("lbs");
        volumeUnits.add("ml");
        volumeUnits.add("fl oz");
        BaseActivity activity = this.activity;
        // options1 is the weight column and option2 the volume column. The third index is unused
        // because no third column is set.
        OnOptionsSelectListener selectListener = (options1, option2, options3, v) -> {
            SPUtils.getInstance().put("sp_is_lbs", options1 == 1);
            SPUtils.getInstance().put("sp_is_fl_oz", option2 == 1);
            EventBus.getDefault().post(new DrinkRecord("event_setting_refresh"));
            dismissAllowingStateLoss();
        };
        // 1 = options picker type
        PickerOptions config = new PickerOptions(1);
        config.context = activity;
        config.font = ResourcesCompat.getFont(activity, com.bigkoo.pickerview.R.font.caviar_dreams);
        config.optionsSelectListener = selectListener;
        config.optionsSelectChangeListener = (options1, option2, options3) -> {
        };
        CustomListener customListener = v -> {
        };
        // Custom layout for the picker. The empty customListener adds no behavior to it.
        config.layoutRes = R.layout.view_start_picker_weight;
        config.customListener = customListener;
        config.dividerColor = ColorResolver.getColor(R.color.C_ACDEEA);
        config.textColorCenter = ColorResolver.getColor(R.color.C_1B96F4);
        config.textColorOut = ColorResolver.getColor(R.color.C_ACDEEA);
        config.textSizeContent = 43;
        config.lineSpacingMultiplier = 1.2f;
        // Renders the picker into the dialog's frame layout.
        config.decorView = fl_unit;
        picker = new OptionsPickerView<>(config);
        picker.setNPicker(weightUnits, volumeUnits, null);
        picker.setCyclic(false);

        // Missing keys read as false, so a fresh install preselects kg and ml.
        picker.setSelectOptions(
                SPUtils.getInstance().getBoolean("sp_is_lbs") ? 1 : 0,
                SPUtils.getInstance().getBoolean("sp_is_fl_oz") ? 1 : 0
        );
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_unit_confirm:
                // returnData hands the current column indices to selectListener, which does the
                // saving and the dismissal.
                picker.returnData();
                break;
            case R.id.tv_unit_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }
}
