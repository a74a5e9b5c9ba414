/*
 * Lets the user pick one of three reminder modes and saves the choice only on confirm. initView
 * reads the stored mode through SPUtils, and updateModeViews paints the chosen option's icon and
 * label in the highlight color and the other two in grey. A click on an icon or its label changes
 * only the in-memory mode. Confirm writes the mode back under the same key and posts a
 * settings-refresh event before dismissing, while cancel dismisses without saving.
 */
package app.health.drink.water.reminder.tracker.ui.dialog;

import app.remind.ColorResolver;
import app.remind.model.DrinkRecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.base.BaseDialogFragment;

import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class RemindDialogFragment extends BaseDialogFragment {
    public ImageView iv_remind_close;
    public TextView tv_remind_close;
    public ImageView iv_remind_mute;
    public TextView tv_remind_mute;
    public ImageView iv_remind_auto;
    public TextView tv_remind_auto;

    // 0 = auto, 1 = mute, 2 = close
    public int mode;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_remind;
    }

    @Override
    public void initView() {
        // Defaults to 0 (auto) when the key has never been written.
        mode = SPUtils.getInstance().getInt("sp_remind_mode", 0);
        updateModeViews();
    }

    /**
     * Each case sets all six views, so switching modes never leaves a stale highlight. A mode
     * outside 0 to 2 leaves the views as they are.
     */
    public final void updateModeViews() {
        switch (mode) {
            case 0:
                iv_remind_close.setImageResource(R.drawable.remind_close);
                tv_remind_close.setTextColor(ColorResolver.getColor(R.color.C_9C9C9C));
                iv_remind_mute.setImageResource(R.drawable.remind_mute);
                tv_remind_mute.setTextColor(ColorResolver.getColor(R.color.C_9C9C9C));
                iv_remind_auto.setImageResource(R.drawable.remind_auto_select);
                tv_remind_auto.setTextColor(ColorResolver.getColor(R.color.C_389FFB));
                break;
            case 1:
                iv_remind_close.setImageResource(R.drawable.remind_close);
                tv_remind_close.setTextColor(ColorResolver.getColor(R.color.C_9C9C9C));
                iv_remind_mute.setImageResource(R.drawable.remind_mute_select);
                tv_remind_mute.setTextColor(ColorResolver.getColor(R.color.C_389FFB));
                iv_remind_auto.setImageResource(R.drawable.remind_auto);
                tv_remind_auto.setTextColor(ColorResolver.getColor(R.color.C_9C9C9C));
                break;
            case 2:
                iv_remind_close.setImageResource(R.drawable.remind_close_select);
                tv_remind_close.setTextColor(ColorResolver.getColor(R.color.C_389FFB));
                iv_remind_mute.setImageResource(R.drawable.remind_mute);
                tv_remind_mute.setTextColor(ColorResolver.getColor(R.color.C_9C9C9C));
                iv_remind_auto.setImageResource(R.drawable.remind_auto);
                tv_remind_auto.setTextColor(ColorResolver.getColor(R.color.C_9C9C9C));
                break;
        }
    }

    /**
     * Called by the view binding with the clicked view. An option's icon and label share a case,
     * so either one selects it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_remind_close:
            case R.id.tv_remind_close:
                mode = 2;
                updateModeViews();
                break;
            case R.id.iv_remind_mute:
            case R.id.tv_remind_mute:
                mode = 1;
                updateModeViews();
                break;
            case R.id.iv_remind_auto:
            case R.id.tv_remind_auto:
                mode = 0;
                updateModeViews();
                break;
            case R.id.tv_remind_confirm:
                // Saving comes before the event post, so any subscriber that reloads settings
                // reads the new mode.
                SPUtils.getInstance().put("sp_remind_mode", mode);
                EventBus.getDefault().post(new DrinkRecord("event_setting_refresh"));
                dismissAllowingStateLoss();
                break;
            case R.id.tv_remind_cancel:
                // Cancel leaves the stored mode untouched, and the in-memory change is discarded
                // with the dialog.
                dismissAllowingStateLoss();
                break;
        }
    }
}
