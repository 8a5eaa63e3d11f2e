package com.elvaza.compose.core.paginglist.easylist

import androidx.compose.runtime.Composable
import com.elvaza.compose.core.paginglist.widget.DefaultLoadingContent

/**
 *
 * Default loading item content within LazyRow
 *
 */
@JvmField
internal val PagingLazyRowLoadingSecondLambda: @Composable () -> Unit =
    {
        DefaultLoadingContent()
    }
