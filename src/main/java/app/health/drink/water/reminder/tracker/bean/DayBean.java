/*
 * Serializable record holding a type, an amount, amountCup and an hour and minute.
 */
package app.health.drink.water.reminder.tracker.bean;

public class DayBean extends BaseBean {

    public int type;
    public int amount;
    public int amountCup;
    public int hour;
    public int minute;

}
