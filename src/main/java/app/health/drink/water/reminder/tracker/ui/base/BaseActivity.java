package app.health.drink.water.reminder.tracker.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId(), binds the views through the screen's _ViewBinding, then runs the hooks:
 * initStatusBar, initViews and initData, in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public BaseActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the hooks below, and anything they start, can already read
        // activity.
        activity = this;
        setContentView(getLayoutId());
        // Binding needs the inflated layout, so it must follow setContentView; the hooks run after
        // it and may use bound views.
        ButterKnife.bind(this);
        // Hook order is fixed: status bar first, then views, then data, so initData may rely on
        // views set up in initViews.
        initStatusBar();
        initViews();
        initData();
    }

    public abstract int getLayoutId();

    public void initStatusBar() {
    }

    public void initViews() {
    }

    public void initData() {
    }
}
