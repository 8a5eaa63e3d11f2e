/*
 * Renders one row of a lazy list of Trace_product values: for an index it reads the product and
 * lays out an animated, clickable column holding a ListItem and a horizontally scrolling specs
 * button. Clicking the row passes the product to nav2Edit. The headline receives the coroutine
 * scope, loading state, view model and a remembered validity flag. The specs button and
 * ShowSpecsSheet share one show state from which both the click and dismiss handlers are built,
 * and the sheet is composed only while that state's show is true.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.helper.RowWithScroll
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.model.api.agri.trace.Trace_product
import kotlinx.coroutines.CoroutineScope

class TraceProductListItemContent(
    private val items: List<Trace_product>,
    private val nav2Edit: (Trace_product) -> Unit,
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: TraceProductViewModel,
    private val context: Context,
) :
    @Composable (LazyItemScope.(Int) -> Unit) {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]

        // Seeded once from item.valid, where 1 gives true and 0 or any other value gives false.
        // remember has no key, so if the product at this position changes, the flag is not read
        // again.
        val isValid = remember { mutableStateOf(item.valid == 1) }

        // Keyed on nav2Edit and item, so the handler is rebuilt only when either of them changes.
        val onClick = remember(nav2Edit, item) { TraceProductClick(nav2Edit, item) }

        // with(scope) is needed because animateItem is a LazyItemScope member and the scope
        // arrives as a plain parameter.
        val itemModifier = with(scope) { Modifier.animateItem() }
            .clickable(onClick = onClick)
            .background(colorResource(R.color.white))

        Column(
            itemModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ListItem(headlineContent = {
                TraceProductHeadline(item, composeScope, loadingState, viewModel, isValid)
            }, supportingContent = {
                TraceProductSupporting(item)
            }, leadingContent = {
                TraceProductLeading(item)
            })

            RowWithScroll {
                Box(Modifier, contentAlignment = Alignment.TopStart) {
                    // Remembered per row, so each product's sheet opens independently.
                    val showSpecs = rememberCommonShowState()
                    if (showSpecs.show) {
                        val onDismissRequest = remember(showSpecs) {
                            TraceProductShowSpecsClick(showSpecs)
                        }

                        ShowSpecsSheet(item, onDismissRequest)
                    }

                    val onClickWith = remember(showSpecs) {
                        TraceProductOutlinedClick(showSpecs)
                    }
                    OutlinedButton(onClick = onClickWith) {
                        TraceProductButtonContent(context, item)
                    }
                }
            }

        }

    }
}
