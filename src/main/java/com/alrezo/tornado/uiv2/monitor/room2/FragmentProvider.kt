/*
 * Returns the same fragment instance on every call.
 */
package com.alrezo.tornado.uiv2.monitor.room2

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
