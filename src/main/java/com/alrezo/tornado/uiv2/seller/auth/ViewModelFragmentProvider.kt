/*
 * Returns the same fragment it was built with on every call.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
