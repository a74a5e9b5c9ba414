/*
 * Starts and stops background work and third-party SDKs through static calls. startSensorJob
 * schedules a periodic job through the job library under "job_sensor_tag", and scheduleSyncJob
 * schedules one through the platform JobScheduler for JobSchedulerService. initFlurry copies a
 * builder's settings into the SDK before passing it the context and key, and initAnalytics hands
 * its key to another SDK entry point. stopKeepAliveService and scheduleSyncJob print any exception
 * instead of passing it on.
 */
package app.remind.util;

import app.remind.ColorResolver;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresPermission;

import c.h.b.b2;
import c.h.b.e3;
import c.h.b.u1;
import c.h.b.z1;
import c.j.b.b.e.a.dw1;

import com.app.kmnsoft.asalivelib.keeplib.JobSchedulerService;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.List;

public class ServiceScheduler {
    public static void stopKeepAliveService() {
        try {
            ColorResolver.stopKeepAliveService(c.c.a.a.a_2.a_5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startSensorJob(Context context) {
        // The JobManager has to exist before schedule() below, which looks up its instance.
        JobManager.create(context);

        JobRequest.Builder builder = new JobRequest.Builder("job_sensor_tag");

        // periodic with the minimum interval and flex, replacing a job of the same tag
        long intervalMs = JobRequest.MIN_INTERVAL;
        long flexMs = JobRequest.MIN_FLEX;
        // The interval must be at least the minimum interval; flex is then bounded by that
        // interval, so the order of these steps matters.
        ColorResolver.checkArgumentInRange(intervalMs, JobRequest.MIN_INTERVAL, Long.MAX_VALUE, "intervalMs");
        ColorResolver.checkArgumentInRange(flexMs, JobRequest.MIN_FLEX, intervalMs, "flexMs");
        builder.setPeriodic(intervalMs, flexMs);
        // An already scheduled job of this tag is updated instead of adding a second one.
        builder.setUpdateCurrent(true);
        builder.build().schedule();

    }

    public static void initFlurry(Context context, String key) {
        c.h.a.a_2.c_2 builder = new c.h.a.a_2.c_2();
        builder.a = true;
        // Nothing is configured unless c.h.a.a_2.b() returns true here, and the check is repeated
        // before each step below.
        if (c.h.a.a_2.b()) {
            boolean captureUncaughtExceptions = builder.a;
            int logLevel = builder.b;
            long continueSessionMillis = builder.c;
            boolean includeBackgroundSessionsInMetrics = builder.f;
            boolean programaticExceptionCaptureOnly = builder.d;
            boolean enableMRAID = builder.e;
            List<c.h.a.c_2> sessionListeners = builder.g;
            if (c.h.a.a_2.b()) {
                u1.a().a("com.flurry.android.sdk.FlurrySessionEvent", c.h.a.a_2.a);
            }
            if (c.h.a.a_2.b()) {
                // The flag is stored inverted, so true from the builder writes false.
                if (captureUncaughtExceptions) {
                    z1.a = false;
                } else {
                    z1.a = true;
                }
            }
            if (c.h.a.a_2.b()) {
                z1.b = logLevel;
            }
            if (c.h.a.a_2.b()) {
                // A value under 5000 ms is only logged at level 6 and is not stored.
                if (continueSessionMillis < 5000L) {
                    z1.a(6, "c.h.a.a", "Invalid time set for session resumption: " + String.valueOf(continueSessionMillis));
                } else {
                    e3.a().a("ContinueSessionMillis", Long.valueOf(continueSessionMillis));
                }
            }
            if (c.h.a.a_2.b()) {
                e3.a().a("CaptureUncaughtExceptions", programaticExceptionCaptureOnly);
            }
            boolean isYahooApp = false;
            // getIdentifier returns 0 when this package has no bool resource of that name, and the
            // flag then stays false.
            int isYahooAppId = context.getResources().getIdentifier("FLURRY_IS_YAHOO_APP", "bool", context.getPackageName());
            if (isYahooAppId != 0) {
                isYahooApp = context.getResources().getBoolean(isYahooAppId);
                z1.a(4, "c.h.a.a", "Found FLURRY_IS_YAHOO_APP resource id. Value: " + String.valueOf(isYahooApp));
            }
            // With that resource true, enableMRAID is stored as "ProtonEnabled", and a false value
            // also turns "analyticsEnabled" on. Otherwise a true enableMRAID only logs a warning
            // at level 5.
            if (isYahooApp) {
                e3.a().a("ProtonEnabled", enableMRAID);
                if (!enableMRAID) {
                    e3.a().a("analyticsEnabled", true);
                }
            } else if (enableMRAID) {
                z1.a(5, "c.h.a.a", "Flurry Pulse is not available anymore and the API will be removed in an upcoming release");
            }
            if (c.h.a.a_2.b()) {
                e3.a().a("IncludeBackgroundSessionsInMetrics", includeBackgroundSessionsInMetrics);
            }
            for (c.h.a.c_2 listener : sessionListeners) {
                b2.a(listener);
            }
            // The key is kept in a static field before being passed with the context to
            // c.h.a.a_2.a.
            c.h.a.a_2.b_4 = key;
            c.h.a.a_2.a(context, c.h.a.a_2.b_4);
        }
    }

    @RequiresPermission(Manifest.permission.INTERNET)
    public static void initAnalytics(Context context, String key) {
        dw1.b().a(context, key, null);
    }

    @TargetApi(21)
    public static void scheduleSyncJob() {
        try {
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
            if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                // Job id 1 is fixed, so scheduling again replaces the job already registered under
                // that id.
                JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(c.c.a.a.a_2.a_5, JobSchedulerService.class));
                // 5 mins
                builder.setPeriodic(5 * 60 * 1000L);
                // Persisted so that the job is kept across device reboots.
                builder.setPersisted(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    builder.setPeriodic(JobInfo.getMinPeriodMillis(), JobInfo.getMinFlexMillis());
                }
                JobScheduler jobScheduler = (JobScheduler) c.c.a.a.a_2.a_5.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                jobScheduler.schedule(builder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
