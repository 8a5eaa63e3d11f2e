package com.lornera.android.nongapi.helper

import com.google.gson.Gson

/**
 * Same as [gson], as a call.
 */
fun getGson(): Gson = gson
