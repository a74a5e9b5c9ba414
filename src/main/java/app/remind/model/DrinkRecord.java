package app.remind.model;

public class DrinkRecord {


    /**
     * Only the label is set here; amount, hour, minute and type start at zero.
     */
    public DrinkRecord(String label){
        this.label = label;
    }

    public String label;

    public int amount;

    public int hour;

    public int minute;

    public int type;
}
