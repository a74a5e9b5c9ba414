/*
 * Lets the user pick man or woman for the value stored under "sp_is_man". initView reads the
 * stored value and highlights one option. Taps only change isMan and the highlight. Cancel closes
 * without writing, while confirm stores isMan, posts "event_setting_refresh" and closes.
 */
package app.health.drink.water.reminder.tracker.ui.dialog;

import app.remind.ColorResolver;
import app.remind.model.DrinkRecord;

import android.view.View;
import android.widget.TextView;

import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.base.BaseDialogFragment;

import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class GenderDialogFragment extends BaseDialogFragment {
    public TextView tv_gender_man;
    public TextView tv_gender_woman;

    /**
     * Holds the choice until confirm; initView replaces this default with the stored value.
     */
    public boolean isMan = false;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gender;
    }

    @Override
    public void initView() {
        isMan = SPUtils.getInstance()
                .getBoolean("sp_is_man");

        if (isMan) {
            showManSelected();
        } else {
            showWomanSelected();
        }
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            // The highlight and isMan change together, so confirm writes what the user sees.
            case R.id.tv_gender_man: {
                showManSelected();
                isMan = true;
                break;
            }

            case R.id.tv_gender_woman: {
                showWomanSelected();
                isMan = false;
                break;
            }

            case R.id.tv_gender_cancel: {
                dismissAllowingStateLoss();
                break;
            }

            case R.id.tv_gender_confirm: {
                SPUtils.getInstance().put("sp_is_man", isMan);
                EventBus.getDefault().post(new DrinkRecord("event_setting_refresh"));
                dismissAllowingStateLoss();
                break;
            }
        }
    }

    /**
     * Both text views are set on each call, so only one option looks selected: the chosen one gets
     * white text and the shape_blue_389ffb_8 background, the other C_9A9A9A text and
     * shape_white_8.
     */
    public final void showManSelected() {
        tv_gender_man.setTextColor(ColorResolver.getColor(R.color.white));
        tv_gender_man.setBackgroundResource(R.drawable.shape_blue_389ffb_8);

        tv_gender_woman.setTextColor(ColorResolver.getColor(R.color.C_9A9A9A));
        tv_gender_woman.setBackgroundResource(R.drawable.shape_white_8);
    }

    /**
     * Mirror of showManSelected with the two views swapped.
     */
    public final void showWomanSelected() {
        tv_gender_man.setTextColor(ColorResolver.getColor(R.color.C_9A9A9A));
        tv_gender_man.setBackgroundResource(R.drawable.shape_white_8);

        tv_gender_woman.setTextColor(ColorResolver.getColor(R.color.white));
        tv_gender_woman.setBackgroundResource(R.drawable.shape_blue_389ffb_8);
    }
}
