package com.elvaza.compose.core.paginglist.easylist

import androidx.compose.runtime.Composable
import com.elvaza.compose.core.paginglist.widget.DefaultNoMoreContent

/**
 *
 * 无更多数据提示
 *
 */
@JvmField
internal val PagingLazyColumnNoMoreSecondLambda: @Composable () -> Unit =
    {
        DefaultNoMoreContent()
    }
