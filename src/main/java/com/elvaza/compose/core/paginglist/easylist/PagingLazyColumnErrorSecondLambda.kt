package com.elvaza.compose.core.paginglist.easylist

import androidx.compose.runtime.Composable
import com.elvaza.compose.core.paginglist.widget.DefaultErrorContent

/**
 *
 *
 * 错误提示
 *
 */
@JvmField
internal val PagingLazyColumnErrorSecondLambda: @Composable (Throwable, () -> Unit) -> Unit =
    { error, reload ->
        DefaultErrorContent(reload, message = error.message)
    }
