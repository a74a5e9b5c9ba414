package app.health.drink.water.reminder.tracker.util.sensor;

import androidx.annotation.NonNull;

import app.health.drink.water.reminder.tracker.service.MainService;

import com.evernote.android.job.Job;

/**
 * The periodic "job_sensor_tag" job: starts MainService, which registers the clock receiver again
 * and sets the next reminder alarm.
 */
public class SensorTagJob extends Job {

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        MainService.launch(getContext());
        // Reports success as soon as the service is started; the job does not wait for it.
        return Result.SUCCESS;
    }
}
