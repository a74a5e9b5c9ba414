/*
 * Shows a reminder screen with two choices. The drink choice sets "sp_goto_drink", opens
 * MainActivity (whose onResume then selects the home page), cancels the notification and closes.
 * The first "later" tap swaps the drink panel for ll_remind_ad and relabels the button as cancel,
 * and a second tap cancels the notification and closes.
 */
package app.health.drink.water.reminder.tracker.ui;

import app.remind.ColorResolver;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.base.BaseActivity;

import com.blankj.utilcode.util.SPUtils;

public class RemindPopupActivity extends BaseActivity {

    public LinearLayout ll_remind;
    public LinearLayout ll_remind_drink;
    public LinearLayout ll_remind_ad;
    public TextView tv_remind_later;

    // 是否已点击过稍后再说，首次为0
    public int clickCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_remind_popup;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initStatusBar() {
        ColorResolver.fitStatusBar(ll_remind);
        ColorResolver.setStatusBarColor(activity, ColorResolver.getColor(R.color.white));
        ColorResolver.setStatusBarLightMode(activity, true);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_remind_drink:
                // 去喝水
                SPUtils.getInstance().put("sp_goto_drink", true);
                ColorResolver.startActivity(activity, MainActivity.class);
                ColorResolver.cancelNotification();
                finish();
                break;
            case R.id.tv_remind_later:
                // 稍后再说
                if (clickCount == 0) {
                    // 第一次点击稍后再说
                    clickCount = 1;
                    ll_remind_drink.setVisibility(View.GONE);
                    ll_remind_ad.setVisibility(View.VISIBLE);
                    tv_remind_later.setText(getString(R.string.common_cancel));
                } else {
                    ColorResolver.cancelNotification();
                    finish();
                }
                break;
        }
    }
}
