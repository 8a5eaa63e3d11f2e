/*
 * Renders the notice at the given position as a single message item; index must lie within items,
 * or items[index] throws.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.alrezo.tornado.model.bean.XcMessageNotice

@JvmName("messageItemContent")
@Composable
internal fun LazyItemScope.messageItemContent(
    index: Int,
    items: List<XcMessageNotice>,
    viewModel: XcMyMessageViewModel
) {
    val notice = items[index]
    BuildSingleMessageItem(
        model = notice,
        viewModel = viewModel
    )
}
