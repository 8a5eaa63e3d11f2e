/*
 * Extensions register the loading, empty and error state callbacks on a brv PageRefreshLayout.
 * Each callback first stretches the state view to the parent's height, then runs the caller's
 * optional block with the same view and data.
 */
package com.alrezo.tornado.utils

import android.view.View
import com.drake.brv.PageRefreshLayout
import com.alrezo.tornado.databinding.LayoutEmptyBinding
import com.alrezo.tornado.databinding.LayoutErrorBinding
import com.alrezo.tornado.databinding.LayoutLoadingBinding

inline fun PageRefreshLayout.onLoadingMatch(noinline block: (View.(data: Any?) -> Unit)? = null) =
    onLoading { view, data ->
        runCatching {
            // If the view does not match this layout, bind throws, and runCatching drops the
            // failure, so the caller's block still runs.
            val binding = LayoutLoadingBinding.bind(view)
            binding.root.matchParentHeight()
        }
        // The block takes View as its receiver, so the state view is passed as the receiver and
        // data as the argument.
        block?.invoke(view, data)
    }

inline fun PageRefreshLayout.onEmptyMatch(noinline block: (View.(data: Any?) -> Unit)? = null) =
    onEmpty { view, data ->
        runCatching {
            val binding = LayoutEmptyBinding.bind(view)
            binding.root.matchParentHeight()
        }
        block?.invoke(view, data)
    }

inline fun PageRefreshLayout.onErrorMatch(noinline block: (View.(data: Any?) -> Unit)? = null) =
    onError { view, data ->
        runCatching {
            val binding = LayoutErrorBinding.bind(view)
            binding.root.matchParentHeight()
        }
        block?.invoke(view, data)
    }
