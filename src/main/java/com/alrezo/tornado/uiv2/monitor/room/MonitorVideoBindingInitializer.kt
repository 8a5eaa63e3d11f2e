/*
 * Binds the fragment's current root view to FragmentMonitorVideoBinding by calling that class's
 * static bind method through reflection.
 */
package com.alrezo.tornado.uiv2.monitor.room

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alrezo.tornado.databinding.FragmentMonitorVideoBinding

class MonitorVideoBindingInitializer(
    private val fragment: Fragment,
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // requireView throws when the fragment has no view, so call this only while its view
        // exists.
        return FragmentMonitorVideoBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, fragment.requireView()) as FragmentMonitorVideoBinding
    }
}
