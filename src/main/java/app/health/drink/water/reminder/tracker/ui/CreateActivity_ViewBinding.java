/*
 * Binds CreateActivity's progress icon from the layout and clears it again on unbind. The field
 * stays null until this constructor runs, and CreateActivity animates that icon.
 */
package app.health.drink.water.reminder.tracker.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.health.drink.water.reminder.tracker.pro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CreateActivity_ViewBinding implements Unbinder {
  public CreateActivity target;

  @UiThread
  public CreateActivity_ViewBinding(CreateActivity target, View source) {
    this.target = target;

    target.iv_create_progress = Utils.findRequiredViewAsType(source, R.id.iv_create_progress, "field 'iv_create_progress'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateActivity target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_create_progress = null;
  }
}
