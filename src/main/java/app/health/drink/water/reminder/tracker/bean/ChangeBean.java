/*
 * Pairs an amount with a selection flag, both set only through the constructor.
 */
package app.health.drink.water.reminder.tracker.bean;

public class ChangeBean extends BaseBean {

    public int amount;
    public boolean isSelect;

    public ChangeBean(int amount, boolean isSelect) {
        this.amount = amount;
        this.isSelect = isSelect;
    }
}
