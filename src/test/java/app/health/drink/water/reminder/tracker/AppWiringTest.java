/*
 * Checks what starts with the process and with the main screen: the periodic sensor job and the
 * first alarm, the job path that starts MainService again, the ad consent branches, the rating
 * prompt and the two-press Back exit. The App subclass clears the android-job singleton and stores
 * a one-reminder schedule before the real start runs. Each test then reads Robolectric's shadows
 * of alarms, jobs, receivers, toasts and services.
 */
package app.health.drink.water.reminder.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.health.drink.water.reminder.tracker.bean.CalendarBean;
import app.health.drink.water.reminder.tracker.receiver.ClockBroadcastReceiver;
import app.health.drink.water.reminder.tracker.service.MainService;
import app.health.drink.water.reminder.tracker.ui.DrinkFinishActivity;
import app.health.drink.water.reminder.tracker.ui.MainActivity;
import app.remind.ColorResolver;
import app.remind.util.ServiceScheduler;

import com.app.kmnsoft.asalivelib.keeplib.JobSchedulerService;
import com.blankj.utilcode.util.SPUtils;
import com.evernote.android.job.JobConfig;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.v21.PlatformJobService;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

/** Issue 10: what BaseApplication and MainActivity set going. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppWiringTest.App.class)
public class AppWiringTest {
    /** A fresh process: no android-job manager yet, and a schedule saved by an earlier setup. */
    public static class App extends TestBaseApplication {
        /**
         * The reminder time shared with the tests is two hours from now at minute 30, keeping the
         * current seconds. Example: started at 13:10:42 it is 15:30:42; started at 23:10 it is
         * 01:30 on the next day.
         */
        static final Calendar AT = Calendar.getInstance();

        @Override
        public void onCreate() {
            try {
                Field instance = JobManager.class.getDeclaredField("instance");
                instance.setAccessible(true);
                // Clears the static JobManager instance, so the start below creates one for this
                // test's application instead of reusing one left from an earlier test.
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            AT.setTimeInMillis(System.currentTimeMillis());
            AT.add(Calendar.HOUR_OF_DAY, 2);
            AT.set(Calendar.MINUTE, 30);
            CalendarBean bean = new CalendarBean();
            bean.hour = AT.get(Calendar.HOUR_OF_DAY);
            bean.minute = 30;
            bean.isOpen = true;
            // All seven days are on, so the reminder applies whatever day AT falls on, even past
            // midnight.
            bean.list = new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6));
            // Written straight to the spUtils file that SPUtils.getInstance() reads, and with
            // commit, so the schedule is stored before super.onCreate runs.
            getSharedPreferences("spUtils", MODE_PRIVATE).edit()
                    .putString("sp_calendar_bean_list", new Gson().toJson(Collections.singletonList(bean))).commit();
            super.onCreate();
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    /**
     * True when any receiver registered for the receiver_drink_clock action is a
     * ClockBroadcastReceiver.
     */
    private boolean clockReceiverRegistered() {
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(new Intent("receiver_drink_clock"))) {
            if (receiver instanceof ClockBroadcastReceiver) return true;
        }
        return false;
    }

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles the main looper for a second of clock time, so work posted during start has run
        // before the test checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    private static boolean ratingShown(MainActivity main) {
        // Pending transactions are executed so that a dialog committed during start can be found
        // by its plain-dialog tag.
        main.getFragmentManager().executePendingTransactions();
        return main.getFragmentManager().findFragmentByTag("plain-dialog") != null;
    }

    @Test
    public void startSchedulesTheSensorJobAndTheFirstAlarm() {
        JobRequest request = JobManager.instance().getAllJobRequestsForTag("job_sensor_tag").iterator().next();
        assertTrue(request.isPeriodic());
        assertEquals(JobRequest.MIN_INTERVAL, request.getIntervalMs());

        // Both times are reduced to whole minutes, because AT keeps the current seconds while the
        // alarm may not. Example: 15:30:42 and 15:30:00 fall in the same minute.
        assertEquals(App.AT.getTimeInMillis() / 60000, alarms.peekNextScheduledAlarm().triggerAtTime / 60000);
        assertTrue(clockReceiverRegistered());
        assertEquals("ca-app-pub-0000000000000000/0000000000", BaseApplication.interstitialAd.unitId);
    }

    @Test
    public void sensorJobStartsMainServiceWhichRegistersTheReceiverAndSetsTheAlarm() throws Exception {
        // Undoes what the start registered, so any receiver and alarm seen later can only come
        // from the job run.
        app.unregisterReceiver(BaseApplication.clockReceiver);
        BaseApplication.clockReceiver = null;
        ShadowAlarmManager.reset();
        assertFalse(clockReceiverRegistered());

        JobRequest request = JobManager.instance().getAllJobRequestsForTag("job_sensor_tag").iterator().next();
        // Runs job work on the calling thread, so onStartJob finishes the job before it returns;
        // the reset in finally restores the default executor for later tests.
        JobConfig.setExecutorService(new AbstractExecutorService() {
            public void execute(Runnable command) { command.run(); }
            public void shutdown() { }
            public java.util.List<Runnable> shutdownNow() { return null; }
            public boolean isShutdown() { return false; }
            public boolean isTerminated() { return false; }
            public boolean awaitTermination(long timeout, TimeUnit unit) { return true; }
        });
        try {
            // Starts the platform job service with the stored request's id, as the system would;
            // the job run is expected to start MainService.
            Robolectric.buildService(PlatformJobService.class).create().get().onStartJob(new JobParameters(
                    null, null, request.getJobId(), null, null, null, 0, false, false, false, null, null, null));
        } finally {
            JobConfig.reset();
        }
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MainService.class.getName(), started.getComponent().getClassName());

        // Robolectric only records the start, so the test creates the service and gives it its
        // start command here.
        MainService service = Robolectric.buildService(MainService.class, started).create().startCommand(0, 1).get();
        assertTrue(clockReceiverRegistered());
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The foreground notification must use the app's channel, and that channel must have low
        // importance.
        assertEquals("app.health.drink.water.reminder.tracker.pro.NOTIFY_CHANNEL", shadowOf(service).getLastForegroundNotification().getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_LOW, ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel("app.health.drink.water.reminder.tracker.pro.NOTIFY_CHANNEL").getImportance());

        // the keep-alive job: scheduled as job 1 for its service, stopped again
        ServiceScheduler.scheduleSyncJob();
        assertEquals(JobSchedulerService.class.getName(), jobs.getPendingJob(1).getService().getClassName());
        ServiceScheduler.stopKeepAliveService();
        assertNull(jobs.getPendingJob(1));
    }

    @Test
    public void consentPaths() {
        // outside the EEA: ads requested at once, personalised
        main();
        assertNotNull(BaseApplication.interstitialAd.request);
        assertNull(BaseApplication.interstitialAd.request.extras);
        assertNull(ColorResolver.consentForm);

        // in the EEA, status unknown: the form is shown and no ad requested until it closes
        BaseApplication.interstitialAd.request = null;
        ConsentInformation.inEea = true;
        main();
        assertEquals(ConsentStatus.UNKNOWN, BaseApplication.consentStatus);
        assertTrue(ColorResolver.consentForm.shown);
        assertNull(BaseApplication.interstitialAd.request);

        // the user picks non-personalised ads
        ColorResolver.consentForm.listener.onConsentFormClosed(ConsentStatus.NON_PERSONALIZED, false);
        assertEquals(ConsentStatus.NON_PERSONALIZED, BaseApplication.consentStatus);
        // The npa extra set to 1 marks the request as non-personalised.
        assertEquals("1", BaseApplication.interstitialAd.request.extras.getString("npa"));
        // With true as the default, this passes only if false was actually stored.
        assertFalse(SPUtils.getInstance().getBoolean("sp_no_ad", true));

        // in the EEA with a status given earlier: no form, ads requested at once
        BaseApplication.interstitialAd.request = null;
        ColorResolver.consentForm = null;
        ConsentInformation.status = ConsentStatus.PERSONALIZED;
        main();
        assertNull(ColorResolver.consentForm);
        assertNotNull(BaseApplication.interstitialAd.request);
    }

    @Test
    public void ratingPromptAfterThreeLaunchesOrADayOnlyOnce() {
        // With fresh counts, the first two starts show no prompt, the third does, and the fourth
        // does not.
        assertFalse(ratingShown(main()));
        assertFalse(ratingShown(main()));
        assertTrue(ratingShown(main()));
        assertFalse(ratingShown(main()));

        SPUtils.getInstance().put("sp_rate_opt_out", false);
        SPUtils.getInstance().put("sp_rate_launch_times", 0);
        // Resets the opt-out and the count and backdates the install by 25 hours: 90,000,000 ms,
        // more than a day's 86,400,000. The prompt should then show on the very next start.
        SPUtils.getInstance().put("sp_rate_install_date", System.currentTimeMillis() - 25 * 3600 * 1000L);
        assertTrue(ratingShown(main()));
        // After the prompt, the opt-out is stored as true, which matches the fourth start above
        // staying quiet.
        assertTrue(SPUtils.getInstance().getBoolean("sp_rate_opt_out"));
    }

    @Test
    public void backTwiceClosesEveryActivity() throws Exception {
        // Started first, so the test can check that the exit also finishes an activity other than
        // main.
        DrinkFinishActivity finish = Robolectric.buildActivity(DrinkFinishActivity.class).setup().get();
        // no ad loads from the stand-in: the native ad view stays hidden
        assertEquals(View.GONE, finish.adView.getVisibility());
        MainActivity main = main();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Press back again to exit", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString());
        assertFalse(main.isFinishing());
        // A real three-second sleep lets the two-press window lapse, so the next press only shows
        // the toast again.
        Thread.sleep(3000);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // Two presses in quick succession finish main and the earlier DrinkFinishActivity as well.
        assertTrue(main.isFinishing());
        assertTrue(finish.isFinishing());
    }
}
