/*
 * Schedules a periodic WorkManager job whose run only logs two debug lines and reports success.
 * startSelf first removes any earlier schedule under this tag, then enqueues a new request that
 * repeats every 72 minutes, with the first run delayed by 3 seconds.
 */
package com.alrezo.tornado.utils.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.alrezo.tornado.utils.LLog;

import java.util.concurrent.TimeUnit;

public class SoQueryWorker extends Worker {

    public static final String TAG = SoQueryWorker.class.getSimpleName();

    public SoQueryWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        LLog.d(TAG,"doWork");
        LLog.d(TAG,"worked");
        // Reporting success means WorkManager does not retry this run.
        return Result.success();
    }

    public static void startSelf(Context context){
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(SoQueryWorker.class,72, TimeUnit.MINUTES)
                .setInitialDelay(3,TimeUnit.SECONDS)
                .addTag(TAG)
                .build();
        // Cancelling by tag first means repeated startSelf calls do not stack several periodic
        // requests.
        WorkManager.getInstance(context).cancelAllWorkByTag(TAG);
        WorkManager.getInstance(context).enqueue(periodicWorkRequest);
    }
}
