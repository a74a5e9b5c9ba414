/*
 * Binds the target dialog's number label, unit label and seek bar into TargetDialogFragment and
 * sends clicks on the default, confirm and cancel views to its onViewClicked. Only the three
 * clickable views are kept here, so unbind can detach their listeners after clearing the
 * fragment's fields.
 */
package app.health.drink.water.reminder.tracker.ui.dialog;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.health.drink.water.reminder.tracker.pro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TargetDialogFragment_ViewBinding implements Unbinder {
  public TargetDialogFragment target;

  public View defaultButtonView;

  public View confirmView;

  public View cancelView;

  @UiThread
  public TargetDialogFragment_ViewBinding(final TargetDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and type-checks a view in one step. These three views get no
    // click listener, so the binding keeps no reference to them.
    target.tv_target_number = Utils.findRequiredViewAsType(source, R.id.tv_target_number, "field 'tv_target_number'", TextView.class);
    target.tv_target_unit = Utils.findRequiredViewAsType(source, R.id.tv_target_unit, "field 'tv_target_unit'", TextView.class);
    target.sb_target = Utils.findRequiredViewAsType(source, R.id.sb_target, "field 'sb_target'", SeekBar.class);
    // Each listener passes the clicked view on, and the fragment's switch on its id picks default,
    // confirm or cancel.
    view = Utils.findRequiredView(source, R.id.iv_target_default, "method 'onViewClicked'");
    defaultButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_target_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_target_cancel, "method 'onViewClicked'");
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
    // A second call throws, since target is already null.
    TargetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_target_number = null;
    target.tv_target_unit = null;
    target.sb_target = null;

    defaultButtonView.setOnClickListener(null);
    defaultButtonView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
