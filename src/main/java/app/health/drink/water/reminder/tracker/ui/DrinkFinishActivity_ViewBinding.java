/*
 * Extends the base title binding to attach DrinkFinishActivity's ad template field and to route
 * debounced clicks on the OK view to onViewClicked. unbind clears this class's references and
 * listener, then hands off to the base unbind, and throws if called twice.
 */
package app.health.drink.water.reminder.tracker.ui;

import android.view.View;

import androidx.annotation.UiThread;

import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.base.BaseTitleActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.ads.nativetemplates.TemplateView;

public class DrinkFinishActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  public DrinkFinishActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  public View tvDrinkFinishOkView;

  @UiThread
  public DrinkFinishActivity_ViewBinding(final DrinkFinishActivity target, View source) {
    // The base binding runs first so the title views are bound as well.
    super(target, source);

    this.target = target;

    target.adView = Utils.findRequiredViewAsType(source, R.id.adView_drink_finish, "field 'adView'", TemplateView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_drink_finish_ok, "method 'onViewClicked'");
    tvDrinkFinishOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DrinkFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;

    tvDrinkFinishOkView.setOnClickListener(null);
    tvDrinkFinishOkView = null;

    super.unbind();
  }
}
