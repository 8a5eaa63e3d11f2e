// Stand-in for UmengMessageService of the served Umeng push SDK (com.umeng.umsdk:push 6.0.1), whose job-service base
// (com.umeng.message.service.JobIntentService) a JVM refuses to load (no stack map frames, VerifyError): a plain
// service that hands each intent it is started with, the push's JSON under "body", to onMessage, as the SDK does.
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class UmengMessageService extends Service {

    public abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) onMessage(this, intent);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
