/*
 * Binds GuideActivity's pager, dot row, indicator and finish view from the layout, and routes
 * debounced clicks on the finish view to onViewClicked. Each lookup is required, so a missing id
 * fails at bind time rather than later as a null field. unbind nulls every bound field and
 * detaches the listener, and throws if called twice.
 */
package app.health.drink.water.reminder.tracker.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import app.health.drink.water.reminder.tracker.pro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GuideActivity_ViewBinding implements Unbinder {
  public GuideActivity target;

  /**
   * Held so unbind can remove the listener from the same view after the target's field is cleared.
   */
  public View tvGuideView;

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    target.vp_guide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vp_guide'", ViewPager.class);
    target.ll_guide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'll_guide'", LinearLayout.class);
    target.iv_guide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'iv_guide'", ImageView.class);
    View view;
    // One lookup serves as both field and click target; castView then checks that it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_guide, "field 'tv_guide' and method 'onViewClicked'");
    target.tv_guide = Utils.castView(view, R.id.tv_guide, "field 'tv_guide'", TextView.class);
    tvGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_guide = null;
    target.ll_guide = null;
    target.iv_guide = null;
    target.tv_guide = null;

    tvGuideView.setOnClickListener(null);
    tvGuideView = null;
  }
}
