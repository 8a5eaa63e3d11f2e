/*
 * Builds a FragmentAuthZhengxinBinding for the fragment's current view by calling the generated
 * bind(View) method through reflection.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alrezo.tornado.databinding.FragmentAuthZhengxinBinding

class ViewBindingProducer(private val fragment: Fragment) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // The receiver is null because bind is static; requireView throws if the fragment has no
        // view yet.
        val binding = FragmentAuthZhengxinBinding::class.java.getMethod(
            "bind",
            View::class.java
        ).invoke(null, fragment.requireView()) as FragmentAuthZhengxinBinding
        return binding
    }
}
