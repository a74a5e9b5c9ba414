// Replacement for Android-PickerView's TimePickerView (not served): hour (0-23) and minute (0-59) wheels.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    public final WheelView hourWheel;
    public final WheelView minuteWheel;
    // The day the reported times fall on; setDate replaces it.
    public Calendar date;

    public TimePickerView(PickerOptions options) {
        super(options);
        // Only hour and minute wheels exist here; Android-PickerView's TimePickerView also builds
        // year, month, day and second wheels as type selects.
        hourWheel = timeWheel(R.id.wheel_hour, 24, options.label_hours, options.type == null || options.type[3]);
        minuteWheel = timeWheel(R.id.wheel_minute, 60, options.label_minutes, options.type == null || options.type[4]);
        setDate(Calendar.getInstance());
    }

    private WheelView timeWheel(int id, int count, String label, boolean shown) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add(String.format(Locale.US, "%02d", i) + (label == null ? "" : label));
        }
        WheelView wheel = findWheel(id);
        wheel.setAdapter(items);
        wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
        return wheel;
    }

    /**
     * Moves the wheels to the hour and minute of date; the change listener is not called.
     */
    public void setDate(Calendar date) {
        this.date = date;
        hourWheel.setValue(date.get(Calendar.HOUR_OF_DAY));
        minuteWheel.setValue(date.get(Calendar.MINUTE));
    }

    @Override
    protected void onWheelChanged() {
        Calendar time = (Calendar) date.clone();
        time.set(Calendar.HOUR_OF_DAY, hourWheel.getValue());
        time.set(Calendar.MINUTE, minuteWheel.getValue());
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(time.getTime());
    }
}
