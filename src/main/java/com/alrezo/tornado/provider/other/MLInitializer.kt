/*
 * Sets up the ML kit's activity manager through App Startup, with no other initializer required to
 * run first.
 */
package com.alrezo.tornado.provider.other

import android.content.Context

import androidx.startup.Initializer

import com.huawei.hms.ml.common.utils.ActivityMgr
import com.huawei.hms.mlsdk.common.provider.MLInitializerProvider
import com.alrezo.tornado.MyApplication

class MLInitializer : MLInitializerProvider(), Initializer<Unit> {

    override fun create(context: Context) {
        // Uses the application instance rather than the supplied context; any exception is printed
        // and swallowed, so create returns normally.
        runCatching {
            ActivityMgr.INST.init(MyApplication.instance)
        }.onFailure {
            it.printStackTrace()
        }
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()

}
