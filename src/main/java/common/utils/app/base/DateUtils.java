package common.utils.app.base;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * The field of the date that the format prints, as an int: "HH" gives the hour, "mm" the minute.
     */
    public static int extractField(Date date, SimpleDateFormat format) {
        // Throws NumberFormatException if the pattern prints anything but digits, such as "HH:mm".
        return Integer.parseInt(format.format(date));
    }
}
