/*
 * Builds a FragmentAuthListBinding from the fragment's current view on each call, using the static
 * bind(View) method; requireView throws before the view exists or after it is destroyed.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.view.View
import androidx.fragment.app.Fragment
import com.alrezo.tornado.databinding.FragmentAuthListBinding

/**
 * Binds the fragment's view to [FragmentAuthListBinding] via reflection.
 */
internal class AuthListFragmentBindingLazy(
    private val fragment: Fragment
) : () -> FragmentAuthListBinding {
    override fun invoke(): FragmentAuthListBinding {
        return FragmentAuthListBinding::class.java.getMethod("bind", View::class.java).let {
            it.invoke(null, fragment.requireView())
        } as FragmentAuthListBinding
    }
}
