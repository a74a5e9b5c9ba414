/*
 * Converts whole-number weights and water volumes between metric and imperial units, and plans the
 * next drink reminder alarm. nextReminderTime reads the stored CalendarBean list and picks the
 * next open reminder. scheduleReminder filters by remind mode and today's goal, then sets an exact
 * alarm that broadcasts "receiver_drink_clock" to this package and records the alarm's hour in
 * "sp_clock_last_hour", which its own goal check reads on the next call. scheduleNextReminder runs
 * the two in order, and other helpers open a feedback email chooser and a rating dialog.
 */
package app.remind.util;

import app.remind.ColorResolver;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.FragmentManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.ShareCompat;

import app.health.drink.water.reminder.tracker.bean.CalendarBean;
import app.health.drink.water.reminder.tracker.bean.HistoryBean;
import app.health.drink.water.reminder.tracker.pro.R;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import com.androidsx.rateme.DefaultOnRatingListener;
import com.androidsx.rateme.RateMeDialog;
import com.blankj.utilcode.util.Utils;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

public class ReminderUtils {
    /**
     * The value is multiplied by ML_PER_OZ and rounded half up to a whole number, so 8 oz gives
     * 236.56 and returns 237 ml.
     */
    public static int ozToMl(int oz) {
        BigDecimal result = new BigDecimal(oz);
        return result.multiply(ML_PER_OZ).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * For example, 150 lb × 0.4535924 = 68.03886, which rounds half up to 68 kg.
     */
    public static int lbToKg(int lb) {
        BigDecimal result = new BigDecimal(lb);
        return result.multiply(KG_PER_POUND).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * For example, 70 kg × 2.2046226 = 154.323582, which rounds half up to 154 lb.
     */
    public static int kgToPounds(int kg) {
        BigDecimal result = new BigDecimal(kg);
        return result.multiply(POUND_PER_KG).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * For example, 250 ml × 0.0338181 = 8.454525, which rounds half up to 8 oz.
     */
    public static int mlToOz(int ml) {
        BigDecimal result = new BigDecimal(ml);
        return result.multiply(OZ_PER_ML).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * Returns total of days in a given month
     *
     * @param year  the year
     * @param month the month
     * @return the month number of days
     */
    public static int daysInMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        // Day 1 is set before any field is computed, so today's day number cannot spill into the
        // next month, as day 31 would with a 30-day month. Rolling back from day 1 then wraps to
        // the same month's last day without changing the month, which gives 29 for month 2 in a
        // leap year.
        cal.set(Calendar.DATE, 1);
        cal.roll(Calendar.DATE, -1);
        return cal.get(Calendar.DATE);
    }

    public static String padTwoDigits(int num) {
        String numStr = String.valueOf(num);
        // Only one-character strings are padded, so 7 gives "07" while 12, 123 and -5 come back
        // unchanged.
        if (numStr.length() == 1) {
            numStr = "0" + numStr;
        }
        return numStr;
    }

    /**
     * new BigDecimal(double) keeps the exact binary value of each double, so the factors differ
     * slightly from the written decimals. Static fields are set when the class loads, before any
     * method above can use them.
     */
    public static final BigDecimal KG_PER_POUND = new BigDecimal(0.4535924);
    public static final BigDecimal POUND_PER_KG = new BigDecimal(2.2046226);
    public static final BigDecimal OZ_PER_ML = new BigDecimal(0.0338181);
    public static final BigDecimal ML_PER_OZ = new BigDecimal(29.57);

    /**
     * Keeps today's date, and the seconds and milliseconds keep the current clock values.
     */
    public static Calendar timeAt(int h, int m) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, h);
        calendar.set(Calendar.MINUTE, m);
        return calendar;
    }

    /**
     * Looks for the next enabled reminder, first later today, then on the following days.
     *
     * @return the next reminder time, or null if none was found
     */
    public static Calendar nextReminderTime() {
        List<CalendarBean> calendarBeanList = ColorResolver.getList("sp_calendar_bean_list", CalendarBean.class);
        Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, and beans are matched on dayOfWeek - 1, which is
        // 0 to 6.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);

        // Later today
        for (CalendarBean bean : calendarBeanList) {
            // Only a time strictly after the current minute counts, and the first matching bean in
            // list order wins, which is not necessarily the earliest one.
            if (bean.isOpen && bean.list.contains(dayOfWeek - 1)
                    && (bean.hour == hour && bean.minute > minute || bean.hour > hour)) {
                calendar.set(year, month, day, bean.hour, bean.minute, 0);
                return calendar;
            }
        }

        // Following days: day after day, the first open bean of that weekday
        for (int days = 1; days <= 7; days++) {
            dayOfWeek = dayOfWeek % 7 + 1;
            // On the seventh pass the weekday is today's again, and any open bean for it matches
            // whatever its time, giving that weekday one week later.
            for (CalendarBean bean : calendarBeanList) {
                // From Saturday (7) the weekday goes to 1, and the lookup then uses 0, which
                // is Sunday.
                if (bean.isOpen && bean.list.contains(dayOfWeek - 1)) {
                    calendar.set(year, month, day, bean.hour, bean.minute, 0);
                    // Adding the days after setting today's date lets Calendar carry over month
                    // and year ends. The milliseconds keep the current value.
                    calendar.add(Calendar.DATE, days);
                    return calendar;
                }
            }
        }
        // Reached when the list has no open bean for any weekday, including when the list is
        // empty.
        return null;
    }

    /**
     * @param currentContext 当前上下文
     * @param calendar       下一次闹钟时间
     */
    public static void scheduleReminder(Context currentContext, Calendar calendar) {
        // A null from nextReminderTime ends here, so no alarm is set and the stored last hour is
        // kept.
        if (calendar == null) return;
        // remind mode 2 sets no alarm
        if (SPUtils.getInstance().getInt("sp_remind_mode", 0) == 2) return;

        // Without "go on", no alarm once today's goal is met and an alarm was set earlier today
        if (!SPUtils.getInstance().getBoolean("sp_remind_go_on", true)) {
            List<HistoryBean> historyBeanList = ColorResolver.getList("sp_history_bean_list", HistoryBean.class);

            if (historyBeanList.size() > 0) {
                // Only the last history entry is checked, and it is compared with the alarm's date
                // using a 1-based month.
                HistoryBean historyBean = historyBeanList.get(historyBeanList.size() - 1);

                final int year = calendar.get(Calendar.YEAR);
                final int month = calendar.get(Calendar.MONTH) + 1;
                final int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);

                // 如果是当天，就看目标已达标
                if (year == historyBean.year && month == historyBean.month && day == historyBean.day) {
                    final int goal = SPUtils.getInstance().getInt("sp_amount");

                    // Example: with a goal of 2000, today's amount of 2100, a last alarm hour of
                    // 10 and this alarm at 14, the method returns without setting an alarm or
                    // updating the stored hour.
                    if (historyBean.amount >= goal
                            && SPUtils.getInstance().getInt("sp_clock_last_hour")
                            < hour) return; // 不设置闹钟

                }
            }
        }

        AlarmManager alarmManager = (AlarmManager) currentContext.getSystemService(Context.ALARM_SERVICE);
        LogUtils.d("calendar" + calendar.getTime());
        Intent intent = new Intent("receiver_drink_clock").setPackage(currentContext.getPackageName());

        // Request code 0 with the same action and package gives the same PendingIntent on each
        // call, so each new alarm replaces the previous one.
        PendingIntent operation = PendingIntent.getBroadcast(currentContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        if (alarmManager != null) {
            long alertTime = calendar.getTimeInMillis();

            // API 23 and later fire even in idle mode. API 21–22 use an alarm-clock entry that
            // also uses the broadcast as its show intent. Older versions set a plain exact alarm.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alertTime, operation);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(alertTime, operation), operation);
                } else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, alertTime, operation);
                }
            }
        }

        // remember the hour of the last alarm set
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        SPUtils.getInstance().put("sp_clock_last_hour", hour);

        LogUtils.d("设置喝水提醒");
    }

    public static void sendFeedback(Activity activity) {

        // Any exception from building or starting the chooser is swallowed, so the caller sees no
        // error.
        try {

            ShareCompat.IntentBuilder.from(activity)
                    .setEmailTo(new String[]{"feedback@mail.example"})
                    .setSubject("Cleaner Feedback")
                    .setType("text/email")
                    .setChooserTitle("Send Feedback")
                    .startChooser();

        } catch (Exception e) {

        }
    }

    /**
     * 直接设置下一次闹钟
     *
     * @param currentContext context
     */
    public static void scheduleNextReminder(Context currentContext) {
        Calendar nextTime = nextReminderTime();
        scheduleReminder(currentContext, nextTime);
    }


    public static void showRatingDialog(FragmentManager fragmentManager) {

        final String packageName = Utils.getApp().getPackageName();
        String appName = "";
        String packageNameV = Utils.getApp().getPackageName();
        if (!StringUtils.isEmpty(packageNameV)) {
            PackageInfo packageInfo = null;
            PackageManager packageManager = null;
            // appName stays "" if the lookup throws NameNotFoundException, and it becomes null if
            // no package info comes back.
            try {
                packageManager = Utils.getApp().getPackageManager();
                packageInfo = packageManager.getPackageInfo(packageNameV,
                        0);

                if (packageInfo == null) {
                    appName = null;
                } else {
                    appName = packageInfo.applicationInfo.loadLabel(packageManager)
                            .toString();
                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }

        final String emailTo = "feedback@mail.example";

        DefaultOnRatingListener listener = new DefaultOnRatingListener();

        int primaryColor = ColorResolver.getColor(R.color.colorPrimary);
        int whiteColor = ColorResolver.getColor(R.color.white);
        int greyColor = ColorResolver.getColor(R.color.C_989898);
        int accentColor = ColorResolver.getColor(R.color.colorPrimary);

        new RateMeDialog(packageName,
                appName,
                primaryColor,
                Color.WHITE,
                whiteColor,
                greyColor,
                true,
                emailTo,
                false,
                Color.TRANSPARENT,
                primaryColor,
                accentColor,
                Color.WHITE,
                Color.GRAY,
                Color.TRANSPARENT,
                Color.WHITE,
                Color.WHITE,
                true,
                listener).show(fragmentManager, "plain-dialog");

    }

    /**
     * The int overflows for num above 65075262 or below -65075262.
     */
    public static int times33(int num) {
        return num * 33;
    }
}
