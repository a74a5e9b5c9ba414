/*
 * Connects HomeFragment to its inflated layout. The constructor looks up seven views by id into
 * the fragment's public fields and routes taps on the drink area and change icon to onViewClicked.
 * unbind clears those fields and listeners, and it can succeed only once.
 */
package app.health.drink.water.reminder.tracker.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.health.drink.water.reminder.tracker.pro.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.github.library.bubbleview.BubbleTextView;
import com.github.lzyzsd.circleprogress.ArcProgress;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment target;

    public View drinkView;
    public View changeView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
        // another type.
        target.tv_home_hint = Utils.findRequiredViewAsType(source, R.id.tv_home_hint, "field 'tv_home_hint'", BubbleTextView.class);
        target.progress_home = Utils.findRequiredViewAsType(source, R.id.progress_home, "field 'progress_home'", ArcProgress.class);
        target.tv_home_now = Utils.findRequiredViewAsType(source, R.id.tv_home_now, "field 'tv_home_now'", TextView.class);
        target.tv_home_all = Utils.findRequiredViewAsType(source, R.id.tv_home_all, "field 'tv_home_all'", TextView.class);
        target.tv_home_unit = Utils.findRequiredViewAsType(source, R.id.tv_home_unit, "field 'tv_home_unit'", TextView.class);
        target.tv_home_drink = Utils.findRequiredViewAsType(source, R.id.tv_home_drink, "field 'tv_home_drink'", TextView.class);
        target.rv_home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_home_drink, "method 'onViewClicked'");
        // Both clickable views are kept in fields so unbind can detach their listeners.
        drinkView = view;
        // DebouncingOnClickListener ignores a further tap arriving before the previous one has
        // been handled, which keeps a quick double tap from adding two cups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_change, "method 'onViewClicked'");
        changeView = view;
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
        HomeFragment target = this.target;
        // target is nulled on the first call, so a repeat call fails here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_home_hint = null;
        target.progress_home = null;
        target.tv_home_now = null;
        target.tv_home_all = null;
        target.tv_home_unit = null;
        target.tv_home_drink = null;
        target.rv_home = null;

        drinkView.setOnClickListener(null);
        drinkView = null;
        changeView.setOnClickListener(null);
        changeView = null;
    }
}
