package com.alrezo.tornado.ui.base

/**
 * A fragment that its host asks first when back is pressed: true means the fragment handled it.
 */
open class BaseFragmentWithBackHandle @JvmOverloads constructor(
    layoutId: Int = 0
) : BaseFragment(layoutId) {

    /**
     * Default false: the host goes on with its own back handling.
     */
    open fun onBackPressed(): Boolean = false
}
