/*
 * Exercises the schedule editor dialog, reached from the Settings tab after a skipped setup, and
 * checks what it saves under sp_calendar_bean_list and how the next alarm and Home's header time
 * follow from it. openSchedule launches the app only on its first call and just reopens the dialog
 * on later calls, so a test can close and reopen the editor on the same saved state. Rows of the
 * dialog's RecyclerView are driven by clickRow and read by rowText, by row index and view id.
 * nextAlarmFollowsTheSchedule writes a schedule straight to preferences, then confirms the editor
 * so the alarm is set from it.
 */
package app.health.drink.water.reminder.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import app.health.drink.water.reminder.tracker.bean.CalendarBean;
import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.HomeFragment;
import app.health.drink.water.reminder.tracker.ui.MainActivity;
import app.health.drink.water.reminder.tracker.ui.SettingFragment;
import app.health.drink.water.reminder.tracker.ui.dialog.CalendarDialogFragment;
import app.remind.ColorResolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalTime;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The schedule editor opened from the Settings tab after a skipped setup (8:00 to 21:00 every day). */
@RunWith(RobolectricTestRunner.class)
public class CalendarDialogTest {
    AppDriver d;
    CalendarDialogFragment dialog;

    void openSchedule() throws Exception {
        // Only the first call launches and skips setup; later calls reuse the driver, so saved
        // edits stay in place.
        if (d == null) {
            d = AppDriver.launch().click("tv_start_skip");
            ((MainActivity) d.activity).tl_main.getTabAt(2).select();
            d.follow();
        }
        d.click("tv_setting_schedule");
        // The dialog is looked up by its tag in the Settings fragment's child fragment manager.
        dialog = (CalendarDialogFragment) ((MainActivity) d.activity).fragments.get(2)
                .getChildFragmentManager().findFragmentByTag("CalendarDialogFragment");
    }

    /** Clicks a view of a row, as the user taps it, and lets the list redraw. */
    void clickRow(int row, int id) {
        (id == 0 ? dialog.rv_calendar.getChildAt(row) : dialog.rv_calendar.getChildAt(row).findViewById(id)).performClick();
        d.follow();
    }

