/*
 * Popup with two choices: drink sets sp_goto_drink, opens MainActivity and closes the popup, while
 * later only closes it.
 */
package app.health.drink.water.reminder.tracker.ui;

import app.remind.ColorResolver;

import android.view.View;

import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.base.BaseActivity;

import com.blankj.utilcode.util.SPUtils;

public class UnlockPopupActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_unlock_popup;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }

    /**
     * Click handler for both buttons; any other id falls through to default and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_unlock_drink:
                SPUtils.getInstance().put("sp_goto_drink", true);
                ColorResolver.startActivity(activity, MainActivity.class);
                finish();
                break;
            case R.id.tv_unlock_later:
                finish();
                break;
            default:
                break;
        }
    }
}
