package com.lornera.myktx

import android.content.Context
import com.alrezo.tornado.utils.Foreground

/**
 * True while the app already shows an activity, so a screen can be started directly; otherwise
 * the caller goes through the main screen first.
 */
fun shouldInit(context: Context): Boolean = Foreground.get().currentActivity != null
