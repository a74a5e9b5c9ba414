package app.health.drink.water.reminder.tracker.utils.job;

import android.content.Context;

import androidx.annotation.NonNull;

import app.health.drink.water.reminder.tracker.util.sensor.SensorTagJob;
import c.g.a.a.b_2;
import c.g.a.a.g;

import com.evernote.android.job.JobCreator;

public class AppJobCreator implements JobCreator {

    @Override
    public b_2 a(@NonNull String tag) {
        switch (tag) {
            case "job_sensor_tag":
                // Only the "job_sensor_tag" tag makes a job; any other tag returns null.
                return new SensorTagJob();
            default:
                return null;
        }
    }

    public static final class AddReceiver extends AddJobCreatorReceiver {

        @Override
        public void a(@NonNull Context context, @NonNull g requestBuilder) {
            // Registers this creator when the add-creator broadcast arrives.
            requestBuilder.b.a.add(new AppJobCreator());
        }
    }
}
