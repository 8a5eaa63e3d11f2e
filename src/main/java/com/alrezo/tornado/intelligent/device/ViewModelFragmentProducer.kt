/*
 * Producer that returns the same fragment it was built with on every call.
 */
package com.alrezo.tornado.intelligent.device

import androidx.fragment.app.Fragment

internal class ViewModelFragmentProducer(private val fragment: Fragment): Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
