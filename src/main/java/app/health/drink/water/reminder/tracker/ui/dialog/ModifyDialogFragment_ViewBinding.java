/*
 * Connects the views of an inflated ModifyDialogFragment layout to the fragment and routes their
 * clicks to it. The constructor looks up each view by id under source. Nine of them are also cast
 * and stored in the fragment's public fields, and all eleven get a debouncing click listener that
 * forwards the clicked view to target.onViewClicked, which tells them apart by id. The binding
 * keeps its own reference to each clicked view so that unbind can later detach the listeners,
 * clear the fragment's fields and drop the target. unbind may run only once per binding.
 */
package app.health.drink.water.reminder.tracker.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.health.drink.water.reminder.tracker.pro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModifyDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null here marks the binding as already
   * released, which makes a second unbind throw.
   */
  public ModifyDialogFragment target;

  /**
   * Each View field below holds one view that received a click listener, and is kept only so
   * unbind can remove that listener. The fragment's typed fields are separate and may point to the
   * same view.
   */
  public View modifyTimeView;

  public View modify41IconView;

  public View modify41TextView;

  public View modify42IconView;

  public View modify42TextView;

  public View modify43IconView;

  public View modify43TextView;

  public View modify44IconView;

  public View modify44TextView;

  public View confirmView;

  public View cancelView;

  /**
   * Must run on the UI thread, with source as the root of the inflated layout. findRequiredView
   * throws IllegalStateException when an id is absent and uses the description string in its
   * message, so a layout missing any of these eleven ids fails here rather than later with a null
   * field.
   */
  @UiThread
  public ModifyDialogFragment_ViewBinding(final ModifyDialogFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this view feeds both.
    view = Utils.findRequiredView(source, R.id.tv_modify_time, "field 'tv_modify_time' and method 'onViewClicked'");
    // castView checks that the view is a TextView and throws with the field description if it is
    // not.
    target.tv_modify_time = Utils.castView(view, R.id.tv_modify_time, "field 'tv_modify_time'", TextView.class);
    modifyTimeView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap
    // does not run onViewClicked twice. The listener captures target, which is why unbind must
    // remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so onViewClicked must switch on its id to
        // tell the eleven sources apart.
        target.onViewClicked(p0);
      }
    });
    // The icon and label pairs for 4_1 through 4_4 repeat the same pattern, with ImageView checked
    // for the iv_ ids and TextView for the tv_ ids.
    view = Utils.findRequiredView(source, R.id.iv_modify_4_1, "field 'iv_modify_4_1' and method 'onViewClicked'");
    target.iv_modify_4_1 = Utils.castView(view, R.id.iv_modify_4_1, "field 'iv_modify_4_1'", ImageView.class);
    modify41IconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_4_1, "field 'tv_modify_4_1' and method 'onViewClicked'");
    target.tv_modify_4_1 = Utils.castView(view, R.id.tv_modify_4_1, "field 'tv_modify_4_1'", TextView.class);
    modify41TextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_modify_4_2, "field 'iv_modify_4_2' and method 'onViewClicked'");
    target.iv_modify_4_2 = Utils.castView(view, R.id.iv_modify_4_2, "field 'iv_modify_4_2'", ImageView.class);
    modify42IconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_4_2, "field 'tv_modify_4_2' and method 'onViewClicked'");
    target.tv_modify_4_2 = Utils.castView(view, R.id.tv_modify_4_2, "field 'tv_modify_4_2'", TextView.class);
    modify42TextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_modify_4_3, "field 'iv_modify_4_3' and method 'onViewClicked'");
    target.iv_modify_4_3 = Utils.castView(view, R.id.iv_modify_4_3, "field 'iv_modify_4_3'", ImageView.class);
    modify43IconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_4_3, "field 'tv_modify_4_3' and method 'onViewClicked'");
    target.tv_modify_4_3 = Utils.castView(view, R.id.tv_modify_4_3, "field 'tv_modify_4_3'", TextView.class);
    modify43TextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_modify_4_4, "field 'iv_modify_4_4' and method 'onViewClicked'");
    target.iv_modify_4_4 = Utils.castView(view, R.id.iv_modify_4_4, "field 'iv_modify_4_4'", ImageView.class);
    modify44IconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_4_4, "field 'tv_modify_4_4' and method 'onViewClicked'");
    target.tv_modify_4_4 = Utils.castView(view, R.id.tv_modify_4_4, "field 'tv_modify_4_4'", TextView.class);
    modify44TextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Confirm and cancel bind only the click handler and no field, so the fragment holds no typed
    // reference to them.
    view = Utils.findRequiredView(source, R.id.tv_modify_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the target first, so a repeated call throws before it touches any view.
   */
  @Override
  @CallSuper
  public void unbind() {
    ModifyDialogFragment target = this.target;
    // A second call lands here, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding on to the released view hierarchy.
    target.tv_modify_time = null;
    target.iv_modify_4_1 = null;
    target.tv_modify_4_1 = null;
    target.iv_modify_4_2 = null;
    target.tv_modify_4_2 = null;
    target.iv_modify_4_3 = null;
    target.tv_modify_4_3 = null;
    target.iv_modify_4_4 = null;
    target.tv_modify_4_4 = null;

    // Each listener is removed before its reference is dropped. The listener holds target, so
    // leaving it set would keep the fragment reachable from the view.
    modifyTimeView.setOnClickListener(null);
    modifyTimeView = null;
    modify41IconView.setOnClickListener(null);
    modify41IconView = null;
    modify41TextView.setOnClickListener(null);
    modify41TextView = null;
    modify42IconView.setOnClickListener(null);
    modify42IconView = null;
    modify42TextView.setOnClickListener(null);
    modify42TextView = null;
    modify43IconView.setOnClickListener(null);
    modify43IconView = null;
    modify43TextView.setOnClickListener(null);
    modify43TextView = null;
    modify44IconView.setOnClickListener(null);
    modify44IconView = null;
    modify44TextView.setOnClickListener(null);
    modify44TextView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
