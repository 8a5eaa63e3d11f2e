/*
 * Builds a FragmentAuthShidiBinding for the fragment's existing view by calling the binding
 * class's bind method through reflection.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alrezo.tornado.databinding.FragmentAuthShidiBinding

class AuthShidiBindingProvider(
    private val fragment: Fragment
) : Function0<ViewBinding> {
    /**
     * requireView throws before the fragment's view exists or after it is destroyed, so call this
     * only while the view is alive.
     */
    override fun invoke(): ViewBinding {
        // Calls the generated static bind(View) method reflectively
        return FragmentAuthShidiBinding::class.java
            .getMethod("bind", View::class.java)
            .invoke(null, fragment.requireView()) as FragmentAuthShidiBinding
    }
}
