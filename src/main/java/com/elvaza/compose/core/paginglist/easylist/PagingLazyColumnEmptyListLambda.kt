package com.elvaza.compose.core.paginglist.easylist

import androidx.compose.runtime.Composable
import com.elvaza.compose.core.paginglist.widget.DefaultEmptyListContent

/**
 * 数据为空
 */
@JvmField
internal val PagingLazyColumnEmptyListLambda: @Composable () -> Unit =
    {
        DefaultEmptyListContent()
    }
