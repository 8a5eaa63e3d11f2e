// Stand-in for StateLayout (com.drake.statelayout, not served): shows its content, or the loading, empty or error
// layout of StateConfig; showing loading runs the onRefresh block, and the retry ids show loading again.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    @LayoutRes
    var loadingLayout: Int = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.loadingLayout else field

    @LayoutRes
    var emptyLayout: Int = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.emptyLayout else field

    @LayoutRes
    var errorLayout: Int = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.errorLayout else field

    private var onRefresh: (StateLayout.(tag: Any?) -> Unit)? = null
    private var contentView: View? = null
    private val stateViews = HashMap<Int, View>()

    override fun onFinishInflate() {
        super.onFinishInflate()
        contentView = if (childCount > 0) getChildAt(0) else null
    }

    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout {
        onRefresh = block
        return this
    }

    private fun show(@LayoutRes layout: Int, tag: Any?, block: (View.(Any?) -> Unit)?) {
        stateViews.values.forEach { it.visibility = View.GONE }
        if (layout == View.NO_ID) {
            contentView?.visibility = View.VISIBLE
            return
        }
        contentView?.visibility = View.GONE
        val view = stateViews.getOrPut(layout) {
            LayoutInflater.from(context).inflate(layout, this, false).also { state ->
                addView(state)
                StateConfig.retryIds?.forEach { id ->
                    state.findViewById<View>(id)?.setOnClickListener { showLoading() }
                }
            }
        }
        view.visibility = View.VISIBLE
        block?.invoke(view, tag)
    }

    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        if (!silent) show(loadingLayout, tag, StateConfig.onLoading)
        if (refresh) onRefresh?.invoke(this, tag)
    }

    fun showEmpty(tag: Any? = null) {
        show(emptyLayout, tag, StateConfig.onEmpty)
    }

    fun showError(tag: Any? = null) {
        show(errorLayout, tag, StateConfig.onError)
    }

    fun showContent(tag: Any? = null) {
        stateViews.values.forEach { it.visibility = View.GONE }
        contentView?.visibility = View.VISIBLE
    }
}
