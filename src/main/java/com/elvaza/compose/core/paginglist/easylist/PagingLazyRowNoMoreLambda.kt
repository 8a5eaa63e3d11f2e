package com.elvaza.compose.core.paginglist.easylist

import androidx.compose.runtime.Composable
import com.elvaza.compose.core.paginglist.widget.DefaultNoMoreContent

/**
 *
 * 无更多数据
 *
 */
@JvmField
internal val PagingLazyRowNoMoreLambda: @Composable () -> Unit =
    {
        DefaultNoMoreContent()
    }
