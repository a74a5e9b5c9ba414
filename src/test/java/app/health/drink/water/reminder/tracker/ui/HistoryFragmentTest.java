/*
 * Robolectric tests that seed saved drink history, skip setup, open the History tab and check its
 * date title, chart points, paging limits, averages and weekday icons. day builds dates relative
 * to now. add turns a date into a record with a 1-based month and a count of empty drink entries.
 * openTab saves the list before launching, so the fragment finds it on its first load. points
 * reads the first data set of the chart and asserts that x runs from 1 upward, one entry per day
 * or month. Tests change now and history, so each test builds its own state.
 */
package app.health.drink.water.reminder.tracker.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import app.health.drink.water.reminder.tracker.AppDriver;
import app.health.drink.water.reminder.tracker.bean.DayBean;
import app.health.drink.water.reminder.tracker.bean.HistoryBean;
import app.health.drink.water.reminder.tracker.pro.R;
import app.remind.ColorResolver;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    final Calendar now = Calendar.getInstance();
    final List<HistoryBean> history = new ArrayList<>();
    AppDriver driver;
    HistoryFragment fragment;

    /** The given day of the month monthsBack months before now. */
    Calendar day(int monthsBack, int day) {
        Calendar c = (Calendar) now.clone();
        // Day 1 is set before the month moves, so the month arithmetic never depends on today's
        // day; the requested day is set afterwards.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -monthsBack);
        c.set(Calendar.DAY_OF_MONTH, day);
        return c;
    }

    void add(Calendar c, int amount, int percentage, int drinks) {
        HistoryBean bean = new HistoryBean();
        bean.year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, while the records hold months from 1.
        bean.month = c.get(Calendar.MONTH) + 1;
        bean.day = c.get(Calendar.DAY_OF_MONTH);
        bean.amount = amount;
        bean.percentage = percentage;
        bean.list = new ArrayList<>();
        // Only the number of drinks matters here, so the entries stay empty.
        for (int i = 0; i < drinks; i++) bean.list.add(new DayBean());
        history.add(bean);
    }

    /** Days 1 and 2 of last month, days 1 to 3 of this month (day 2 at 100%), then opens the History tab. */
    void openHistory() throws Exception {
        add(day(1, 1), 1980, 100, 3);
        add(day(1, 2), 990, 50, 2);
        add(day(0, 1), 990, 50, 2);
        add(day(0, 2), 1980, 100, 4);
        add(day(0, 3), 495, 25, 1);
        openTab();
    }

    void openTab() throws Exception {
        // Saved before launch, so the app reads this list when it starts.
        ColorResolver.saveList("sp_history_bean_list", history);
        driver = AppDriver.launch().click("tv_start_skip");
        MainActivity main = (MainActivity) driver.activity;
        // Tab index 1 is History, matching fragments.get(1).
        main.tl_main.getTabAt(1).select();
        driver.follow();
        fragment = (HistoryFragment) main.fragments.get(1);
    }

    float[] points() {
        ILineDataSet set = fragment.mChart.getData().getDataSetByIndex(0);
        float[] points = new float[set.getEntryCount()];
        for (int i = 0; i < points.length; i++) {
            assertEquals(i + 1, set.getEntryForIndex(i).getX(), 0);
            points[i] = set.getEntryForIndex(i).getY();
        }
        return points;
    }

    String date() {
        return fragment.tv_history_date.getText().toString();
    }

    static String monthName(Calendar c) {
        return new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(c.getTime());
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void monthFiguresAndChartPoints() throws Exception {
        openHistory();
        int days = now.getActualMaximum(Calendar.DAY_OF_MONTH);
        assertEquals(monthName(now), date());
        float[] points = points();
        assertEquals(days, points.length);
        // Point i is day i + 1 of the month, and its value is that day's percentage.
        assertEquals(50f, points[0], 0);
        assertEquals(100f, points[1], 0);
        assertEquals(25f, points[2], 0);
        // Day 4 has no record and reads 0.
        assertEquals(0f, points[3], 0);
        // Only this month's records count: 3465 ml, 175% and 7 drinks over the month's days.
        assertEquals(Math.round(3465f / days) + "ml / day", text(fragment.tv_history_average_month));
        // 175% over 28 to 31 days is 6.25 to 5.65, which rounds to 6 whatever the month's length.
        assertEquals("6%", text(fragment.tv_history_average_complete));
        assertEquals("1 times / day", text(fragment.tv_history_frequency));
    }

    @Test
    public void pagingBackOverYearEndAndStopAtCurrentMonth() throws Exception {
        openHistory();
        Calendar shown = (Calendar) now.clone();
        shown.set(Calendar.DAY_OF_MONTH, 1);
        driver.click("iv_history_last");
        shown.add(Calendar.MONTH, -1);
        assertEquals(monthName(shown), date());
        float[] points = points();
        assertEquals(shown.getActualMaximum(Calendar.DAY_OF_MONTH), points.length);
        // Last month held day 1 at 100% and day 2 at 50%; day 3 has no record.
        assertEquals(100f, points[0], 0);
        assertEquals(50f, points[1], 0);
        assertEquals(0f, points[2], 0);
        // Together with the earlier click, this makes month index + 1 steps back from the current
        // month, which lands on December of the previous year.
        for (int i = now.get(Calendar.MONTH); i > 0; i--) driver.click("iv_history_last");
        assertEquals("December " + (now.get(Calendar.YEAR) - 1), date());
        assertEquals(31, points().length);
        // One more next than the way back needs; the extra click must leave the title at the
        // current month.
        for (int i = 0; i <= now.get(Calendar.MONTH) + 1; i++) driver.click("iv_history_next");
        assertEquals(monthName(now), date());
        assertEquals(100f, points()[1], 0);
    }

    @Test
    public void yearModeShowsEachMonthAgainstItsGoal() throws Exception {
        openHistory();
        driver.click("tv_history_year");
        int year = now.get(Calendar.YEAR);
        assertEquals(String.valueOf(year), date());
        float[] points = points();
        // Year mode draws one point per month.
        assertEquals(12, points.length);
        // 3465 ml against 1980 ml a day: the goal in whole percents is round(1980 * days / 100).
        int goal = Math.round(1980f * now.getActualMaximum(Calendar.DAY_OF_MONTH) / 100);
        int month = now.get(Calendar.MONTH);
        assertEquals(Math.round(3465f / goal), points[month], 0);
        // The month six away never holds records in this history, so its point is 0.
        assertEquals(0f, points[(month + 6) % 12], 0);
        driver.click("iv_history_next");
        // Next in year mode does not go past the current year.
        assertEquals(String.valueOf(year), date());
        driver.click("iv_history_last");
        assertEquals(String.valueOf(year - 1), date());
        driver.click("tv_history_month");
        now.add(Calendar.YEAR, -1);
        // Back in month mode, the same month one year earlier is shown.
        assertEquals(monthName(now), date());

        // as if it were June: November of last year, then a year on in year mode, stops at June
        fragment.displayYear = year;
        // The fragment is set as if the current month were June (6), so the cap on paging forward
        // is June.
        fragment.currentMonth = fragment.displayMonth = 6;
        // Seven clicks back from June reach November of last year; one year forward in year mode,
        // then month mode, must stop at June.
        for (int i = 0; i < 7; i++) driver.click("iv_history_last");
        driver.click("tv_history_year");
        driver.click("iv_history_next");
        driver.click("tv_history_month");
        assertEquals("June " + year, date());
        driver.click("iv_history_next");
        assertEquals("June " + year, date());
    }

    @Test
    public void weekRowMarksEarlierDaysThisWeekAtGoal() throws Exception {
        // The six days before today: 700 ml per day back, at 100% on odd days back, else 50%.
        for (int back = 6; back >= 1; back--) {
            Calendar c = (Calendar) now.clone();
            c.add(Calendar.DAY_OF_MONTH, -back);
            add(c, 700 * back, back % 2 == 1 ? 100 : 50, 1);
        }
        openTab();
        ImageView[] icons = {fragment.iv_history_sunday, fragment.iv_history_monday, fragment.iv_history_tuesday,
                fragment.iv_history_wednesday, fragment.iv_history_thursday, fragment.iv_history_friday,
                fragment.iv_history_saturday};
        // Days of this week before today, with weeks starting on Sunday; on a Wednesday this is 4
        // − 1 = 3.
        int earlier = now.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < 7; i++) {
            // Icon i is this many days before today; today and later days give 0 or less.
            int back = earlier - i;
            // An icon counts as marked only when its drawable was created from history_drink.
            boolean marked = icons[i].getDrawable() != null
                    && shadowOf(icons[i].getDrawable()).getCreatedFromResId() == R.drawable.history_drink;
            assertEquals("weekday " + i, back >= 1 && back % 2 == 1, marked);
        }
        // Days of this week before today, over 7 days: 700 * (1 + ... + earlier) / 7.
        assertEquals(50 * earlier * (earlier + 1) + "ml / day", text(fragment.tv_history_average_week));
    }
}
