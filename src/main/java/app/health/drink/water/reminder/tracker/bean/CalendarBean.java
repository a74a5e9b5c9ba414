/*
 * Mutable data holder for an hour and minute, isOpen and isUnfold flags, and a list of integers.
 */
package app.health.drink.water.reminder.tracker.bean;

import java.util.List;

public class CalendarBean extends BaseBean {

    public int hour;
    public int minute;
    public boolean isOpen;
    public boolean isUnfold;
    public List<Integer> list;

}
