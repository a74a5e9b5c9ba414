/*
 * Binds MainActivity's app bar, tab layout and view pager by id into its public fields. initViews
 * and initStatusBar read these fields, so binding has to happen first. unbind nulls the fields and
 * throws if it is called a second time.
 */
package app.health.drink.water.reminder.tracker.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import app.health.drink.water.reminder.tracker.pro.R;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type raises an exception that names the field.
        target.ab_main = Utils.findRequiredViewAsType(source, R.id.ab_main, "field 'ab_main'", AppBarLayout.class);
        target.tl_main = Utils.findRequiredViewAsType(source, R.id.tl_main, "field 'tl_main'", TabLayout.class);
        target.vp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vp_main'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ab_main = null;
        target.tl_main = null;
        target.vp_main = null;
    }
}
