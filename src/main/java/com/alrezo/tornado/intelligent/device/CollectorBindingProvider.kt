/*
 * Creates the collector fragment's view binding by calling FragmentCollectorBinding.bind
 * reflectively on the fragment's current view.
 */
package com.alrezo.tornado.intelligent.device

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alrezo.tornado.databinding.FragmentCollectorBinding

internal class CollectorBindingProvider(
    private val fragment: Fragment,
) : () -> ViewBinding {

    /**
     * Binds the fragment's view reflectively through [FragmentCollectorBinding.bind].
     */
    override fun invoke(): ViewBinding {
        // requireView throws unless the fragment's view exists, so invoke this only while that
        // view is created.
        val view = fragment.requireView()
        val method = FragmentCollectorBinding::class.java.getMethod("bind", View::class.java)
        return (method.invoke(null, view)
            ?: throw NullPointerException("null cannot be cast to non-null type com.alrezo.tornado.databinding.FragmentCollectorBinding")) as FragmentCollectorBinding
    }
}
