/*
 * Connects StartActivity to its inflated layout. The constructor looks up each view by id into the
 * activity's public fields and routes clicks on the back, next, skip, man and woman views to
 * onViewClicked. unbind reverses this by nulling the fields and detaching the listeners, and can
 * succeed only once. The clickable views are also kept here so their listeners can be cleared even
 * when the activity has no field for them.
 */
package app.health.drink.water.reminder.tracker.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.health.drink.water.reminder.tracker.pro.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

public class StartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  public StartActivity target;

  public View viewStartBack;

  public View viewStartNext;

  /**
   * Skip, man and woman have no field on the activity, so these references are the only way to
   * remove their listeners.
   */
  public View viewStartSkip;

  public View viewStartMan;

  public View viewStartWoman;

  @UiThread
  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is needed both for the cast field and for the
    // listener.
    View view;
    // findRequiredViewAsType casts the view found by id; the string names the field for
    // error messages.
    target.rl_start = Utils.findRequiredViewAsType(source, R.id.rl_start, "field 'rl_start'", RelativeLayout.class);
    // Here the string also names onViewClicked, since this view is both bound to a field and
    // clickable.
    view = Utils.findRequiredView(source, R.id.iv_start_back, "field 'iv_start_back' and method 'onViewClicked'");
    target.iv_start_back = Utils.castView(view, R.id.iv_start_back, "field 'iv_start_back'", ImageView.class);
    viewStartBack = view;
    // Clicks pass through DebouncingOnClickListener, which filters rapid repeats, before reaching
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_start_title = Utils.findRequiredViewAsType(source, R.id.tv_start_title, "field 'tv_start_title'", TextView.class);
    target.tv_start_hint = Utils.findRequiredViewAsType(source, R.id.tv_start_hint, "field 'tv_start_hint'", TextView.class);
    target.ll_start_begin = Utils.findRequiredViewAsType(source, R.id.ll_start_begin, "field 'll_start_begin'", LinearLayout.class);
    target.ll_start_gender = Utils.findRequiredViewAsType(source, R.id.ll_start_gender, "field 'll_start_gender'", LinearLayout.class);
    // Plain View lookups: the gender markers only have their visibility toggled.
    target.v_start_man = Utils.findRequiredView(source, R.id.v_start_man, "field 'v_start_man'");
    target.v_start_woman = Utils.findRequiredView(source, R.id.v_start_woman, "field 'v_start_woman'");
    target.ll_start_weight = Utils.findRequiredViewAsType(source, R.id.ll_start_weight, "field 'll_start_weight'", LinearLayout.class);
    target.fl_start_weight = Utils.findRequiredViewAsType(source, R.id.fl_start_weight, "field 'fl_start_weight'", FrameLayout.class);
    target.ll_start_get_up = Utils.findRequiredViewAsType(source, R.id.ll_start_get_up, "field 'll_start_get_up'", LinearLayout.class);
    target.fl_start_get_up = Utils.findRequiredViewAsType(source, R.id.fl_start_get_up, "field 'fl_start_get_up'", FrameLayout.class);
    target.ll_start_sleep = Utils.findRequiredViewAsType(source, R.id.ll_start_sleep, "field 'll_start_sleep'", LinearLayout.class);
    target.fl_start_sleep = Utils.findRequiredViewAsType(source, R.id.fl_start_sleep, "field 'fl_start_sleep'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_next, "field 'tv_start_next' and method 'onViewClicked'");
    target.tv_start_next = Utils.castView(view, R.id.tv_start_next, "field 'tv_start_next'", TextView.class);
    viewStartNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound for skip; StartActivity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_start_skip, "method 'onViewClicked'");
    viewStartSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_man, "method 'onViewClicked'");
    viewStartMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_woman, "method 'onViewClicked'");
    viewStartWoman = view;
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
    StartActivity target = this.target;
    // A second call finds target null and throws instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.rl_start = null;
    target.iv_start_back = null;
    target.tv_start_title = null;
    target.tv_start_hint = null;
    target.ll_start_begin = null;
    target.ll_start_gender = null;
    target.v_start_man = null;
    target.v_start_woman = null;
    target.ll_start_weight = null;
    target.fl_start_weight = null;
    target.ll_start_get_up = null;
    target.fl_start_get_up = null;
    target.ll_start_sleep = null;
    target.fl_start_sleep = null;
    target.tv_start_next = null;

    // Listeners are detached before the references are dropped, because each listener holds the
    // target activity.
    viewStartBack.setOnClickListener(null);
    viewStartBack = null;
    viewStartNext.setOnClickListener(null);
    viewStartNext = null;
    viewStartSkip.setOnClickListener(null);
    viewStartSkip = null;
    viewStartMan.setOnClickListener(null);
    viewStartMan = null;
    viewStartWoman.setOnClickListener(null);
    viewStartWoman = null;
  }
}
