/*
 * Binds the remind dialog's views to RemindDialogFragment and forwards every click to its
 * onViewClicked. The constructor stores the three icon and label pairs in the fragment's fields.
 * It attaches a debouncing listener to them and to the confirm and cancel views, and keeps each
 * clicked view here. unbind, allowed once, clears the fragment's fields, detaches every listener
 * and drops the target.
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

public class RemindDialogFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. Its null state is what makes a second unbind throw.
   */
  public RemindDialogFragment target;

  /**
   * These eight fields exist only so unbind can remove the click listeners it added.
   */
  public View closeIconView;

  public View closeTextView;

  public View muteIconView;

  public View muteTextView;

  public View autoIconView;

  public View autoTextView;

  public View confirmView;

  public View cancelView;

  /**
   * Runs on the UI thread against the dialog's inflated root. Any missing id or wrong view type
   * throws IllegalStateException here, naming the field or method from the description string.
   */
  @UiThread
  public RemindDialogFragment_ViewBinding(final RemindDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each view is looked up once and fed to both a fragment field and the click handler.
    view = Utils.findRequiredView(source, R.id.iv_remind_close, "field 'iv_remind_close' and method 'onViewClicked'");
    target.iv_remind_close = Utils.castView(view, R.id.iv_remind_close, "field 'iv_remind_close'", ImageView.class);
    closeIconView = view;
    // Every listener forwards the raw view, so the fragment's id switch decides whether the click
    // changes the mode, saves or cancels.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remind_close, "field 'tv_remind_close' and method 'onViewClicked'");
    target.tv_remind_close = Utils.castView(view, R.id.tv_remind_close, "field 'tv_remind_close'", TextView.class);
    closeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remind_mute, "field 'iv_remind_mute' and method 'onViewClicked'");
    target.iv_remind_mute = Utils.castView(view, R.id.iv_remind_mute, "field 'iv_remind_mute'", ImageView.class);
    muteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remind_mute, "field 'tv_remind_mute' and method 'onViewClicked'");
    target.tv_remind_mute = Utils.castView(view, R.id.tv_remind_mute, "field 'tv_remind_mute'", TextView.class);
    muteTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remind_auto, "field 'iv_remind_auto' and method 'onViewClicked'");
    target.iv_remind_auto = Utils.castView(view, R.id.iv_remind_auto, "field 'iv_remind_auto'", ImageView.class);
    autoIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remind_auto, "field 'tv_remind_auto' and method 'onViewClicked'");
    target.tv_remind_auto = Utils.castView(view, R.id.tv_remind_auto, "field 'tv_remind_auto'", TextView.class);
    autoTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Confirm and cancel have no fragment field, so the binding's reference is the only one kept.
    view = Utils.findRequiredView(source, R.id.tv_remind_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remind_cancel, "method 'onViewClicked'");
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
    RemindDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_remind_close = null;
    target.tv_remind_close = null;
    target.iv_remind_mute = null;
    target.tv_remind_mute = null;
    target.iv_remind_auto = null;
    target.tv_remind_auto = null;

    // Removing each listener drops its captured reference to the fragment from the view.
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    closeTextView.setOnClickListener(null);
    closeTextView = null;
    muteIconView.setOnClickListener(null);
    muteIconView = null;
    muteTextView.setOnClickListener(null);
    muteTextView = null;
    autoIconView.setOnClickListener(null);
    autoIconView = null;
    autoTextView.setOnClickListener(null);
    autoTextView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
