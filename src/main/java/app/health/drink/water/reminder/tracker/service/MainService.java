/*
 * Runs as a long-lived service that keeps the reminder receiver registered and schedules
 * reminders. launch starts it as a foreground service on Android O and later, and as a plain
 * service before that. On O and later, onCreate makes sure a low-importance channel exists and
 * calls startForeground with id 4097, which keeps the foreground-start promise. It then schedules
 * the next reminder. Each start command re-registers the clock receiver through BaseApplication,
 * which does nothing once a receiver exists, and asks to be restarted if killed. Binding returns
 * an empty binder.
 */
package app.health.drink.water.reminder.tracker.service;

import app.remind.util.ReminderUtils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.health.drink.water.reminder.tracker.BaseApplication;
import app.health.drink.water.reminder.tracker.pro.R;

import com.blankj.utilcode.util.LogUtils;

public class MainService extends Service {

    /**
     * 启动服务
     *
     * @param context 上下文
     */
    public static void launch(Context context) {
        // Uses the application context so the intent does not hold on to the caller.
        final Intent intent = new Intent(context.getApplicationContext(), MainService.class);
        // Any exception from starting the service is caught and dropped, so a refused start leaves
        // the service not running with nothing reported.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // startForegroundService obliges the service to call startForeground soon after;
                // onCreate does that.
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String NOTIFY_CHANNEL = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                final String channelId = "app.health.drink.water.reminder.tracker.pro.NOTIFY_CHANNEL";
                // The channel is created only when it is missing, so an existing channel and its
                // settings are kept.
                if (notificationManager.getNotificationChannel(channelId) == null) {
                    NotificationChannel notifyChannel = new NotificationChannel(
                            channelId,
                            getString(R.string.app_name),
                            NotificationManager.IMPORTANCE_LOW);
                    notifyChannel.setDescription(getString(R.string.app_name));
                    // Low importance and no badge keep the persistent foreground notification
                    // quiet.
                    notifyChannel.setShowBadge(false);
                    notificationManager.createNotificationChannel(notifyChannel);
                }
                NOTIFY_CHANNEL = channelId;
            }
            // When the manager is null the channel id stays null and startForeground is skipped.
            if (!TextUtils.isEmpty(NOTIFY_CHANNEL)) {
                // Uses id 4097, separate from the 4098 reminder notification, so the two never
                // replace each other.
                startForeground(4097, new NotificationCompat.Builder(this, NOTIFY_CHANNEL).setAutoCancel(true).build());
            }
        }
        LogUtils.d("服务-初始化");
        //设置提醒
        ReminderUtils.scheduleNextReminder(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new LocalBinder, which has no methods, so clients get nothing to call.
        return new LocalBinder();
    }

    @Override
    public void onDestroy() {
        // Passing true also removes the foreground notification.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called on every start command; the null check in registerClockReceiver keeps this to one
        // registration per process.
        BaseApplication.registerClockReceiver(this);
        // START_STICKY asks the system to restart the service after it is killed, which runs
        // onCreate and this method again.
        return START_STICKY;
    }

    public class LocalBinder extends Binder {
    }
}
