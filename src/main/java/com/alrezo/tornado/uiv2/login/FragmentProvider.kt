/*
 * Returns the same wrapped fragment every time it is invoked.
 */
package com.alrezo.tornado.uiv2.login

import androidx.fragment.app.Fragment

class FragmentProvider(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
