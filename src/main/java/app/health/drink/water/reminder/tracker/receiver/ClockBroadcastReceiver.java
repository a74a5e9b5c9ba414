/*
 * Reacts to broadcasts from the filter that BaseApplication registers; only the reminder action
 * and screen-on do anything. For a reminder it wakes the screen and builds a custom two-layout
 * notification. Its drink and later buttons broadcast to NotificationReceiver. It then shows the
 * notification under a fixed id, opens a popup when the app is not in the foreground, schedules
 * the next reminder and posts a home refresh event. The notification manager and notification are
 * kept in static fields on ColorResolver, shared with NotificationReceiver, which clears the
 * notification through ColorResolver.cancelNotification. On screen-on it opens an unlock popup,
 * limited by a stored timestamp to once per thirty minutes. Battery, power and screen-off
 * broadcasts reach onReceive but match neither branch.
 */
package app.health.drink.water.reminder.tracker.receiver;

import app.remind.ColorResolver;
import app.remind.util.ReminderUtils;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.health.drink.water.reminder.tracker.pro.R;
import app.health.drink.water.reminder.tracker.ui.RemindPopupActivity;
import app.health.drink.water.reminder.tracker.ui.UnlockPopupActivity;

import app.util.text.CommonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

import com.blankj.utilcode.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

import app.remind.model.DrinkRecord;

import java.util.Calendar;

public class ClockBroadcastReceiver extends BroadcastReceiver {

