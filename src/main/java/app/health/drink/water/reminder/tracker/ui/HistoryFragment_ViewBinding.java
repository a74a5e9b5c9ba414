/*
 * Connects HistoryFragment to its layout. The constructor looks up each required view under the
 * source root, stores it in the fragment's fields, and attaches debounced click listeners that
 * forward to onViewClicked for the month tab, the year tab and the two arrows. unbind reverses
 * this by clearing the fragment's fields and removing the four listeners. It can run only once per
 * binding.
 */
package app.health.drink.water.reminder.tracker.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.health.drink.water.reminder.tracker.pro.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;

public class HistoryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public HistoryFragment target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners.
   */
  public View viewHistoryMonth;

  public View viewHistoryYear;

  public View viewHistoryLast;

  public View viewHistoryNext;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw when the id is missing from the layout. This view is
    // both stored as a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_history_month, "field 'tv_history_month' and method 'onViewClicked'");
    target.tv_history_month = Utils.castView(view, R.id.tv_history_month, "field 'tv_history_month'", TextView.class);
    viewHistoryMonth = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so onViewClicked is not run twice for
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.v_history_month = Utils.findRequiredView(source, R.id.v_history_month, "field 'v_history_month'");
    view = Utils.findRequiredView(source, R.id.tv_history_year, "field 'tv_history_year' and method 'onViewClicked'");
    target.tv_history_year = Utils.castView(view, R.id.tv_history_year, "field 'tv_history_year'", TextView.class);
    viewHistoryYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.v_history_year = Utils.findRequiredView(source, R.id.v_history_year, "field 'v_history_year'");
    target.tv_history_date = Utils.findRequiredViewAsType(source, R.id.tv_history_date, "field 'tv_history_date'", TextView.class);
    // The layout id lc_history is bound to the fragment's mChart field.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.lc_history, "field 'mChart'", LineChart.class);
    target.iv_history_sunday = Utils.findRequiredViewAsType(source, R.id.iv_history_sunday, "field 'iv_history_sunday'", ImageView.class);
    target.iv_history_monday = Utils.findRequiredViewAsType(source, R.id.iv_history_monday, "field 'iv_history_monday'", ImageView.class);
    target.iv_history_tuesday = Utils.findRequiredViewAsType(source, R.id.iv_history_tuesday, "field 'iv_history_tuesday'", ImageView.class);
    target.iv_history_wednesday = Utils.findRequiredViewAsType(source, R.id.iv_history_wednesday, "field 'iv_history_wednesday'", ImageView.class);
    target.iv_history_thursday = Utils.findRequiredViewAsType(source, R.id.iv_history_thursday, "field 'iv_history_thursday'", ImageView.class);
    target.iv_history_friday = Utils.findRequiredViewAsType(source, R.id.iv_history_friday, "field 'iv_history_friday'", ImageView.class);
    target.iv_history_saturday = Utils.findRequiredViewAsType(source, R.id.iv_history_saturday, "field 'iv_history_saturday'", ImageView.class);
    target.tv_history_average_week = Utils.findRequiredViewAsType(source, R.id.tv_history_average_week, "field 'tv_history_average_week'", TextView.class);
    target.tv_history_average_month = Utils.findRequiredViewAsType(source, R.id.tv_history_average_month, "field 'tv_history_average_month'", TextView.class);
    target.tv_history_average_complete = Utils.findRequiredViewAsType(source, R.id.tv_history_average_complete, "field 'tv_history_average_complete'", TextView.class);
    target.tv_history_frequency = Utils.findRequiredViewAsType(source, R.id.tv_history_frequency, "field 'tv_history_frequency'", TextView.class);
    // The arrows only get listeners and are not stored as fragment fields.
    view = Utils.findRequiredView(source, R.id.iv_history_last, "method 'onViewClicked'");
    viewHistoryLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history_next, "method 'onViewClicked'");
    viewHistoryNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set, so the fragment no longer holds views after
    // unbinding.
    target.tv_history_month = null;
    target.v_history_month = null;
    target.tv_history_year = null;
    target.v_history_year = null;
    target.tv_history_date = null;
    target.mChart = null;
    target.iv_history_sunday = null;
    target.iv_history_monday = null;
    target.iv_history_tuesday = null;
    target.iv_history_wednesday = null;
    target.iv_history_thursday = null;
    target.iv_history_friday = null;
    target.iv_history_saturday = null;
    target.tv_history_average_week = null;
    target.tv_history_average_month = null;
    target.tv_history_average_complete = null;
    target.tv_history_frequency = null;

    // Removes each listener and drops the held view, so the views no longer point back to the
    // fragment.
    viewHistoryMonth.setOnClickListener(null);
    viewHistoryMonth = null;
    viewHistoryYear.setOnClickListener(null);
    viewHistoryYear = null;
    viewHistoryLast.setOnClickListener(null);
    viewHistoryLast = null;
    viewHistoryNext.setOnClickListener(null);
    viewHistoryNext = null;
  }
}
