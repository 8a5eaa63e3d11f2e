/*
 * Binds FragmentAuthBaoxianBinding to the fragment's existing root view on each call; requireView
 * throws if called before onCreateView returns or after the view is destroyed.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alrezo.tornado.databinding.FragmentAuthBaoxianBinding

class BaoXianAuthBindingProvider(private val fragment: Fragment) : () -> ViewBinding {
    override fun invoke(): ViewBinding = FragmentAuthBaoxianBinding.bind(fragment.requireView())
}
