/*
 * Base for pages: it keeps the host activity, inflates and binds the subclass layout, then calls
 * its own one-argument onViewCreated and initView once per created view. onResume calls initData
 * then onVisible on every resume, so work placed there is redone each time the page comes back
 * into view.
 */
package app.health.drink.water.reminder.tracker.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId() and binds it. onViewCreated(View) and initView run once per view;
 * initData and onVisible run each time the page is shown (resumed).
 */
public abstract class BaseFragment extends Fragment {

    public BaseActivity activity;
    public Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is the one-argument overload declared below, not the framework's two-argument
        // method, so subclasses can hook in without calling super.
        onViewCreated(view);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
        onVisible();
    }

    public abstract int getLayoutId();

    public void onViewCreated(View view) {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void onVisible() {
    }
}
