/*
 * Builds a FragmentCaptchaBinding over the fragment's current view every time it is invoked.
 */
package com.alrezo.tornado.uiv2.login

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alrezo.tornado.databinding.FragmentCaptchaBinding

class CaptchaBindingProvider(private val thisBinding: Fragment) :
    Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        // Calls the static bind(View) through reflection; requireView throws if the fragment has
        // no view yet.
        return FragmentCaptchaBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, thisBinding.requireView()) as FragmentCaptchaBinding
    }
}
