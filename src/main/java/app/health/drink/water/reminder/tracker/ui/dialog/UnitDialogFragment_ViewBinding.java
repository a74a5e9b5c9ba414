/*
 * Binds the unit dialog's picker container into UnitDialogFragment.fl_unit and routes confirm and
 * cancel clicks to its onViewClicked. unbind, allowed once, clears that field and detaches both
 * listeners.
 */
package app.health.drink.water.reminder.tracker.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.health.drink.water.reminder.tracker.pro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UnitDialogFragment_ViewBinding implements Unbinder {
  public UnitDialogFragment target;

  public View confirmView;

  public View cancelView;

  @UiThread
  public UnitDialogFragment_ViewBinding(final UnitDialogFragment target, View source) {
    this.target = target;

    View view;
    // fl_unit gets no listener, so only the fragment keeps a reference to it, as the picker's
    // container.
    target.fl_unit = Utils.findRequiredViewAsType(source, R.id.fl_unit, "field 'fl_unit'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_unit_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit_cancel, "method 'onViewClicked'");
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
    UnitDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_unit = null;

    // Detaching each listener drops its captured reference to the fragment, so the views no longer
    // keep it reachable.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
