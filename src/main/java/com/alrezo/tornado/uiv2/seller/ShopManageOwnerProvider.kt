/*
 * A zero-argument factory that always returns the fragment it was given.
 */
package com.alrezo.tornado.uiv2.seller

import androidx.fragment.app.Fragment

class ShopManageOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
