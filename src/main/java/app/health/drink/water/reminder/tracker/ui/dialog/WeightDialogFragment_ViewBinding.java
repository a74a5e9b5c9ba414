/*
 * Connects the dialog's layout to WeightDialogFragment. The constructor assigns the frame and the
 * unit label to the fragment's fields and sends clicks on both confirm and cancel to
 * onViewClicked. unbind reverses this and may run only once per binding.
 */
package app.health.drink.water.reminder.tracker.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.health.drink.water.reminder.tracker.pro.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

public class WeightDialogFragment_ViewBinding implements Unbinder {

    public WeightDialogFragment target;

    public View confirmView;

    public View cancelView;

    @UiThread
    public WeightDialogFragment_ViewBinding(final WeightDialogFragment target, View source) {

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so
        // layout mismatches fail at bind time.
        target.fl_weight = Utils.findRequiredViewAsType(source, R.id.fl_weight, "field 'fl_weight'", FrameLayout.class);
        target.tv_weight_unit = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit, "field 'tv_weight_unit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_weight_confirm, "method 'onViewClicked'");
        confirmView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a double tap gives one confirm.
        view.setOnClickListener(new DebouncingOnClickListener() {


            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weight_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {


            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper

    public void unbind() {
        WeightDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, so a second unbind hits the null check and
        // throws.
        this.target = null;

        target.fl_weight = null;
        target.tv_weight_unit = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer reference the fragment.
        confirmView.setOnClickListener((View.OnClickListener)null);
        confirmView = null;

        cancelView.setOnClickListener((View.OnClickListener)null);
        cancelView = null;

    }
}
