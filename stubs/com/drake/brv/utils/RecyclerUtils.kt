// Stand-in for BRV, the RecyclerView helper library (com.drake.brv.utils, not served): RecyclerView extensions to
// set up a BindingAdapter, read and change its models, and set layout managers and dividers.
@file:JvmName("RecyclerUtils")

package com.drake.brv.utils

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration

val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: throw NullPointerException("RecyclerView has no BindingAdapter")

@get:JvmName("getModelsOf")
@set:JvmName("setModelsOf")
var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) {
        bindingAdapter.models = value
    }

fun RecyclerView.setModels(models: List<Any?>?) {
    bindingAdapter.models = models
}

fun BindingAdapter.setModels(models: List<Any?>?) {
    this.models = models
}

/** Replaces the models with the new list (the stand-in redraws every row rather than only the changed ones). */
fun RecyclerView.setDifferModels(newModels: List<Any?>?, detectMoves: Boolean = true, commitCallback: Runnable? = null) {
    // The detectMoves argument is ignored and commitCallback runs at once here; BRV diffs with
    // DiffUtil using detectMoves and runs the callback after applying it.
    bindingAdapter.models = newModels
    commitCallback?.run()
}

fun RecyclerView.addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
    bindingAdapter.addModels(models, animation, index)
}

inline fun <reified M> BindingAdapter.addType(@LayoutRes layout: Int) {
    typePool[M::class.java] = { layout }
}

fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}

fun RecyclerView.linear(
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true,
    stackFromEnd: Boolean = false,
): RecyclerView {
    layoutManager = object : LinearLayoutManager(context, orientation, reverseLayout) {
        override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()
        override fun canScrollHorizontally(): Boolean = scrollEnabled && super.canScrollHorizontally()
    }.apply { this.stackFromEnd = stackFromEnd }
    return this
}

fun RecyclerView.staggered(
    spanCount: Int,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true,
): RecyclerView {
    layoutManager = object : StaggeredGridLayoutManager(spanCount, orientation) {
        override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()
        override fun canScrollHorizontally(): Boolean = scrollEnabled && super.canScrollHorizontally()
    }.apply { this.reverseLayout = reverseLayout }
    return this
}

fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView {
    addItemDecoration(DefaultDecoration(context).apply(block))
    return this
}
