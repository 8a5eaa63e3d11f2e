package com.alrezo.tornado.uiv2.seller.auth

import androidx.fragment.app.Fragment

/**
 * Returns the fragment itself, making it the ViewModel owner by default.
 */
class ShiMingAuthFragmentOwner(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
