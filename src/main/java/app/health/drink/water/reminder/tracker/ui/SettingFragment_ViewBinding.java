/*
 * Binds the settings views to SettingFragment. The constructor fills twelve view fields on the
 * fragment and attaches a debouncing click listener to fourteen views, each forwarding to
 * SettingFragment.onViewClicked, which switches on the view id. The remove row is both a field and
 * a click target, so it is looked up once for both. unbind may run only once; it nulls the
 * fragment's fields and detaches every listener through the view references kept here.
 */
package app.health.drink.water.reminder.tracker.ui;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.health.drink.water.reminder.tracker.pro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind relies on the null to reject a second call.
     */
    public SettingFragment target;

    /**
     * One reference per clickable view, held only so unbind can remove the listener; none of these
     * is written to the fragment.
     */
    public View viewSettingRemove;
    public View viewSettingMode;
    public View viewSettingGender;
    public View viewSettingGetUp;
    public View viewSettingSleep;
    public View viewSettingUnit;
    public View viewSettingSchedule;
    public View viewSettingWeight;
    public View viewSettingTarget;
    public View viewSettingBackup;
    public View viewSettingRate;
    public View viewSettingFeedback;
    public View viewSettingShare;
    public View viewSettingPolicy;

    /**
     * Every lookup is required, so a layout without any of these ids makes Butterknife throw here,
     * naming the field or method in its message. The fragment's methods that read these fields
     * need this constructor to have run first.
     */
    @UiThread
    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        this.target = target;

        target.tv_setting_versions = Utils.findRequiredViewAsType(source, R.id.tv_setting_versions, "field 'tv_setting_versions'", TextView.class);
        // The remove view is both a field and a click target, so one lookup feeds both the cast
        // and the listener.
        View view = Utils.findRequiredView(source, R.id.tv_setting_remove, "field 'tv_setting_remove' and method 'onViewClicked'");
        target.tv_setting_remove = Utils.castView(view, R.id.tv_setting_remove, "field 'tv_setting_remove'", TextView.class);
        viewSettingRemove = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, so a quick double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a plain View with no cast, since the fragment only toggles its visibility
        // together with tv_setting_remove.
        target.v_setting_remove = Utils.findRequiredView(source, R.id.v_setting_remove, "field 'v_setting_remove'");
        target.tv_setting_mode = Utils.findRequiredViewAsType(source, R.id.tv_setting_mode, "field 'tv_setting_mode'", TextView.class);
        target.s_setting_unlock = Utils.findRequiredViewAsType(source, R.id.s_setting_unlock, "field 's_setting_unlock'", Switch.class);
        target.s_setting_go_on = Utils.findRequiredViewAsType(source, R.id.s_setting_go_on, "field 's_setting_go_on'", Switch.class);
        target.tv_setting_unit = Utils.findRequiredViewAsType(source, R.id.tv_setting_unit, "field 'tv_setting_unit'", TextView.class);
        target.tv_setting_target = Utils.findRequiredViewAsType(source, R.id.tv_setting_target, "field 'tv_setting_target'", TextView.class);
        target.tv_setting_gender = Utils.findRequiredViewAsType(source, R.id.tv_setting_gender, "field 'tv_setting_gender'", TextView.class);
        target.tv_setting_weight = Utils.findRequiredViewAsType(source, R.id.tv_setting_weight, "field 'tv_setting_weight'", TextView.class);
        target.tv_setting_get_up = Utils.findRequiredViewAsType(source, R.id.tv_setting_get_up, "field 'tv_setting_get_up'", TextView.class);
        target.tv_setting_sleep = Utils.findRequiredViewAsType(source, R.id.tv_setting_sleep, "field 'tv_setting_sleep'", TextView.class);
        // From here on the views are bound only for clicks. Their ids are what onViewClicked
        // switches on, so changing an id here needs the matching case there.
        view = Utils.findRequiredView(source, R.id.tv_setting_schedule, "method 'onViewClicked'");
        viewSettingSchedule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_mode, "method 'onViewClicked'");
        viewSettingMode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_unit, "method 'onViewClicked'");
        viewSettingUnit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_target, "method 'onViewClicked'");
        viewSettingTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_gender, "method 'onViewClicked'");
        viewSettingGender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_weight, "method 'onViewClicked'");
        viewSettingWeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_get_up, "method 'onViewClicked'");
        viewSettingGetUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_sleep, "method 'onViewClicked'");
        viewSettingSleep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting_backup, "method 'onViewClicked'");
        viewSettingBackup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting_rate, "method 'onViewClicked'");
        viewSettingRate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting_feedback, "method 'onViewClicked'");
        viewSettingFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting_share, "method 'onViewClicked'");
        viewSettingShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting_policy, "method 'onViewClicked'");
        viewSettingPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * After this the fragment's view fields are null, so its methods that touch views must not run
     * afterwards.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingFragment target = this.target;
        // Rejects a second call before any field is touched, because the view references below
        // would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_setting_versions = null;
        target.tv_setting_remove = null;
        target.v_setting_remove = null;
        target.tv_setting_mode = null;
        target.s_setting_unlock = null;
        target.s_setting_go_on = null;
        target.tv_setting_unit = null;
        target.tv_setting_target = null;
        target.tv_setting_gender = null;
        target.tv_setting_weight = null;
        target.tv_setting_get_up = null;
        target.tv_setting_sleep = null;

        // Listeners are detached before the references are dropped, so the views no longer hold
        // listeners that point back at the fragment.
        viewSettingRemove.setOnClickListener(null);
        viewSettingRemove = null;
        viewSettingMode.setOnClickListener(null);
        viewSettingMode = null;
        viewSettingUnit.setOnClickListener(null);
        viewSettingUnit = null;
        viewSettingTarget.setOnClickListener(null);
        viewSettingTarget = null;
        viewSettingGender.setOnClickListener(null);
        viewSettingGender = null;
        viewSettingWeight.setOnClickListener(null);
        viewSettingWeight = null;
        viewSettingGetUp.setOnClickListener(null);
        viewSettingGetUp = null;
        viewSettingSleep.setOnClickListener(null);
        viewSettingSleep = null;
        viewSettingSchedule.setOnClickListener(null);
        viewSettingSchedule = null;
        viewSettingBackup.setOnClickListener(null);
        viewSettingBackup = null;
        viewSettingRate.setOnClickListener(null);
        viewSettingRate = null;
        viewSettingFeedback.setOnClickListener(null);
        viewSettingFeedback = null;
        viewSettingShare.setOnClickListener(null);
        viewSettingShare = null;
        viewSettingPolicy.setOnClickListener(null);
        viewSettingPolicy = null;
    }
}
