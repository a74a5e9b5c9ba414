// Replacement for Android-PickerView's OptionsPickerView (not served): up to three independent (unlinked) wheel columns.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    public final WheelView wheel1;
    public final WheelView wheel2;
    public final WheelView wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = findWheel(R.id.wheel_option1);
        wheel2 = findWheel(R.id.wheel_option2);
        wheel3 = findWheel(R.id.wheel_option3);
    }

    /**
     * One list per column; a null list hides its column (whose index then stays 0). The same
     * list again keeps the column's position.
     */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        setColumn(wheel1, options1Items);
        setColumn(wheel2, options2Items);
        setColumn(wheel3, options3Items);
    }

    private static void setColumn(WheelView wheel, List<?> items) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        if (items != null) {
            wheel.setAdapter(items);
        }
    }

    /**
     * Moves the first two wheels; the change listener is not called.
     */
    public void setSelectOptions(int option1, int option2) {
        wheel1.setValue(option1);
        wheel2.setValue(option2);
    }

    /**
     * Confirm: hands the current indices to optionsSelectListener.
     */
    public void returnData() {
        // Unlike the library, a null optionsSelectListener is not skipped.
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), contentView);
    }

    @Override
    protected void onWheelChanged() {
        // A null optionsSelectChangeListener is not skipped either.
        mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(wheel1.getValue(), wheel2.getValue(), wheel3.getValue());
    }
}
