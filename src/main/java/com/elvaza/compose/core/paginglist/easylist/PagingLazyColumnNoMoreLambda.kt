package com.elvaza.compose.core.paginglist.easylist

import androidx.compose.runtime.Composable
import com.elvaza.compose.core.paginglist.widget.DefaultNoMoreContent

/**
 *
 * Default no more content
 *
 */
@JvmField
internal val PagingLazyColumnNoMoreLambda: @Composable () -> Unit =
    {
        DefaultNoMoreContent()
    }
