/*
 * Binds tv_backup_hint and gives the backup, restore and cancel views one debouncing listener
 * each, which passes the clicked view to onViewClicked so it can tell them apart by id. unbind
 * clears the hint, the listeners and the array, and throws if called twice.
 */
package app.health.drink.water.reminder.tracker.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.health.drink.water.reminder.tracker.pro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the file hint and routes the backup, restore and cancel buttons to onViewClicked.
 */
public class BackupDialogFragment_ViewBinding implements Unbinder {
  public BackupDialogFragment target;

  public View[] buttons;

  @UiThread
  public BackupDialogFragment_ViewBinding(final BackupDialogFragment target, View source) {
    this.target = target;

    target.tv_backup_hint = Utils.findRequiredViewAsType(source, R.id.tv_backup_hint, "field 'tv_backup_hint'", TextView.class);
    // All three views are required; if any id is missing from the layout, binding throws with the
    // method name in the message.
    buttons = new View[]{Utils.findRequiredView(source, R.id.tv_backup_backup, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.tv_backup_restore, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.tv_backup_cancel, "method 'onViewClicked'")};
    for (View button : buttons) {
      // The debouncing listener drops clicks that come in quick succession, so a double tap does
      // not start two backups.
      button.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BackupDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_backup_hint = null;
    for (View button : buttons) {
      button.setOnClickListener(null);
    }
    buttons = null;
  }
}
