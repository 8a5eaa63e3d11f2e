/*
 * Builds a FragmentMonitorVideo2Binding for the fragment's current view by calling the binding
 * class's static bind(View) method through reflection.
 */
package com.alrezo.tornado.uiv2.monitor.room2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.alrezo.tornado.databinding.FragmentMonitorVideo2Binding

class MonitorVideoBindingProvider(private val fragment: Fragment) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val view = fragment.requireView()
        // requireView throws if the fragment has no view yet. If bind returns null or another
        // type, the result becomes the NullPointerException below.
        return FragmentMonitorVideo2Binding::class.java.getMethod("bind", View::class.java).invoke(null, view) as? FragmentMonitorVideo2Binding
            ?: throw NullPointerException("null cannot be cast to non-null type com.alrezo.tornado.databinding.FragmentMonitorVideo2Binding")
    }
}
