// Replacement for Android-PickerView's PickerOptions (not served): the settings that OptionsPickerView and TimePickerView read.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * The wheels are NumberPickers: font, divider colour, outer text colour, line spacing and the
 * centre-label flag are kept for the callers but not drawn (NumberPicker has no setters for them).
 */
public class PickerOptions {
    /**
     * Every field starts at 0 or null; the library gives defaults and picks layoutRes from
     * pickerType.
     */
    public Context context;
    public Typeface font;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public CustomListener customListener;
    // Layout inflated into decorView; it holds the wheels (R.id.wheel_option1..3 or wheel_hour/wheel_minute).
    public int layoutRes;
    public ViewGroup decorView;
    // Shown time columns: year, month, day, hours, minutes, seconds; TimePickerView offers hours and minutes.
    public boolean[] type;
    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
    public boolean isCenterLabel;
    public int dividerColor;
    public int textColorCenter;
    public int textColorOut;
    // In dp.
    public int textSizeContent;
    public float lineSpacingMultiplier;

    // pickerType 1 is the options picker, 2 the time picker; the picker class itself decides the wheels.
    public PickerOptions(int pickerType) {
    }
}
