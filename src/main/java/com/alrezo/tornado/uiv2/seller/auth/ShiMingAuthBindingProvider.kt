package com.alrezo.tornado.uiv2.seller.auth

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alrezo.tornado.databinding.FragmentAuthShimingBinding

/**
 * Binds the already inflated view, so calling before onCreateView or after onDestroyView throws.
 */
class ShiMingAuthBindingProvider(private val fragment: Fragment) : Function0<ViewBinding> {
    override fun invoke(): ViewBinding = FragmentAuthShimingBinding.bind(fragment.requireView())
}
