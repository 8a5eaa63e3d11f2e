/*
 * Returns the fragment it was built with, for places that expect a fragment-producing function.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
