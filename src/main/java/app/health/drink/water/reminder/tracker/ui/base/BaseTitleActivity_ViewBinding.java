/*
 * Sets tv_title on a BaseTitleActivity from the given view and clears it on unbind; a second
 * unbind throws IllegalStateException because the first one nulls the target.
 */
package app.health.drink.water.reminder.tracker.ui.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.health.drink.water.reminder.tracker.pro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the title of BaseTitleActivity; subclasses' bindings extend this one.
 */
public class BaseTitleActivity_ViewBinding implements Unbinder {
  public BaseTitleActivity target;

  @UiThread
  public BaseTitleActivity_ViewBinding(BaseTitleActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed tv_title view makes binding throw, naming the field in the
    // message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
