/*
 * Shows the splash layout for about a second, then opens the guided setup while "sp_is_first" is
 * still true (its default when unset), or MainActivity otherwise;
 * StartActivity.saveProfileAndBuildCalendar later sets that flag to false.
 */
package app.health.drink.water.reminder.tracker.ui;

import app.remind.ColorResolver;

import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.base.BaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

public class SplashActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * 延时跳转
     */
    @Override
    public void initData() {
        // The wait runs on a plain thread so the sleep does not block the UI thread.
        new Thread(() -> {
            try {
                //splash 延迟时间
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                LogUtils.d("thread sleep failed");
            } finally {
                // Runs in finally so the next screen still opens if the sleep is interrupted, and
                // it is posted back to the UI thread.
                runOnUiThread(() -> {
                    if (SPUtils.getInstance().getBoolean("sp_is_first", true)) {
                        ColorResolver.startActivity(activity, StartActivity.class);
                    } else {
                        ColorResolver.startActivity(activity, MainActivity.class);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onStop() {
        super.onStop();
        //保证splash仅此一次
        finish();
    }
}
