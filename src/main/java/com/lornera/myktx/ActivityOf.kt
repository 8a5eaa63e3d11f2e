package com.lornera.myktx

import android.content.Context
import androidx.activity.ComponentActivity

/**
 * Same as [Context.getActivity], for callers that pass the context as an argument.
 */
fun getActivity(context: Context): ComponentActivity? = context.getActivity()
