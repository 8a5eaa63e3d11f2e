/*
 * Builds a FragmentMonitorBinding for the fragment's existing view by calling the generated static
 * bind(View) through reflection; requireView throws if no view exists yet.
 */
package com.alrezo.tornado.uiv2.monitor

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alrezo.tornado.databinding.FragmentMonitorBinding

class MonitorFragmentBindingFactory(private val fragment: Fragment) :
    () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val rootView = fragment.requireView()
        return FragmentMonitorBinding::class.java
            .getMethod("bind", View::class.java)
            .invoke(null, rootView) as FragmentMonitorBinding
    }
}
