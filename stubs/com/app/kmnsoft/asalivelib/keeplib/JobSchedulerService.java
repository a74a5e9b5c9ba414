// Stand-in for the keep-alive library (not served): a job service that finishes each job at once.
package com.app.kmnsoft.asalivelib.keeplib;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
