package app.health.drink.water.reminder.tracker.ui;

import app.remind.ColorResolver;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.base.BaseActivity;

public class CreateActivity extends BaseActivity {

    public ImageView iv_create_progress;
    public ObjectAnimator animator;

    @Override
    public void initStatusBar() {
        // White status bar with light mode on, so the status bar icons are drawn dark and stay
        // visible against the white background.
        ColorResolver.setStatusBarColor(activity, ColorResolver.getColor(R.color.white));
        ColorResolver.setStatusBarLightMode(activity, true);
    }

    @Override
    public void initViews() {
        // Spin the progress icon three full turns, then move on to the guide
        animator = ObjectAnimator
                .ofFloat(iv_create_progress, "rotation", 0, 360 * 3)
                .setDuration(2000);
        // The guide opens only after the spin completes, so this splash screen lasts the full
        // 2000 ms unless the user leaves it first.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ColorResolver.startActivity(activity, GuideActivity.class);
                // Finished so that Back from the guide does not return to this screen.
                finish();
            }
        });
        animator.start();
    }

    @Override
    protected void onDestroy() {
        // Leaving before the spin ends stops it without opening the guide.
        animator.removeAllListeners();
        animator.cancel();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create;
    }
}
