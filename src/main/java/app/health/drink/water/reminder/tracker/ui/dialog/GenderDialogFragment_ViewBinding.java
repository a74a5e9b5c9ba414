/*
 * Connects GenderDialogFragment to its layout. The man and woman text views become fields and also
 * send clicks to onViewClicked, while confirm and cancel only send clicks. Each clickable view is
 * kept in a field so that unbind can remove its listener. unbind also clears the fragment's
 * fields.
 */
package app.health.drink.water.reminder.tracker.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.health.drink.water.reminder.tracker.pro.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

public class GenderDialogFragment_ViewBinding implements Unbinder {
  public GenderDialogFragment target;

  public View viewMan;

  public View viewWoman;

  public View viewConfirm;

  public View viewCancel;

  @UiThread
  public GenderDialogFragment_ViewBinding(final GenderDialogFragment target, View source) {
    this.target = target;

    View view;
    // Looked up once and then cast, because the same view serves both as a field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_gender_man, "field 'tv_gender_man' and method 'onViewClicked'");
    target.tv_gender_man = Utils.castView(view, R.id.tv_gender_man, "field 'tv_gender_man'", TextView.class);
    viewMan = view;
    // The debouncing listener filters rapid repeated taps; all four views route to the same
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gender_woman, "field 'tv_gender_woman' and method 'onViewClicked'");
    target.tv_gender_woman = Utils.castView(view, R.id.tv_gender_woman, "field 'tv_gender_woman'", TextView.class);
    viewWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Confirm and cancel have no fields on the fragment, so only the listener is set.
    view = Utils.findRequiredView(source, R.id.tv_gender_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gender_cancel, "method 'onViewClicked'");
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
    GenderDialogFragment target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_gender_man = null;
    target.tv_gender_woman = null;

    // The listeners are removed so that the views no longer reference the fragment through the
    // anonymous classes.
    viewMan.setOnClickListener(null);
    viewMan = null;
    viewWoman.setOnClickListener(null);
    viewWoman = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
