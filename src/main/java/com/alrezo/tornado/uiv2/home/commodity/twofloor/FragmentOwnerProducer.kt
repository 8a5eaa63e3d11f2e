/*
 * Returns the same stored fragment every time it is invoked.
 */
package com.alrezo.tornado.uiv2.home.commodity.twofloor

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
