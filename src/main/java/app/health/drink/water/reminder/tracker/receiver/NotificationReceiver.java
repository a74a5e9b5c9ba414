/*
 * Handles the two buttons on the reminder notification built by ClockBroadcastReceiver. "Drink"
 * stores a flag, brings MainActivity up in a new task, clears the notification and collapses the
 * notification shade. "Later" only clears the notification and collapses the shade.
 */
package app.health.drink.water.reminder.tracker.receiver;

import app.remind.ColorResolver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.health.drink.water.reminder.tracker.ui.MainActivity;

import com.blankj.utilcode.util.SPUtils;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // A switch on a String throws a NullPointerException when the intent has no action;
        // actions other than the two cases are ignored.
        switch (action) {
            //通知-喝水
            case "app.health.drink.water.reminder.tracker.pro.notification_drink":
                // The flag is written before the activity is started, so it is already stored when
                // MainActivity launches.
                SPUtils.getInstance().put("sp_goto_drink", true);
                Intent newIntent = new Intent(context, MainActivity.class);
                // A receiver has no activity task of its own, so starting an activity from here
                // needs FLAG_ACTIVITY_NEW_TASK.
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(newIntent);
                ColorResolver.cancelNotification();
                // Collapses the notification shade so the result of the tap is visible.
                context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
                break;
            //通知-稍后
            case "app.health.drink.water.reminder.tracker.pro.notification_later":
                ColorResolver.cancelNotification();
                context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
                break;
        }
    }
}
