// Replacement for Android-PickerView's BasePickerView (not served): puts the layoutRes layout into decorView and sets up its wheels.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePickerView {
    public final PickerOptions mPickerOptions;
    // The inflated layoutRes, a child of decorView.
    public final View contentView;
    private final List<WheelView> wheels = new ArrayList<>();

    public BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        contentView = LayoutInflater.from(options.context).inflate(options.layoutRes, options.decorView, false);
        options.decorView.addView(contentView);
        // This is called without a null check, whereas the library inflates its default layout
        // when customListener is null.
        options.customListener.customLayout(contentView);
    }

    /**
     * Finds a wheel of the layout, gives it the centre text colour and the text size, and reports
     * its turns to onWheelChanged.
     */
    protected WheelView findWheel(int id) {
        WheelView wheel = contentView.findViewById(id);
        wheel.setTextColor(mPickerOptions.textColorCenter);
        wheel.setTextSize(mPickerOptions.textSizeContent * contentView.getResources().getDisplayMetrics().density);
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
        wheels.add(wheel);
        return wheel;
    }

    protected abstract void onWheelChanged();

    /**
     * Whether the wheels wrap around from the last item to the first.
     */
    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            wheel.setWrapSelectorWheel(cyclic);
        }
    }
}
