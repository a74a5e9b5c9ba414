/*
 * Tests the reminder path under Robolectric: scheduling the next alarm from the saved schedule,
 * the broadcast it fires, the notification and popups it raises, and the screen-on unlock popup.
 * Schedules, history and settings are written straight to SPUtils and ColorResolver before calling
 * ReminderUtils or sending broadcasts, and the shadow alarm and notification managers held in
 * fields are read afterwards. fire sends the app's reminder broadcast and throws away the activity
 * start it causes, so a test can then build RemindPopupActivity or inflate the notification's
 * RemoteViews and press their buttons. started consumes each started intent, so later calls only
 * see new starts.
 */
package app.health.drink.water.reminder.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.health.drink.water.reminder.tracker.bean.CalendarBean;
import app.health.drink.water.reminder.tracker.bean.HistoryBean;
import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.MainActivity;
import app.health.drink.water.reminder.tracker.ui.RemindPopupActivity;
import app.health.drink.water.reminder.tracker.ui.UnlockPopupActivity;
import app.remind.ColorResolver;
import app.remind.util.ReminderUtils;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowKeyguardManager.ShadowKeyguardLock;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

/** Issue 9: the reminder alarm, its notification, the popups and the unlock popup. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadows of the application's alarm and notification services, through which the tests read
     * scheduled alarms, posted notifications and channels.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final ShadowNotificationManager notes = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * Every reminder is at minute 30; weekdays use DAY_OF_WEEK minus one, so Sunday is 0, and the
     * copy into an ArrayList keeps the list mutable.
     */
    private static CalendarBean bean(int hour, boolean open, Integer... weekdays) {
        CalendarBean bean = new CalendarBean();
        bean.hour = hour;
        bean.minute = 30;
        bean.isOpen = open;
        bean.list = new ArrayList<>(Arrays.asList(weekdays));
        return bean;
    }

    private static void idle() {
        // Runs main looper tasks due within the next second, so posted and short-delayed work has
        // happened before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The next activity the app started, as a class name (null if none). */
    private String started() {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each start is
        // seen once.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private void fire() {
        // setPackage limits delivery to this app's receivers.
        app.sendBroadcast(new Intent("receiver_drink_clock").setPackage(app.getPackageName()));
        idle();
        // Discards the popup start the broadcast causes, so later started() calls only see what a
        // test's own taps start.
        started();
    }

    /** utilcode's foreground flag, as the activity lifecycle leaves it when the user leaves the app. */
    private static void background() throws Exception {
        // Both fields are reached through reflection with access checks off, so their declared
        // visibility does not matter.
        Class<?> cls = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
        Field instance = cls.getDeclaredField("INSTANCE");
        Field flag = cls.getDeclaredField("mIsBackground");
        instance.setAccessible(true);
        flag.setAccessible(true);
        flag.setBoolean(instance.get(null), true);
    }

    private static void click(Activity activity, int id) {
        // The idle lets work posted by the click run before the caller asserts.
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void alarmPostsNotificationOpensPopupAndSetsTheNextAlarm() throws Exception {
        // Two hours ahead at :30:00, matching bean's fixed minute 30; at 13:10 this gives 15:30.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.HOUR_OF_DAY, 2);
        at.set(Calendar.MINUTE, 30);
        at.set(Calendar.SECOND, 0);
        ColorResolver.saveList("sp_calendar_bean_list",
                Collections.singletonList(bean(at.get(Calendar.HOUR_OF_DAY), true, 0, 1, 2, 3, 4, 5, 6)));
        ReminderUtils.scheduleNextReminder(app);

        ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Compared in whole seconds, because at still carries the current milliseconds.
        assertEquals(at.getTimeInMillis() / 1000, alarm.triggerAtTime / 1000);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertTrue(alarm.allowWhileIdle);

        // Marks the app as backgrounded before the alarm fires, the state in which the popup start
        // below is asserted.
        background();
        alarms.fireAlarm(alarm);
        idle();

        // 4098 is the id the reminder notification is posted under.
        Notification notification = notes.getNotification(4098);
        // Applying the RemoteViews inflates real views whose texts can be read.
        View big = notification.bigContentView.apply(app, new FrameLayout(app));
        assertTrue(((TextView) big.findViewById(R.id.tv_notification_time)).getText().toString().matches("\\d{1,2}:\\d\\d"));
        assertEquals("Drink now", ((TextView) big.findViewById(R.id.tv_notification_drink)).getText().toString());
        assertEquals("Later", ((TextView) big.findViewById(R.id.tv_notification_later)).getText().toString());
        assertTrue(((TextView) notification.contentView.apply(app, new FrameLayout(app))
                .findViewById(R.id.tv_notification_time)).getText().length() > 0);
        assertEquals(RemindPopupActivity.class.getName(), started());
        // the screen was woken and the lock screen is back in force
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        assertTrue(((ShadowKeyguardLock) Shadow.extract(keyguard.newKeyguardLock("test"))).isEnabled());
        // the receiver set the next alarm after the fired one was taken off
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void closeModeAndGoalMetWithoutGoOnSetNoAlarm() {
        ColorResolver.saveList("sp_calendar_bean_list", Collections.singletonList(bean(8, true, 0, 1, 2, 3, 4, 5, 6)));
        // Mode 2 schedules nothing even with an open every-day reminder; mode 1 is restored below
        // for the rest of the test.
        SPUtils.getInstance().put("sp_remind_mode", 2);
        ReminderUtils.scheduleNextReminder(app);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        SPUtils.getInstance().put("sp_remind_mode", 1);

        Calendar now = Calendar.getInstance();
        HistoryBean today = new HistoryBean();
        today.year = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, and the history stores months counting from 1.
        today.month = now.get(Calendar.MONTH) + 1;
        today.day = now.get(Calendar.DAY_OF_MONTH);
        today.amount = 2000;
        ColorResolver.saveList("sp_history_bean_list", Collections.singletonList(today));
        // Intake equal to the goal of 2000 counts as met, and with sp_remind_go_on false no alarm
        // is set.
        SPUtils.getInstance().put("sp_amount", 2000);
        SPUtils.getInstance().put("sp_remind_go_on", false);
        ReminderUtils.scheduleReminder(app, now);
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // the goal not yet met: the alarm is set and its hour kept
        today.amount = 1999;
        ColorResolver.saveList("sp_history_bean_list", Collections.singletonList(today));
        ReminderUtils.scheduleReminder(app, now);
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(now.get(Calendar.HOUR_OF_DAY), SPUtils.getInstance().getInt("sp_clock_last_hour"));
    }

    @Test
    public void nextReminderOnALaterDayIsTheFirstOpenOneOfThatDay() {
        Calendar now = Calendar.getInstance();
        // 0 is Sunday and 6 Saturday; the % 7 below wraps Saturday's next day to Sunday.
        int today = now.get(Calendar.DAY_OF_WEEK) - 1;
        // closed tomorrow, then open only the day after tomorrow
        ColorResolver.saveList("sp_calendar_bean_list", Arrays.asList(
                bean(9, false, (today + 1) % 7), bean(10, true, (today + 2) % 7), bean(8, true, (today + 2) % 7)));
        // The 9:30 reminder is closed and skipped; 8:30 is earlier than 10:30 but listed after it,
        // so the expected 10:30 shows that list order decides.
        Calendar next = ReminderUtils.nextReminderTime();
        // Two days ahead, the day whose reminders are open.
        now.add(Calendar.DATE, 2);
        assertEquals(now.get(Calendar.DAY_OF_YEAR), next.get(Calendar.DAY_OF_YEAR));
        assertEquals(10, next.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, next.get(Calendar.MINUTE));
    }

    @Test
    public void muteModeMakesASilentChannelAndDropsTheOldOne() {
        // Mode 1 is the mute mode that this test checks.
        SPUtils.getInstance().put("sp_remind_mode", 1);
        fire();
        // The channel id stored after the first fire, checked against the package prefix below.
        String first = SPUtils.getInstance().getString("sp_notification_channel_last");
        fire();
        // After two fires only one channel remains, and it is the one whose id was stored last.
        assertEquals(1, notes.getNotificationChannels().size());
        NotificationChannel channel = (NotificationChannel) notes.getNotificationChannels().get(0);
        assertEquals(SPUtils.getInstance().getString("sp_notification_channel_last"), channel.getId());
        // The mute channel has no sound and no vibration.
        assertNull(channel.getSound());
        assertFalse(channel.shouldVibrate());
        assertTrue(first.startsWith("app.health.drink.water.reminder.tracker.pro.REMINDER_CHANNEL"));
    }

    @Test
    public void screenOnOpensTheUnlockPopupAtMostEveryHalfHour() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        // The first screen-on opens the unlock popup.
        assertEquals(UnlockPopupActivity.class.getName(), started());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        // An immediate second screen-on is within the half hour and opens nothing.
        assertNull(started());
        // 30 × 60 × 1000 is 1,800,000 ms, and exactly thirty minutes already allows the popup
        // again.
        SPUtils.getInstance().put("sp_last_unlock_time", System.currentTimeMillis() - 30 * 60 * 1000L);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertEquals(UnlockPopupActivity.class.getName(), started());
        // A last time of 0 puts the interval far in the past, so only the disabled unlock setting
        // can block the popup.
        SPUtils.getInstance().put("sp_last_unlock_time", 0L);
        SPUtils.getInstance().put("sp_remind_unlock", false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertNull(started());
    }

    @Test
    public void notificationButtonsDrinkAndLater() {
        fire();
        // Later dismisses the notification and starts no activity.
        notification().findViewById(R.id.tv_notification_later).performClick();
        idle();
        assertTrue(notes.getAllNotifications().isEmpty());
        assertNull(started());

        fire();
        // Drink dismisses the notification, sets sp_goto_drink and starts MainActivity.
        notification().findViewById(R.id.tv_notification_drink).performClick();
        idle();
        assertTrue(notes.getAllNotifications().isEmpty());
        assertTrue(SPUtils.getInstance().getBoolean("sp_goto_drink"));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Building MainActivity from the started intent shows page 0 and clears sp_goto_drink.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(0, activity.vp_main.getCurrentItem());
        assertFalse(SPUtils.getInstance().getBoolean("sp_goto_drink"));
    }

    private View notification() {
        // Inflates a fresh view each call, so it reads the notification posted by the latest fire.
        return notes.getNotification(4098).bigContentView.apply(app, new FrameLayout(app));
    }

    @Test
    public void popupButtons() {
        fire();
        RemindPopupActivity popup = Robolectric.buildActivity(RemindPopupActivity.class).setup().get();
        // The first Later tap swaps to the ad view and relabels the button Cancel, but keeps the
        // popup and the notification.
        click(popup, R.id.tv_remind_later);
        assertEquals(View.GONE, popup.ll_remind_drink.getVisibility());
        assertEquals(View.VISIBLE, popup.ll_remind_ad.getVisibility());
        assertEquals("Cancel", popup.tv_remind_later.getText().toString());
        assertFalse(popup.isFinishing());
        assertEquals(1, notes.getAllNotifications().size());
        // The second tap, now Cancel, finishes the popup and dismisses the notification.
        click(popup, R.id.tv_remind_later);
        assertTrue(popup.isFinishing());
        assertTrue(notes.getAllNotifications().isEmpty());

        fire();
        popup = Robolectric.buildActivity(RemindPopupActivity.class).setup().get();
        // Drink finishes the popup, dismisses the notification, sets sp_goto_drink and starts
        // MainActivity.
        click(popup, R.id.tv_remind_drink);
        assertTrue(popup.isFinishing());
        assertTrue(notes.getAllNotifications().isEmpty());
        assertTrue(SPUtils.getInstance().getBoolean("sp_goto_drink"));
        assertEquals(MainActivity.class.getName(), started());

        // Reset so that the unlock popup's Drink tap must set the flag again.
        SPUtils.getInstance().put("sp_goto_drink", false);
        UnlockPopupActivity unlock = Robolectric.buildActivity(UnlockPopupActivity.class).setup().get();
        // The unlock popup's Later finishes it without starting anything.
        click(unlock, R.id.tv_unlock_later);
        assertTrue(unlock.isFinishing());
        assertNull(started());
        unlock = Robolectric.buildActivity(UnlockPopupActivity.class).setup().get();
        click(unlock, R.id.tv_unlock_drink);
        assertTrue(unlock.isFinishing());
        assertTrue(SPUtils.getInstance().getBoolean("sp_goto_drink"));
        assertEquals(MainActivity.class.getName(), started());
    }
}
