/*
 * Connects ChangeDialogFragment to its inflated layout. The constructor looks up five views by id
 * into the fragment's fields and routes clicks on the confirm and cancel views to onViewClicked.
 * unbind reverses both steps. The two clickable views are kept in fields only so that unbind can
 * detach their listeners.
 */
package app.health.drink.water.reminder.tracker.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.health.drink.water.reminder.tracker.pro.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

public class ChangeDialogFragment_ViewBinding implements Unbinder {
  public ChangeDialogFragment target;

  /**
   * Held for unbind, which removes this view's listener before dropping the reference.
   */
  public View viewConfirm;

  public View viewCancel;

  @UiThread
  public ChangeDialogFragment_ViewBinding(final ChangeDialogFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    target.tv_change_title = Utils.findRequiredViewAsType(source, R.id.tv_change_title, "field 'tv_change_title'", TextView.class);
    target.rv_change = Utils.findRequiredViewAsType(source, R.id.rv_change, "field 'rv_change'", RecyclerView.class);
    target.ll_change_custom = Utils.findRequiredViewAsType(source, R.id.ll_change_custom, "field 'll_change_custom'", LinearLayout.class);
    target.et_change = Utils.findRequiredViewAsType(source, R.id.et_change, "field 'et_change'", EditText.class);
    target.tv_change_unit = Utils.findRequiredViewAsType(source, R.id.tv_change_unit, "field 'tv_change_unit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    // The debouncing listener filters rapid repeated clicks before they reach onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_cancel, "method 'onViewClicked'");
    viewCancel = view;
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
    ChangeDialogFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_change_title = null;
    target.rv_change = null;
    target.ll_change_custom = null;
    target.et_change = null;
    target.tv_change_unit = null;

    // Removing the listeners drops the anonymous classes that still capture target.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
