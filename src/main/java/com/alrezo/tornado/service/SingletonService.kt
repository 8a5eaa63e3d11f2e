package com.alrezo.tornado.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The constructor is public so the system can create the service; code may also use getInstance.
 */
class SingletonService : Service() {
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    companion object {
        private var instance: SingletonService? = null
        @Synchronized
        fun getInstance(): SingletonService {
            // A new object is made only when none is held. onDestroy drops the reference, so the
            // next call creates a fresh one.
            instance = if (instance == null) {
                SingletonService()
            } else {
                instance
            }
            return instance!!
        }
    }
}
