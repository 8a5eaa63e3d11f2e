package com.elvaza.compose.core.paginglist.easylist

import androidx.compose.runtime.Composable
import com.elvaza.compose.core.paginglist.widget.DefaultLoadingContent

/**
 * Default loading item content within LazyColumn
 */
@JvmField
internal val PagingLazyColumnLoadingLambda: @Composable () -> Unit =
    {
        DefaultLoadingContent()
    }
