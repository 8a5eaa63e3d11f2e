package com.elvaza.compose.core.paginglist.easylist

import androidx.compose.runtime.Composable
import com.elvaza.compose.core.paginglist.widget.DefaultRefreshingContent

/**
 * 刷新中
 */
@JvmField
internal val PagingLazyColumnRefreshingLambda: @Composable () -> Unit =
    {
        DefaultRefreshingContent()
    }
