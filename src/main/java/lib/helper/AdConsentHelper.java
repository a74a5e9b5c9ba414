package lib.helper;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;

import java.util.Date;

/**
 * Counts app launches and keeps the install date in the preferences for the rating prompt; once
 * prompted (or opted out) the prompt does not show again.
 */
public class AdConsentHelper {

    public static int launchTimes;
    public static Date installDate;
    public static boolean optOut;

    public static void monitor(Context context) {
        SPUtils prefs = SPUtils.getInstance();
        long install = prefs.getLong("sp_rate_install_date", 0);
        // Zero or less means nothing is stored yet, so the first launch records now as the install
        // date.
        if (install <= 0) {
            install = System.currentTimeMillis();
            prefs.put("sp_rate_install_date", install);
        }
        installDate = new Date(install);
        // Counts this launch too: the first launch stores 1.
        launchTimes = prefs.getInt("sp_rate_launch_times", 0) + 1;
        prefs.put("sp_rate_launch_times", launchTimes);
        optOut = prefs.getBoolean("sp_rate_opt_out", false);
    }

    /**
     * Sets the flag both in memory and in the preferences, so this process and later launches
     * agree.
     */
    public static void markPrompted(Context context) {
        optOut = true;
        SPUtils.getInstance().put("sp_rate_opt_out", true);
    }
}
