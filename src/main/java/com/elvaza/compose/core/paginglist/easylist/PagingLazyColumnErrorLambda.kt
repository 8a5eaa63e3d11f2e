package com.elvaza.compose.core.paginglist.easylist

import androidx.compose.runtime.Composable
import com.elvaza.compose.core.paginglist.widget.DefaultErrorContent

/**
 * Default on error content
 */
@JvmField
internal val PagingLazyColumnErrorLambda: @Composable (Throwable, () -> Unit) -> Unit =
    { error, reload ->
        DefaultErrorContent(reload, message = error.message)
    }
