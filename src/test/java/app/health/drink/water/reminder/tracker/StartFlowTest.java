/*
 * Robolectric tests that walk first-run setup through its welcome, gender, weight, get-up and
 * sleep screens, then the guide pages and the hand-off to MainActivity. They check picker
 * contents, stored preferences and the saved reminder schedule. turn stands in for a finger on a
 * NumberPicker. shown reads a wheel's label, and schedule renders the saved reminders as
 * hour:minute strings. Each test starts with AppDriver.launch() and moves forward with
 * tv_start_next clicks, so how many clicks it makes decides which screen it is on.
 */
package app.health.drink.water.reminder.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.health.drink.water.reminder.tracker.bean.CalendarBean;
import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.GuideActivity;
import app.health.drink.water.reminder.tracker.ui.MainActivity;
import app.health.drink.water.reminder.tracker.ui.StartActivity;
import app.remind.ColorResolver;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private final SPUtils sp = SPUtils.getInstance();

    /** Turns a wheel as a finger does: the value moves and the wheel's listener hears of it. */
    private static void turn(NumberPicker wheel, int value) {
        // The old value is read first, so the listener gets the same before-and-after pair a real
        // turn would give.
        int old = wheel.getValue();
        wheel.setValue(value);
        // NumberPicker.setValue does not notify the change listener, so the listener registered on
        // the wheel is called by hand.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    private static String shown(NumberPicker wheel) {
        // The displayed values are indexed by value, which matches the label only when the wheel's
        // minimum is 0.
        return wheel.getDisplayedValues()[wheel.getValue()];
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private List<String> schedule() {
        List<String> times = new ArrayList<>();
        for (CalendarBean b : ColorResolver.getList("sp_calendar_bean_list", CalendarBean.class)) {
            // Minutes are not zero-padded, so 8:00 becomes "8:0".
            times.add(b.hour + ":" + b.minute);
        }
        return times;
    }

    @Test
    public void wholeFlowSavesProfileAndScheduleAndOpensMain() throws Exception {
        AppDriver d = AppDriver.launch().click("tv_start_next");
        StartActivity start = (StartActivity) d.activity;
        // Female is preselected, so the woman marker is visible before any choice.
        assertEquals(View.VISIBLE, start.v_start_woman.getVisibility());
        d.click("ll_start_man");
        // The gender is stored as soon as it is tapped, without waiting for next.
        assertTrue(sp.getBoolean("sp_is_man"));
        assertEquals(View.INVISIBLE, start.v_start_woman.getVisibility());
        d.click("tv_start_next");
        // 400 weight entries, with 70 kg preselected for a man.
        assertEquals(400, start.weightPicker.wheel1.getMaxValue() + 1);
        assertEquals("70", shown(start.weightPicker.wheel1));
        assertEquals("kg", shown(start.weightPicker.wheel2));
        d.click("tv_start_next");
        assertEquals("08", shown(start.getUpPicker.hourWheel));
        // The default get-up hour is already stored as the int 8 by the time the get-up screen
        // shows.
        assertEquals(8, sp.getInt("sp_get_up_hour"));
        d.click("tv_start_next");
        assertEquals("22", shown(start.sleepPicker.hourWheel));
        d.click("tv_start_next");

        GuideActivity guide = (GuideActivity) d.activity;
        // The guide shows the goal for 70 kg: 70 × 33 = 2310 ml.
        assertTrue(d.texts().contains("2310 ml"));
        assertEquals(3, guide.ll_guide.getChildCount());
        // The finishing button shows only on the last guide page, index 2.
        assertFalse(guide.tv_guide.isShown());
        guide.vp_guide.setCurrentItem(2);
        assertTrue(guide.tv_guide.isShown());
        d.click("tv_guide");
        assertTrue(d.activity instanceof MainActivity);

        assertEquals(70, sp.getInt("sp_weight"));
        assertEquals(2310, sp.getInt("sp_amount"));
        assertEquals(2310, sp.getInt("sp_amount_recommend"));
        assertEquals(200, sp.getInt("sp_amount_cup"));
        // The read defaults to true, so false proves the first-run flag was stored as false.
        assertFalse(sp.getBoolean("sp_is_first", true));
        List<String> expected = new ArrayList<>();
        // Hourly from 8:00 to 21:00 makes 14 reminders; 22:00 equals the sleep time and is not
        // included.
        for (int h = 8; h <= 21; h++) expected.add(h + ":0");
        assertEquals(expected, schedule());
        // A fresh launch after setup goes straight to the main screen.
        assertTrue(AppDriver.launch().activity instanceof MainActivity);
    }

    @Test
    public void unitSwitchKeepsTheReadingAndStoresKg() throws Exception {
        AppDriver d = AppDriver.launch().click("tv_start_next").click("ll_start_man").click("tv_start_next");
        StartActivity start = (StartActivity) d.activity;
        NumberPicker number = start.weightPicker.wheel1, unit = start.weightPicker.wheel2;
        // Switching to lbs converts the shown reading: 70 kg is 154 lbs, and the range grows to
        // 880 entries.
        turn(unit, 1);
        assertEquals("154", shown(number));
        assertEquals(880, number.getMaxValue() + 1);
        // Weight stays stored in kg; only the unit flag changes.
        assertEquals(70, sp.getInt("sp_weight"));
        assertTrue(sp.getBoolean("sp_is_lbs"));
        // Index 199 is 200 lbs, stored as 91 kg (200 / 2.2046 ≈ 90.7).
        turn(number, 199); // 200 lbs
        assertEquals(91, sp.getInt("sp_weight"));
        turn(unit, 0);
        // Switching back shows the stored 91 kg rather than the default.
        assertEquals("91", shown(number));
        assertEquals(91, sp.getInt("sp_weight"));
        assertFalse(sp.getBoolean("sp_is_lbs"));
    }

    /** Turned time wheels store ints; the schedule wraps past midnight and keeps a sleep-hour slot before the sleep minute. */
    @Test
    public void turnedTimeWheelsShapeTheSchedule() throws Exception {
        // No gender is picked, so the female defaults apply; the 1980 ml checked below is 60 kg ×
        // 33.
        AppDriver d = AppDriver.launch().click("tv_start_next").click("tv_start_next").click("tv_start_next");
        StartActivity start = (StartActivity) d.activity;
        turn(start.getUpPicker.hourWheel, 20);
        turn(start.getUpPicker.minuteWheel, 30);
        assertEquals(20, sp.getInt("sp_get_up_hour"));
        assertEquals(30, sp.getInt("sp_get_up_minute"));
        d.click("tv_start_next");
        // Sleep at 1:45, after midnight, while get-up is 20:30.
        turn(start.sleepPicker.hourWheel, 1);
        turn(start.sleepPicker.minuteWheel, 45);
        d.click("tv_start_next").click("tv_guide");
        assertEquals(1980, sp.getInt("sp_amount"));
        // Reminders wrap past midnight. 1:30 comes before the 1:45 sleep time and is kept; 2:30
        // would be after it.
        assertEquals(List.of("20:30", "21:30", "22:30", "23:30", "0:30", "1:30"), schedule());
    }

    @Test
    public void skipFinishesWithDefaults() throws Exception {
        // Skipping after choosing man keeps that choice, so the defaults are the male ones: 70 kg
        // and 2310 ml.
        AppDriver d = AppDriver.launch().click("tv_start_next").click("ll_start_man").click("tv_start_skip");
        assertTrue(d.activity instanceof MainActivity);
        assertEquals(70, sp.getInt("sp_weight"));
        assertEquals(2310, sp.getInt("sp_amount"));
        assertEquals(22, sp.getInt("sp_sleep_hour"));
        assertEquals(14, schedule().size());
    }

    /** Back steps one screen; on the welcome screen a second Back within two seconds finishes setup. */
    @Test
    public void backStepsThenDoubleBackExits() throws Exception {
        AppDriver d = AppDriver.launch();
        // Four clicks reach the sleep screen, step 4 (welcome 0, gender 1, weight 2, get-up 3).
        for (int i = 0; i < 4; i++) d.click("tv_start_next");
        StartActivity start = (StartActivity) d.activity;
        d.click("iv_start_back");
        assertEquals(3, start.step);
        assertTrue(start.ll_start_get_up.isShown());
        // "back" is the system Back key, which steps back the same way as the arrow.
        d.click("back");
        assertTrue(start.ll_start_weight.isShown());
        d.click("back");
        assertTrue(start.ll_start_gender.isShown());
        d.click("back");
        assertTrue(start.ll_start_begin.isShown());
        assertFalse(start.iv_start_back.isShown());
        String toast = start.getString(R.string.start_back);
        d.click("back");
        assertEquals(toast, toast());
        // Waiting past the two-second window makes the next Back count as a first press again, so
        // it only shows the toast.
        Thread.sleep(2300);
        ShadowToast.reset();
        d.click("back");
        assertEquals(toast, toast());
        assertTrue(d.activity instanceof StartActivity);
        // A second Back inside the window finishes setup with the female defaults: 1980 ml and 14
        // reminders.
        d.click("back");
        assertTrue(d.activity instanceof MainActivity);
        assertEquals(1980, sp.getInt("sp_amount"));
        assertEquals(14, schedule().size());
    }
}
