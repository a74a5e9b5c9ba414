/*
 * Holds two shared formatters that give a time's two-digit 24-hour hour and its two-digit minute.
 */
package app.remind;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormats {
    public static SimpleDateFormat hourFormat = new SimpleDateFormat("HH", Locale.getDefault());
    public static SimpleDateFormat minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
}
