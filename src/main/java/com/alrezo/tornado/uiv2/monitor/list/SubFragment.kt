/*
 * Abstract base for monitor list subfragments, typed by their FragmentCallbacks, whose layout id
 * defaults to 0 and is handed to BaseFragmentWithCallback; subclasses must implement every listed
 * operation.
 */
package com.alrezo.tornado.uiv2.monitor.list

import androidx.annotation.LayoutRes
import com.alrezo.tornado.model.bean.v2.home.HomeFlowModel
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback
import com.alrezo.tornado.ui.base.FragmentCallbacks

abstract class SubFragment<T : FragmentCallbacks>(@LayoutRes contentLayoutId: Int = 0) :
    BaseFragmentWithCallback<T>(contentLayoutId) {
    abstract fun setSaleType(saleType: Int)
    abstract fun getOptionModel(): HomeFlowModel?
    abstract fun backToTop()
    abstract fun getList(loadMore: Boolean)
    abstract fun hasFilter(has: Boolean)

    abstract fun showBackButton(): Boolean
}
