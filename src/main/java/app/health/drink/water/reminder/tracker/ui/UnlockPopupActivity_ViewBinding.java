/*
 * Wires the two buttons of an UnlockPopupActivity's unlock popup to its single onViewClicked
 * handler, and removes that wiring on unbind. The constructor must run on the UI thread with the
 * inflated layout. unbind works once; a second call throws.
 */
package app.health.drink.water.reminder.tracker.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.health.drink.water.reminder.tracker.pro.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

public class UnlockPopupActivity_ViewBinding implements Unbinder {
  public UnlockPopupActivity target;

  public View unlockDrinkView;

  public View unlockLaterView;

  @UiThread
  public UnlockPopupActivity_ViewBinding(final UnlockPopupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the string names the binding in
    // that error. Both buttons share one handler, so the activity must tell them apart by view id.
    view = Utils.findRequiredView(source,R.id.tv_unlock_drink, "method 'onViewClicked'");
    unlockDrinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source,R.id.tv_unlock_later, "method 'onViewClicked'");
    unlockLaterView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    unlockDrinkView.setOnClickListener(null);
    unlockDrinkView = null;
    unlockLaterView.setOnClickListener(null);
    unlockLaterView = null;
  }
}
