/*
 * Screens with a shared title bar: BaseActivity's onCreate sets the title frame from getLayoutId,
 * and the overridden setContentView then inflates the subclass content into fl_base_title_content,
 * so subclasses supply only their content layout.
 */
package app.health.drink.water.reminder.tracker.ui.base;

import android.widget.TextView;

import app.health.drink.water.reminder.tracker.pro.R;

/**
 * A screen with a title bar: the subclass's getContentLayoutId() is inflated below the title.
 */
public abstract class BaseTitleActivity extends BaseActivity {

    public TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_title;
    }

    public abstract int getContentLayoutId();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        getLayoutInflater().inflate(getContentLayoutId(), findViewById(R.id.fl_base_title_content));
    }

    public void setTitleText(String title) {
        tv_title.setText(title);
    }
}
