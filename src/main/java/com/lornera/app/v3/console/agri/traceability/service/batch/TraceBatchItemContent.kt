/*
 * Renders one row of a lazy list of trace batches. The class is itself a composable
 * (LazyItemScope, Int) -> Unit, so it can be passed as item content and is called with each row
 * index. The row is a white, animated, clickable column: a ListItem whose headline and supporting
 * text are built from the batch, followed by a RowWithScroll of further batch details. The
 * headline gets the shared coroutine scope, loading state, view model and this row's validity
 * flag.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.RowWithScroll
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope

internal class TraceBatchItemContent(
    private val items: List<Trace_batch>,
    private val nav2Edit: (Trace_batch) -> Unit,
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: TraceBatchViewModel,
    private val context: Context
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws, so callers must pass indices within the list.
        val item: Trace_batch = items[index]
        // Unkeyed remember computes the flag only on first composition of this slot: valid == 1
        // gives true, any other value false.
        val isValid = remember { mutableStateOf(item.valid == 1) }
        // animateItem is a LazyItemScope extension, so it needs the scope as receiver.
        val modifier = with(scope) { Modifier.animateItem() }
            .clickable(onClick = remember(nav2Edit, item) { TraceBatchNavigate(nav2Edit, item) })
            .background(colorResource(R.color.white))
        Column(modifier, Arrangement.Top, Alignment.Start,
            content = {
                ListItem(
                    headlineContent = {
                        TraceBatchHeadline(
                            item, composeScope, loadingState, viewModel, isValid
                        )
                    },
                    supportingContent = { TraceBatchSupporting(item) }
                )
                RowWithScroll {
                    TraceBatchRowContent(item, context)
                }
            })
    }
}
