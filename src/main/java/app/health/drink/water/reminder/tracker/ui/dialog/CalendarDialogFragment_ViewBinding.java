/*
 * Sets rv_calendar and wires tv_calendar_confirm to onViewClicked through a debouncing listener.
 * unbind nulls the list field and removes the listener; a second call throws IllegalStateException
 * because the first one clears the target.
 */
package app.health.drink.water.reminder.tracker.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.health.drink.water.reminder.tracker.pro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the schedule list and routes the confirm button to onViewClicked.
 */
public class CalendarDialogFragment_ViewBinding implements Unbinder {
  public CalendarDialogFragment target;

  public View viewConfirm;

  @UiThread
  public CalendarDialogFragment_ViewBinding(final CalendarDialogFragment target, View source) {
    this.target = target;

    target.rv_calendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rv_calendar'", RecyclerView.class);
    // The confirm view is kept only so unbind can remove its listener; a missing id makes binding
    // throw, naming onViewClicked.
    viewConfirm = Utils.findRequiredView(source, R.id.tv_calendar_confirm, "method 'onViewClicked'");
    viewConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_calendar = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
