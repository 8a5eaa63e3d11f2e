/*
 * Base adapter whose holders wrap a ViewBinding; it passes layout id 0, so each subclass must
 * build its own holder in onCreateDefViewHolder.
 */
package com.alrezo.tornado.view

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseBindingAdapter<T, VB : ViewBinding>(data: MutableList<T>?) : BaseQuickAdapter<T, BaseBindingHolder<VB>>(0, data) {
  protected abstract override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder<VB>
}
