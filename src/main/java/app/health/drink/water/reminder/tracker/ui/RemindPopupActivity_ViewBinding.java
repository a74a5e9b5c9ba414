/*
 * Binds the remind popup layout to RemindPopupActivity: the constructor looks up the three
 * LinearLayouts and the later TextView, and routes clicks on the later and drink views to the
 * activity's onViewClicked. unbind reverses this by clearing the fields and detaching both
 * listeners, and it may run only once per binding.
 */
package app.health.drink.water.reminder.tracker.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.health.drink.water.reminder.tracker.pro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 弹窗
 */
public class RemindPopupActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind, so a null here marks a binding that has already
     * been released.
     */
    public RemindPopupActivity target;

    /**
     * Kept only so unbind can detach the listeners; the drink view has no field on the activity.
     */
    public View viewRemindLater;
    public View viewRemindDrink;

    @UiThread
    public RemindPopupActivity_ViewBinding(final RemindPopupActivity target, View source) {
        this.target = target;

        target.ll_remind = Utils.findRequiredViewAsType(source, R.id.ll_remind, "field 'll_remind'", LinearLayout.class);
        target.ll_remind_drink = Utils.findRequiredViewAsType(source, R.id.ll_remind_drink, "field 'll_remind_drink'", LinearLayout.class);
        target.ll_remind_ad = Utils.findRequiredViewAsType(source, R.id.ll_remind_ad, "field 'll_remind_ad'", LinearLayout.class);
        // One lookup serves both the field and the click listener, and the description string
        // names both uses in Butterknife's error when the view is not found.
        View view = Utils.findRequiredView(source, R.id.tv_remind_later, "field 'tv_remind_later' and method 'onViewClicked'");
        target.tv_remind_later = Utils.castView(view, R.id.tv_remind_later, "field 'tv_remind_later'", TextView.class);
        viewRemindLater = view;
        // Butterknife's debouncing listener drops a second click that arrives before the first has
        // been handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_remind_drink, "method 'onViewClicked'");
        viewRemindDrink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RemindPopupActivity target = this.target;
        // A second unbind fails here instead of dereferencing the already cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_remind = null;
        target.ll_remind_drink = null;
        target.ll_remind_ad = null;
        target.tv_remind_later = null;

        viewRemindLater.setOnClickListener(null);
        viewRemindLater = null;
        viewRemindDrink.setOnClickListener(null);
        viewRemindDrink = null;
    }
}
