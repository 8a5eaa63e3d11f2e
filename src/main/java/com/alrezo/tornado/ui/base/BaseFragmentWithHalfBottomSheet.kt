/*
 * Abstract BaseFragment subclass adding nothing but a required layout id.
 */
package com.alrezo.tornado.ui.base

abstract class BaseFragmentWithHalfBottomSheet(layoutId: Int) : BaseFragment(layoutId)
