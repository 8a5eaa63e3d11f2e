/*
 * Returns a lazy-list item lambda that passes the comment at the given index to BuildCommentItem;
 * bad indexes throw.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.alrezo.tornado.model.bean.DetailsComment

private fun commentItemContent(
    items: List<DetailsComment>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    BuildCommentItem(item)
}
