/*
 * Supplies jobs by tag to the android-job library. Only "job_sensor_tag" produces a job, a new
 * SensorTagJob each time. AddReceiver registers this creator with the JobManager when the library
 * calls it.
 */
package app.health.drink.water.reminder.tracker.utils.job;

import android.content.Context;

import androidx.annotation.NonNull;

import app.health.drink.water.reminder.tracker.util.sensor.SensorTagJob;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;

public class AppJobCreator implements JobCreator {

    @Override
    public Job create(@NonNull String tag) {
        switch (tag) {
            case "job_sensor_tag":
                return new SensorTagJob();
            default:
                // Returning null tells JobManager this creator does not handle the tag.
                return null;
        }
    }

    public static final class AddReceiver extends JobCreator.AddJobCreatorReceiver {

        @Override
        protected void addJobCreator(@NonNull Context context, @NonNull JobManager manager) {
            manager.addJobCreator(new AppJobCreator());
        }
    }
}
