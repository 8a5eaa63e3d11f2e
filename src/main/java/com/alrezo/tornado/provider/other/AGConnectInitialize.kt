/*
 * Lets App Startup run AGConnect setup: create passes the supplied context to
 * AGConnectInstance.initialize, and the empty dependency list means no other initializer must run
 * first.
 */
package com.alrezo.tornado.provider.other

import android.content.Context

import androidx.startup.Initializer

import com.huawei.agconnect.AGConnectInstance
import com.huawei.agconnect.core.provider.AGConnectInitializeProvider

class AGConnectInitialize : AGConnectInitializeProvider(), Initializer<Unit> {

    override fun create(context: Context) {
        AGConnectInstance.initialize(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()

}
