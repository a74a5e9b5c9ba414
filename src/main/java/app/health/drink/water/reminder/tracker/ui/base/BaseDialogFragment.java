/*
 * Base for dialog screens. Once attached, it keeps the host as both context and BaseActivity. It
 * inflates the subclass layout without attaching it, binds the annotated fields to that view, and
 * only then calls initView from onViewCreated, so bound views are ready inside initView.
 */
package app.health.drink.water.reminder.tracker.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

/**
 * A dialog that inflates getLayoutId(), binds it, then calls initView.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public BaseActivity activity;
    public Context context;
    public View rootView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast makes a BaseActivity host a precondition; any other host throws
        // ClassCastException on attach.
        activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public abstract int getLayoutId();

    public void initView() {
    }
}
