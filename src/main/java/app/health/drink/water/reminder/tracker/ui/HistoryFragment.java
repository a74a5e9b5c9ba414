/*
 * Shows the user's drinking history in three parts: a line chart, a row of weekday icons for the
 * current week, and averages for the current week and month. The chart plots daily goal
 * percentages for one month (viewMode 0) or monthly goal percentages for one year (viewMode 1).
 * initView sets the shown period to today and styles the chart, and initData refills the chart and
 * then computes the icons and statistics. Clicks switch between the two modes or move the shown
 * period, and each click relabels the date and redraws the chart. loadChartData reloads
 * allHistoryBeans from storage, and initData calls it before reading that list.
 */
package app.health.drink.water.reminder.tracker.ui;

import app.remind.ColorResolver;
import app.remind.util.ReminderUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.health.drink.water.reminder.tracker.bean.HistoryBean;
import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.base.BaseFragment;

import com.blankj.utilcode.util.SPUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HistoryFragment extends BaseFragment {

    public TextView tv_history_month;
    public View v_history_month;
    public TextView tv_history_year;
    public View v_history_year;
    public TextView tv_history_date;
    public LineChart mChart;

    public ImageView iv_history_sunday;
    public ImageView iv_history_monday;
    public ImageView iv_history_tuesday;
    public ImageView iv_history_wednesday;
    public ImageView iv_history_thursday;
    public ImageView iv_history_friday;
    public ImageView iv_history_saturday;
    public TextView tv_history_average_week;
    public TextView tv_history_average_month;
    public TextView tv_history_average_complete;
    public TextView tv_history_frequency;

    /**
     * Holds up to the last seven stored entries. updateDayIcon searches only these for the days of
     * the current week.
     */
    public List<HistoryBean> weekHistoryBeans;
    /**
     * Holds a 1-based month (Calendar.MONTH + 1) to match the month numbers compared against
     * HistoryBean.month.
     */
    public int currentMonth;
    public int currentYear;

    /**
     * Holds the period the chart and label show. Next-clicks never move it past
     * currentYear/currentMonth, and previous-clicks have no lower limit.
     */
    public int displayYear;
    public int displayMonth;

    /**
     * Set only in month mode, so in year mode it keeps the value from the last month shown.
     */
    public int daysInDisplayMonth;

    /**
     * Sum of the amounts found by updateDayIcon calls. initData resets it before the weekday
     * switch.
     */
    public int weekTotalAmount;
    /**
     * In initData this becomes the same object as currentCalendar, so each step back also moves
     * currentCalendar.
     */
    public Calendar weekCursor;

    /**
     * 0 means month mode and 1 means year mode. No other value is ever assigned.
     */
    public int viewMode = 0;

    public List<HistoryBean> allHistoryBeans;

    public Calendar currentCalendar;

    // Steps the week cursor back one day, marks that day's icon when its goal was reached and adds its amount to the week total
    public final void updateDayIcon(ImageView imageView) {
        // The day is moved back before it is read, so the first call checks yesterday. From
        // Wednesday, the three calls check Tuesday, Monday and Sunday.
        weekCursor.add(Calendar.DAY_OF_MONTH, -1);

        final int year = weekCursor.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to compare against the stored month numbers.
        final int month = weekCursor.get(Calendar.MONTH) + 1;
        final int day = weekCursor.get(Calendar.DAY_OF_MONTH);

        // Every matching entry is counted, so two entries for the same day both add their amounts.
        for (HistoryBean historyBean : weekHistoryBeans) {
            if (historyBean.year == year && historyBean.month == month && historyBean.day == day) {
                // The icon is only set when the goal is reached and is never reset here, so other
                // days keep whatever image the layout gives them.
                if (historyBean.percentage >= 100)
                    imageView.setImageResource(R.drawable.history_drink);

                weekTotalAmount += historyBean.amount;
            }
        }
    }

    @Override
    public void initView() {
        currentCalendar = Calendar.getInstance();
        currentYear = currentCalendar.get(Calendar.YEAR);
        displayYear = currentYear;

        currentMonth = currentCalendar.get(Calendar.MONTH) + 1;
        displayMonth = currentMonth;

        // Needs displayYear and displayMonth, which are assigned just above.
        updateDateLabel();

        // The chart is display-only: tapping and dragging never highlight points, and the chart
        // cannot be panned or zoomed.
        mChart.setHighlightPerTapEnabled(false);
        mChart.setMinOffset(30f);
        mChart.getDescription().setEnabled(false);

        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setHighlightPerDragEnabled(false);

        // Only the left axis is drawn, and the legend is hidden because there is a single data
        // set.
        mChart.getAxisRight().setEnabled(false);
        mChart.getLegend().setEnabled(false);

        // The left axis is fixed to the 0 to 100 percent scale.
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setAxisMaximum(100f);// 自定义坐标轴的最大值
        leftAxis.setAxisMinimum(0f); // 自定义坐标轴的最小值

        leftAxis.setTextSize(16f);
        leftAxis.setTextColor(ColorResolver.getColor(R.color.C_108df3));
        leftAxis.setTypeface(ResourcesCompat.getFont(context, R.font.caviar_dreams));
        leftAxis.setGridColor(ColorResolver.getColor(R.color.C_94D0FF));
        leftAxis.setGridLineWidth(1f);
        leftAxis.setDrawAxisLine(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setTextSize(12f);
        xAxis.setTextColor(ColorResolver.getColor(R.color.C_108df3));
        xAxis.setTypeface(ResourcesCompat.getFont(context, R.font.caviar_dreams));
        xAxis.setDrawGridLines(false);
    }

    @Override
    public void initData() {
        // Reads today again so the week and month statistics use the current date.
        currentCalendar = Calendar.getInstance();
        currentYear = currentCalendar.get(Calendar.YEAR);
        currentMonth = currentCalendar.get(Calendar.MONTH) + 1;

        // Must run before the code below because it refills allHistoryBeans.
        loadChartData();

        weekHistoryBeans = new ArrayList<>();

        final int size = allHistoryBeans.size();
        // Copies the last seven entries in stored order, oldest first. With size 10, i runs from 6
        // down to 0, which picks indices 3 through 9. Seven or fewer entries are copied whole.
        if (size > 7) {
            for (int i = 6; i >= 0; i--) {
                weekHistoryBeans.add(allHistoryBeans.get(size - 1 - i));
            }
        } else {
            weekHistoryBeans.addAll(allHistoryBeans);
        }

        // currentYear and currentMonth are already read, so stepping this calendar back does not
        // change the month statistics.
        weekCursor = currentCalendar;

        weekTotalAmount = 0;

        // The week starts on Sunday, and the days from yesterday back to Sunday are checked. Today
        // is not counted. On Sunday nothing is checked, and the Saturday icon is never set here.
        // Thursday, for example, checks Wednesday, Tuesday, Monday and Sunday.
        switch (currentCalendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                updateDayIcon(iv_history_sunday);
                break;
            case Calendar.TUESDAY:
                updateDayIcon(iv_history_monday);
                updateDayIcon(iv_history_sunday);
                break;
            case Calendar.WEDNESDAY:
                updateDayIcon(iv_history_tuesday);
                updateDayIcon(iv_history_monday);
                updateDayIcon(iv_history_sunday);
                break;
            case Calendar.THURSDAY:
                updateDayIcon(iv_history_wednesday);
                updateDayIcon(iv_history_tuesday);
                updateDayIcon(iv_history_monday);
                updateDayIcon(iv_history_sunday);
                break;
            case Calendar.FRIDAY:
                updateDayIcon(iv_history_thursday);
                updateDayIcon(iv_history_wednesday);
                updateDayIcon(iv_history_tuesday);
                updateDayIcon(iv_history_monday);
                updateDayIcon(iv_history_sunday);
                break;
            case Calendar.SATURDAY:
                updateDayIcon(iv_history_friday);
                updateDayIcon(iv_history_thursday);
                updateDayIcon(iv_history_wednesday);
                updateDayIcon(iv_history_tuesday);
                updateDayIcon(iv_history_monday);
                updateDayIcon(iv_history_sunday);
                break;
            case Calendar.SUNDAY:
                break;
        }

        // Always divides by 7, however many days have passed, and rounds half up. A total of 10000
        // ml gives 1428.57, shown as 1429.
        int average = new BigDecimal(weekTotalAmount).divide(new BigDecimal(7), 0, BigDecimal.ROUND_HALF_UP).intValue();
        boolean isFlOz = SPUtils.getInstance().getBoolean("sp_is_fl_oz");

        // Fills the average string with either the converted fluid-ounce value or the millilitre
        // value.
        tv_history_average_week.setText(String.format(getString(R.string.history_average),
                isFlOz ? ReminderUtils.mlToOz(average) + "fl oz" : average + "ml"));

        int amount = 0;
        int percentage = 0;
        int frequency = 0;
        // Uses the current calendar month, not the month shown in the chart.
        for (HistoryBean item : allHistoryBeans) {
            if (item.year == currentYear && item.month == currentMonth) {
                amount += item.amount;
                percentage += item.percentage;
                // Frequency counts every element in each day's list.
                frequency += item.list.size();
            }
        }

        // Divides by the full length of the month, not by the days elapsed. For example, 30000 ml
        // in a 30-day month gives 1000.
        int daysInCurrentMonth = ReminderUtils.daysInMonth(currentYear, currentMonth);

        average = new BigDecimal(amount).divide(new BigDecimal(daysInCurrentMonth), 0, BigDecimal.ROUND_HALF_UP).intValue();

        tv_history_average_month.setText(String.format(getString(R.string.history_average),
                isFlOz ? ReminderUtils.mlToOz(average) + "fl oz" : average + "ml"));

        // Sums the daily percentages and divides by the month length. Twenty days at 100 in a
        // 30-day month give 67 after half-up rounding.
        percentage = new BigDecimal(percentage).divide(new BigDecimal(daysInCurrentMonth), 0, BigDecimal.ROUND_HALF_UP).intValue();

        tv_history_average_complete.setText(percentage + "%");

        // ROUND_UP raises any fraction, so 45 entries over 30 days (1.5) show as 2.
        frequency = new BigDecimal(frequency).divide(new BigDecimal(daysInCurrentMonth), 0, BigDecimal.ROUND_UP).intValue();

        tv_history_frequency.setText(String.format(getString(R.string.history_frequency), frequency));
    }

    public final void updateDateLabel() {
        // Month mode shows the month name and the year, and year mode shows only the year. A month
        // outside 1 to 12 leaves the text unchanged.
        if (viewMode == 0) {
            switch (displayMonth) {
                case 1:
                    tv_history_date.setText(getString(R.string.history_january) + " " + displayYear);
                    break;
                case 2:
                    tv_history_date.setText(getString(R.string.history_february) + " " + displayYear);
                    break;
                case 3:
                    tv_history_date.setText(getString(R.string.history_march) + " " + displayYear);
                    break;
                case 4:
                    tv_history_date.setText(getString(R.string.history_april) + " " + displayYear);
                    break;
                case 5:
                    tv_history_date.setText(getString(R.string.history_may) + " " + displayYear);
                    break;
                case 6:
                    tv_history_date.setText(getString(R.string.history_june) + " " + displayYear);
                    break;
                case 7:
                    tv_history_date.setText(getString(R.string.history_july) + " " + displayYear);
                    break;
                case 8:
                    tv_history_date.setText(getString(R.string.history_august) + " " + displayYear);
                    break;
                case 9:
                    tv_history_date.setText(getString(R.string.history_september) + " " + displayYear);
                    break;
                case 10:
                    tv_history_date.setText(getString(R.string.history_october) + " " + displayYear);
                    break;
                case 11:
                    tv_history_date.setText(getString(R.string.history_november) + " " + displayYear);
                    break;
                case 12:
                    tv_history_date.setText(getString(R.string.history_december) + " " + displayYear);
                    break;
            }
        } else {
            tv_history_date.setText(String.valueOf(displayYear));
        }
    }

    public final void loadChartData() {
        XAxis xAxis = mChart.getXAxis();
        if (viewMode == 0) {
            daysInDisplayMonth = ReminderUtils.daysInMonth(displayYear, displayMonth);
            // Month mode asks for about half as many labels as days without forcing the count: 31
            // days gives 15 labels. Year mode forces exactly 12 labels, one per month.
            xAxis.setLabelCount(daysInDisplayMonth / 2, false);
        } else {
            xAxis.setLabelCount(12, true);
        }

        // The history list is reloaded from storage on every call, and initData and the stats
        // below read this fresh list.
        allHistoryBeans = ColorResolver.getList("sp_history_bean_list", HistoryBean.class);

        List<HistoryBean> filterList = new ArrayList<>();

        ArrayList<Entry> values = new ArrayList<>();
        // Month mode makes one point per day from 1 to daysInDisplayMonth. A day with no entry is
        // plotted at 0, so the line has no gaps.
        if (viewMode == 0) {
            for (HistoryBean historyBean : allHistoryBeans) {
                if (historyBean.year == displayYear && historyBean.month == displayMonth)
                    filterList.add(historyBean);
            }

            for (int i = 0; i < daysInDisplayMonth; i++) {
                boolean  isHaveDrink = false;
                for (HistoryBean historyBean : filterList) {
                    // Only the first entry for a day is used, because of the break.
                    if (historyBean.day == i + 1) {
                        isHaveDrink = true;
                        values.add(new Entry(i + 1, historyBean.percentage));
                        break;
                    }
                }

                if (!isHaveDrink)
                    values.add(new Entry(i + 1, 0));
            }
        } else {
            for (HistoryBean historyBean : allHistoryBeans) {
                if (historyBean.year == displayYear)
                    filterList.add(historyBean);
            }

            // A per-day value from preferences, multiplied below by each month's length.
            int baseAmount = SPUtils.getInstance().getInt("sp_amount");

            for (int i = 0; i < 12; i++) {
                // 获取当前月天数
                int daysInMonth = ReminderUtils.daysInMonth(displayYear, i + 1);

                // 获取当前月摄水目标量
                int goalAmount = baseAmount * daysInMonth;

                int totalAmount = 0;

                for (HistoryBean historyBean : filterList) {
                    if (historyBean.month == i + 1)
                        totalAmount += historyBean.amount;
                }

                // Divides the month total by goal/100, which is first rounded to a whole number.
                // For example, 2000 per day over 31 days gives a goal of 62000, so the divisor is
                // 620, and a total of 31000 becomes 50. If goal/100 rounds to 0, for example when
                // the stored per-day value is 0, BigDecimal.divide throws ArithmeticException.
                float progress = new BigDecimal(totalAmount).divide(new BigDecimal(goalAmount).divide(new BigDecimal(100), 0, BigDecimal.ROUND_HALF_UP), 0, BigDecimal.ROUND_HALF_UP).floatValue();

                values.add(new Entry(i + 1, progress));
            }
        }

        // After the first call, the existing data set is reused: its values are replaced and the
        // set, the data and the chart are each notified. The first call builds a new set instead.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");

            // The line is drawn without value labels or point circles.
            set1.setDrawValues(false);
            set1.setDrawCircles(false);
            set1.setColor(ColorResolver.getColor(R.color.C_2AA3F8));
            set1.setLineWidth(2f);
            set1.setFillColor(ColorResolver.getColor(R.color.white));

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            LineData data = new LineData(dataSets);

            mChart.setData(data);
        }

        // Forces a redraw in both the reuse path and the first-build path.
        mChart.invalidate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history;
    }

    public void onViewClicked(View view) {
        // Handles clicks on the month tab, the year tab and the previous/next arrows, as wired by
        // HistoryFragment_ViewBinding.
        switch (view.getId()) {
            // Highlights the month tab and dims the year tab. Switching modes keeps displayYear
            // and displayMonth.
            case R.id.tv_history_month:
                tv_history_month.setTextColor(ColorResolver.getColor(R.color.white));
                v_history_month.setVisibility(View.VISIBLE);
                tv_history_year.setTextColor(ColorResolver.getColor(R.color.C_BBE9FF));
                v_history_year.setVisibility(View.INVISIBLE);
                viewMode = 0;
                updateDateLabel();
                loadChartData();
                break;
            case R.id.tv_history_year:
                tv_history_month.setTextColor(ColorResolver.getColor(R.color.C_BBE9FF));
                v_history_month.setVisibility(View.INVISIBLE);
                tv_history_year.setTextColor(ColorResolver.getColor(R.color.white));
                v_history_year.setVisibility(View.VISIBLE);
                viewMode = 1;
                updateDateLabel();
                loadChartData();
                break;
            case R.id.iv_history_last:
                // In month mode, moving back from January wraps to December of the previous year.
                // In year mode, only the year drops.
                if (viewMode == 0) {
                    if (displayMonth == 1) {
                        displayYear--;
                        displayMonth = 12;
                    } else {
                        displayMonth--;
                    }
                } else {
                    displayYear--;
                }
                updateDateLabel();
                loadChartData();
                break;
            case R.id.iv_history_next:
                if (viewMode == 0) {
                    // Returns before relabeling or redrawing when the current period is already
                    // shown, so the view never moves into the future.
                    if (displayYear == currentYear && displayMonth == currentMonth)
                        return;

                    if (displayMonth == 12) {
                        displayYear++;
                        displayMonth = 1;
                    } else {
                        displayMonth++;
                    }
                } else {
                    if (displayYear == currentYear)
                        return;

                    displayYear++;
                    // Back in the current year, the month kept for month mode goes no later than now.
                    if (displayYear == currentYear && displayMonth > currentMonth)
                        displayMonth = currentMonth;
                }
                updateDateLabel();
                loadChartData();
                break;
        }
    }
}
