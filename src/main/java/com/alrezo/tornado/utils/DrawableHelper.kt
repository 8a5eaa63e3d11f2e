/*
 * Resolves an Int drawable resource id to a Drawable through the application instance's
 * compatDrawable.
 */
package com.alrezo.tornado.utils

import android.graphics.drawable.Drawable

import com.lornera.myktx.compatDrawable
import com.alrezo.tornado.MyApplication

fun Int.drawable(): Drawable =
    MyApplication.getInstance().compatDrawable(this)
