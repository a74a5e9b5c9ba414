/*
 * Lets the user set the daily drink amount with a seek bar, shown in ml or fl oz depending on a
 * stored flag, while the amount itself is stored in ml. initView maps the stored amount to bar
 * progress by subtracting the unit's minimum, and the change listener adds the minimum back to
 * update the number label. Confirm parses that label, converts fl oz back to ml when needed, saves
 * the amount and posts a settings-refresh event. The default button moves the bar to the
 * recommended amount.
 */
package app.health.drink.water.reminder.tracker.ui.dialog;

import app.remind.model.DrinkRecord;
import app.remind.util.ReminderUtils;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.base.BaseDialogFragment;

import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class TargetDialogFragment extends BaseDialogFragment {
    public TextView tv_target_number;
    public TextView tv_target_unit;
    public SeekBar sb_target;

    /**
     * Bar progress for the recommended amount, in the same offset units as sb_target.
     */
    public int defaultProgress;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_target;
    }

    @Override
    public void initView() {
        int amount = SPUtils.getInstance().getInt("sp_amount");
        int amountRecommend = SPUtils.getInstance().getInt("sp_amount_recommend");
        boolean isFlOz = SPUtils.getInstance().getBoolean("sp_is_fl_oz");
        // seek bar progress is offset by the minimum amount (27 fl oz or 800 ml)
        if (isFlOz) {
            int amount1 = ReminderUtils.mlToOz(amount);
            defaultProgress = ReminderUtils.mlToOz(amountRecommend) - 27;
            // The label is set from the stored amount, not from the bar. A value the bar would
            // clamp therefore still shows as stored until the bar moves.
            tv_target_number.setText(String.valueOf(amount1));
            tv_target_unit.setText("fl oz");
            sb_target.setMax(125);
            sb_target.setProgress(amount1 - 27);
        } else {
            defaultProgress = amountRecommend - 800;
            tv_target_number.setText(String.valueOf(amount));
            tv_target_unit.setText("ml");
            sb_target.setMax(3700);
            sb_target.setProgress(amount - 800);
        }
        // The listener is attached after the initial setProgress, so it does not overwrite the
        // label set above.
        sb_target.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // These offsets must match the ones in initView, or the label and the bar drift
                // apart.
                boolean isFlOz = SPUtils.getInstance().getBoolean("sp_is_fl_oz");
                if (isFlOz)
                    tv_target_number.setText(String.valueOf(progress + 27));
                else
                    tv_target_number.setText(String.valueOf(progress + 800));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_target_default:
                // setProgress fires onProgressChanged when the value changes, which updates the
                // label that confirm later reads.
                sb_target.setProgress(defaultProgress);
                break;
            case R.id.tv_target_confirm:
                // Reads the label rather than the bar, so it saves whatever the label last showed.
                int target = Integer.parseInt(tv_target_number.getText().toString());
                // fl oz values are converted back to ml, so sp_amount stays in ml whatever the
                // display unit.
                SPUtils.getInstance().put("sp_amount", SPUtils.getInstance().getBoolean("sp_is_fl_oz") ? ReminderUtils.ozToMl(target) : target);
                EventBus.getDefault().post(new DrinkRecord("event_setting_refresh"));
                dismissAllowingStateLoss();
                break;
            case R.id.tv_target_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }
}
