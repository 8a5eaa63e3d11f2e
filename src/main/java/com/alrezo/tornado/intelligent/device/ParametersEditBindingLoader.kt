/*
 * Builds a ParametersEditFragmentBinding on demand by calling the generated static bind(View)
 * through reflection on the fragment's view.
 */
package com.alrezo.tornado.intelligent.device

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alrezo.tornado.databinding.ParametersEditFragmentBinding

internal class ParametersEditBindingLoader(private val fragment: Fragment): Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        // requireView throws until the fragment has a view, so invoke this only after the view is
        // created.
        val invoke = ParametersEditFragmentBinding::class.java.getMethod("bind", View::class.java).invoke(null, fragment.requireView())
        return invoke as ParametersEditFragmentBinding
    }
}
