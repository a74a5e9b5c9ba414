package app.remind.model;

public class DrinkRecord {


    /**
     * Only the label is set here; amount, year, month and day start at zero.
     */
    public DrinkRecord(String label){
        this.label = label;
    }

    public String label;

    public int amount;

    public int year;

    public int month;

    public int day;
}
