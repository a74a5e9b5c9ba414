/*
 * Empty Serializable supertype, so every bean subclass here is serializable too.
 */
package app.health.drink.water.reminder.tracker.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

}
