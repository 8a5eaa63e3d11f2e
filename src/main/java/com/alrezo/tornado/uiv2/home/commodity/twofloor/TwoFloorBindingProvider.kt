package com.alrezo.tornado.uiv2.home.commodity.twofloor

import androidx.fragment.app.Fragment
import com.alrezo.tornado.databinding.FragmentTwoFloorBinding

// Binds the fragment's current view on every call
class TwoFloorBindingProvider(
    private val fragment: Fragment
) : Function0<FragmentTwoFloorBinding> {

    /**
     * requireView throws unless the fragment's view exists, so only call this between view
     * creation and destruction.
     */
    override fun invoke(): FragmentTwoFloorBinding =
        FragmentTwoFloorBinding.bind(fragment.requireView())
}
