package com.lornera.myktx

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

/**
 * Delegate for an activity's view binding: on first use it inflates the binding class's layout
 * and makes it the activity's content view.
 */
inline fun <reified VB : ViewBinding> ComponentActivity.binding(): Lazy<VB> = lazy(LazyThreadSafetyMode.NONE) {
    (VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB)
        .also { setContentView(it.root) }
}
