/*
 * Wraps one fixed fragment as a producer that returns the same instance every call.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.fragment.app.Fragment

class BaoXianAuthFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