    /**
     * getChildAt only sees rows that are laid out, so the row must be on screen.
     */
    String rowText(int row, int id) {
        return ((TextView) dialog.rv_calendar.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void editsRowsAndSavesOnClose() throws Exception {
        openSchedule();
        assertEquals("Every day", rowText(0, R.id.tv_calendar_select));
        // Turns row 0 off, which is checked below as isOpen false.
        clickRow(0, R.id.s_calendar);
        clickRow(0, 0);
        clickRow(0, R.id.tv_calendar_saturday);
        // Dropping Saturday and Sunday leaves Monday to Friday, which is shown as Weekdays.
        clickRow(0, R.id.tv_calendar_sunday);
        assertEquals("Weekdays", rowText(0, R.id.tv_calendar_select));
        clickRow(0, R.id.tv_calendar_monday);
        // Any other set of days is listed as short day names, each followed by a space.
        assertEquals("Tue Wed Thu Fri ", rowText(0, R.id.tv_calendar_select));
        clickRow(0, R.id.tv_calendar_monday);
        assertEquals("Weekdays", rowText(0, R.id.tv_calendar_select));
        // Tapping the time opens a TimePickerDialog, taken as the latest dialog.
        clickRow(0, R.id.tv_calendar_time);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.follow();
        // The hour is not zero-padded, but the minutes are.
        assertEquals("7:45", rowText(0, R.id.tv_calendar_time));
        clickRow(1, 0);
        // Deletes row 1, the 9:00 reminder, so the 10:00 row moves up into its place.
        clickRow(1, R.id.tv_calendar_delete);
        assertEquals("10:00", rowText(1, R.id.tv_calendar_time));
        // Edits reach preferences only when the editor is confirmed.
        dialog.rootView.findViewById(R.id.tv_calendar_confirm).performClick();
        d.follow();

        List<CalendarBean> saved = ColorResolver.getList("sp_calendar_bean_list", CalendarBean.class);
        // 8:00 to 21:00 on the hour is 14 rows, and one deletion leaves 13.
        assertEquals(13, saved.size());
        CalendarBean first = saved.get(0);
        assertEquals(7, first.hour);
        assertEquals(45, first.minute);
        assertFalse(first.isOpen);
        // Sorted, because removing and re-adding Monday can change its place in the list; 1 to 5
        // are the days left once Saturday and Sunday were dropped.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), first.list.stream().sorted().collect(java.util.stream.Collectors.toList()));
        assertEquals(10, saved.get(1).hour);
        assertTrue(saved.get(1).isOpen);
        // Reopened, the editor shows what was saved.
        openSchedule();
        assertEquals("Weekdays", rowText(0, R.id.tv_calendar_select));
        // The switch state saved as off comes back off.
        assertFalse(((android.widget.Switch) dialog.rv_calendar.getChildAt(0).findViewById(R.id.s_calendar)).isChecked());
    }

    /** A schedule of two reminders later today: turning the first off moves the alarm and Home's time to the second. */
    @Test
    public void nextAlarmFollowsTheSchedule() throws Exception {
        while (LocalTime.now().isAfter(LocalTime.of(23, 54))) Thread.sleep(5_000);
        // The wait above keeps both reminders, up to four minutes ahead, on today's date, which
        // assertAlarmAndHomeAt checks.
        d = AppDriver.launch().click("tv_start_skip");
        Calendar first = Calendar.getInstance();
        first.add(Calendar.MINUTE, 2);
        Calendar second = Calendar.getInstance();
        second.add(Calendar.MINUTE, 4);
        // Saved before the editor opens, so it loads these two rows, and confirming it unchanged
        // sets the alarm from them.
        ColorResolver.saveList("sp_calendar_bean_list", Arrays.asList(bean(first), bean(second)));
        ((MainActivity) d.activity).tl_main.getTabAt(2).select();
        d.follow();
        openSchedule();
        dialog.rootView.findViewById(R.id.tv_calendar_confirm).performClick();
        d.follow();
        assertAlarmAndHomeAt(first);
        openSchedule();
        // Turns the first reminder off, so the next open one is four minutes ahead.
        clickRow(0, R.id.s_calendar);
        dialog.rootView.findViewById(R.id.tv_calendar_confirm).performClick();
        d.follow();
        assertAlarmAndHomeAt(second);
    }

    /**
     * Builds an open reminder at the given hour and minute for all seven days, 0 to 6.
     */
    static CalendarBean bean(Calendar at) {
        CalendarBean bean = new CalendarBean();
        bean.hour = at.get(Calendar.HOUR_OF_DAY);
        bean.minute = at.get(Calendar.MINUTE);
        bean.isOpen = true;
        bean.list = Arrays.asList(0, 1, 2, 3, 4, 5, 6);
        return bean;
    }

    /**
     * Compares hour, minute and day of the next scheduled alarm, then Home's header text.
     */
    void assertAlarmAndHomeAt(Calendar expected) {
        AlarmManager alarms = d.activity.getSystemService(AlarmManager.class);
        Calendar alarm = Calendar.getInstance();
        alarm.setTimeInMillis(shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());
        assertEquals(expected.get(Calendar.HOUR_OF_DAY), alarm.get(Calendar.HOUR_OF_DAY));
        assertEquals(expected.get(Calendar.MINUTE), alarm.get(Calendar.MINUTE));
        assertEquals(expected.get(Calendar.DAY_OF_MONTH), alarm.get(Calendar.DAY_OF_MONTH));
        HomeFragment home = (HomeFragment) ((MainActivity) d.activity).fragments.get(0);
        // The header uses the hour unpadded and two-digit minutes, so hour 9 and minute 5 read
        // 9:05.
        assertEquals(bean(expected).hour + ":" + String.format("%02d", bean(expected).minute), home.tv_head_time.getText().toString());
    }
}
