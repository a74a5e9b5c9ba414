/*
 * Holds an amount and percentage for one year, month and day, plus that date's list of DayBean
 * entries.
 */
package app.health.drink.water.reminder.tracker.bean;

import java.util.List;

public class HistoryBean extends BaseBean {

    public int amount;
    public int percentage;
    public int year;
    public int day;
    public int month;
    public List<DayBean> list;

}