    /**
     * 解锁屏幕并唤醒屏幕
     */
    public void unlockAndWake(Context context) {
        // Dismisses the keyguard, then briefly forces the screen on; the wake lock is released
        // immediately after waking and the keyguard is restored, so the lock screen stays on.
        KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock mKeyguardLock = mKeyguardManager.newKeyguardLock("unLock");
        mKeyguardLock.disableKeyguard();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // SCREEN_DIM_WAKE_LOCK alone would only keep a screen on that is already lit;
        // ACQUIRE_CAUSES_WAKEUP makes acquiring the lock turn the screen on.
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
        wl.acquire();
        wl.release();
        mKeyguardLock.reenableKeyguard();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Reminder branch, reached by the custom action added to the filter in
        // BaseApplication.registerClockReceiver.
        if ("receiver_drink_clock".equals(action)) {
            LogUtils.d("收到喝水提醒");
            //解锁屏幕
            unlockAndWake(context);
            //提醒模式为0时开启声音和振动
            final boolean isActive = SPUtils.getInstance().getInt("sp_remind_mode", 0) == 0;
            // Filled on first use and kept in the shared static, so later reminders reuse the same
            // manager.
            if (ColorResolver.notificationManager == null) {
                ColorResolver.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            RemoteViews remoteViewsBig = new RemoteViews(context.getPackageName(), R.layout.remoteviews_notification_big);
            Calendar calendar = Calendar.getInstance();
            // The hour is shown unpadded and the minute goes through ReminderUtils.padTwoDigits.
            remoteViewsBig.setTextViewText(R.id.tv_notification_time, calendar.get(Calendar.HOUR_OF_DAY) + ":" + ReminderUtils.padTwoDigits(calendar.get(Calendar.MINUTE)));
            Intent intentDrink = new Intent(context, NotificationReceiver.class);
            intentDrink.setAction("app.health.drink.water.reminder.tracker.pro.notification_drink");
            // Both button intents use request code 0 but differ in action, so they resolve to two
            // separate PendingIntents. FLAG_IMMUTABLE is needed because Android 12 and later
            // require the mutability to be stated.
            PendingIntent pendingIntentDrink = PendingIntent.getBroadcast(context, 0, intentDrink, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViewsBig.setOnClickPendingIntent(R.id.tv_notification_drink, pendingIntentDrink);
            // The variables are reused for the "later" button; the drink PendingIntent has already
            // been attached to its view, so overwriting them does not affect it.
            intentDrink = new Intent(context, NotificationReceiver.class);
            intentDrink.setAction("app.health.drink.water.reminder.tracker.pro.notification_later");
            pendingIntentDrink = PendingIntent.getBroadcast(context, 0, intentDrink, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViewsBig.setOnClickPendingIntent(R.id.tv_notification_later, pendingIntentDrink);
            // The collapsed layout reads the clock again, so if the minute changes between the two
            // reads the two views can show different minutes.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.remoteviews_notification);
            Calendar calendar1 = Calendar.getInstance();
            remoteViews.setTextViewText(R.id.tv_notification_time, calendar1.get(Calendar.HOUR_OF_DAY) + ":" + ReminderUtils.padTwoDigits(calendar1.get(Calendar.MINUTE)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A new channel id per reminder, suffixed with the value from TimeUtils.getNowMills(), because
                // channel sound and vibration cannot be changed after creation.
                String id = CommonUtils.newBuilder("app.health.drink.water.reminder.tracker.pro.REMINDER_CHANNEL").append(TimeUtils.getNowMills()).toString();
                String name = context.getString(R.string.app_name);
                // The previous reminder channel is deleted before a new one is made, so channels
                // do not pile up; when no id is stored yet the deletion is skipped.
                final String lastChannelId = SPUtils.getInstance().getString("sp_notification_channel_last");
                if (!TextUtils.isEmpty(lastChannelId)) {
                    ColorResolver.notificationManager.deleteNotificationChannel(lastChannelId);
                }
                NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
                if (!isActive) {
                    // Passing null for the sound silences the channel; when isActive is true the
                    // channel keeps its default sound.
                    mChannel.setSound(null, null);
                }
                mChannel.enableVibration(isActive);
                mChannel.enableLights(false);
                mChannel.setShowBadge(true);
                ColorResolver.notificationManager.createNotificationChannel(mChannel);
                // Stores the new id so the next reminder deletes this channel.
                SPUtils.getInstance().put("sp_notification_channel_last", id);
                // With auto-cancel off, tapping the body does not remove the notification; it goes
                // away through the buttons, which reach NotificationReceiver.
                ColorResolver.notification = new Notification.Builder(context, id)
                        .setOngoing(false)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setAutoCancel(false)
                        .setCustomBigContentView(remoteViewsBig)
                        .setCustomContentView(remoteViews)
                        .build();
            } else {
                // Before Android O there are no channels: PRIORITY_MAX takes the place of
                // IMPORTANCE_HIGH, and sound and vibration are not set here.
                ColorResolver.notification = new NotificationCompat.Builder(context)
                        .setOngoing(false)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setCustomBigContentView(remoteViewsBig)
                        .setCustomContentView(remoteViews)
                        .build();
            }
            // The fixed id 4098 makes each reminder replace the previous one instead of stacking,
            // and it differs from the 4097 used for MainService's foreground notification.
            ColorResolver.notificationManager.notify(4098, ColorResolver.notification);
            // The popup activity is opened only when AppUtils.isAppForeground() is false.
            if (!AppUtils.isAppForeground()) {
                ColorResolver.openPopup(new Intent(context, RemindPopupActivity.class));
            }
            LogUtils.d("服务-提醒后设置");
            // The next reminder is scheduled from each firing.
            ReminderUtils.scheduleNextReminder(context);
            //刷新时钟
            EventBus.getDefault().post(new DrinkRecord("event_home_refresh_clock"));
        }
        //屏幕解锁
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            LogUtils.d("屏幕解锁");
            // The unlock popup is on by default when the preference has never been set.
            if (SPUtils.getInstance().getBoolean("sp_remind_unlock", true)) {
                final long lastTime = SPUtils.getInstance().getLong("sp_last_unlock_time");
                long currentTime = TimeUtils.getNowMills();
                // The window is 30 × 60 × 1000 = 1,800,000 ms. Example: a popup at 10:00 and a
                // screen-on at 10:20 gives 1,200,000 ms, so no popup; a screen-on at 10:31 shows
                // one. The timestamp changes only when a popup is shown, so the window counts from
                // the last popup, not the last unlock.
                if (currentTime - lastTime >= 30 * 60 * 1000L) {
                    ColorResolver.openPopup(new Intent(context, UnlockPopupActivity.class));
                    SPUtils.getInstance().put("sp_last_unlock_time", currentTime);
                }
            }
        }
    }
}
