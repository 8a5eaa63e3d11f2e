/*
 * Turns a per-item grid span function into one taking an index. The scope is passed through
 * unchanged, and items[index] stands in for the index.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

fun ReportsScreenItemsDefault3(span: (LazyGridItemSpanScope, Any) -> GridItemSpan, items: List<Any>): Function2<LazyGridItemSpanScope, Int, GridItemSpan> = { scope: LazyGridItemSpanScope, index: Int -> 
        span(scope, items[index])
      }
