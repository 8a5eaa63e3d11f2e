package com.elvaza.compose.core.paginglist.easylist

import androidx.compose.runtime.Composable
import com.elvaza.compose.core.paginglist.widget.DefaultFirstLoadErrorContent

/**
 * 第一次加载失败
 */
@JvmField
internal val PagingLazyColumnFirstLoadErrorLambda: @Composable (Throwable, () -> Unit) -> Unit =
    { error, reload ->
        DefaultFirstLoadErrorContent(reload)
    }
