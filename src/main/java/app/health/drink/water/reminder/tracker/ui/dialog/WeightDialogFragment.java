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

import c.d.a.b.a_2;
import c.d.a.e.d_2;
import c.e.a.b.e_2;

import e.a.a.c_2;

import java.util.ArrayList;

public class WeightDialogFragment extends BaseDialogFragment {

    public TextView tv_weight_unit;

    public FrameLayout fl_weight;

    public d_2 pickerView;
    public ArrayList<Integer> weightOptions = new ArrayList<>();

    @Override
    public void initPicker() {
        // The stored weight is always in kilograms; it is converted to pounds below when the lbs
        // unit is on, so the wheel shows the user's unit.
        int weight = e_2.a().b("sp_weight");
        if (e_2.a().a("sp_is_lbs")) {
            // The wheel holds values 1..880 in lbs mode and 1..400 in kg mode; the index of a
            // value is value minus one.
            for (int i = 0; i < 880; i++) {
                weightOptions.add(i + 1);
            }
            weight = ReminderUtils.kgToPounds(weight);
            tv_weight_unit.setText("lbs");
        } else {
            for (int i = 0; i < 400; i++) {
                weightOptions.add(i + 1);
            }
            tv_weight_unit.setText("kg");

        }
        a_2 pickerConfig = new a_2(1);
        pickerConfig.a = (options1, option2, options3, v) -> {

            // The callback receives a zero-based index, so adding one turns it back into the
            // weight shown, e.g. index 69 is 70.
            options1 = options1 + 1;
            // In lbs mode the picked value is converted back so only kilograms are saved; the
            // daily amount below is 33 per kilogram.
            e_2.a().b("sp_weight", e_2.a().a("sp_is_lbs") ? ReminderUtils.lbToKg(options1) : options1);
            e_2.a().b("sp_amount", e_2.a().a("sp_is_lbs") ? ReminderUtils.lbToKg(options1) * 33 : ReminderUtils.times33(options1));
            e_2.a().b("sp_amount_recommend", e_2.a().a("sp_is_lbs") ? ReminderUtils.lbToKg(options1) * 33 : ReminderUtils.times33(options1));
            // The refresh event is posted after all three values are saved, so listeners read the
            // new weight and amount.
            c_2.b().a(new DrinkRecord("event_setting_refresh"));
            dismissAllowingStateLoss();
        };
        pickerConfig.e = (options1, option2, options3) -> {
        };
        pickerConfig.f = v -> {
        };
        pickerConfig.b0 = 43;
        pickerConfig.Q = activity;
        pickerConfig.k0 = ResourcesCompat.getFont(activity, com.bigkoo.pickerview.R.font.caviar_dreams);
        pickerConfig.N = R.layout.view_start_picker_weight;
        pickerConfig.O = fl_weight;
        pickerConfig.g0 = 1.2F;
        pickerConfig.d0 = ColorResolver.getColor(R.color.C_1B96F4);
        pickerConfig.e0 = ColorResolver.getColor(R.color.C_ACDEEA);
        pickerConfig.c0 = ColorResolver.getColor(R.color.C_ACDEEA);


        pickerView = new d_2<>(pickerConfig);
        pickerView.a(false);
        pickerView.a(weightOptions, null, null);
        pickerView.c(false);
        // The saved weight is turned into a zero-based index; a weight of 0 would give -1 here.
        pickerView.e.j = weight - 1;
        pickerView.o();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_weight_confirm:
                // The confirm button goes through the picker so its select callback saves the
                // value and closes the dialog.
                pickerView.p();
                break;
            case R.id.tv_weight_cancel:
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
