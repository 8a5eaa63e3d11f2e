package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.DefaultErrorWithRetryLayout
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.withButtonStyle
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope
import com.lornera.app.http.model.api.agri.farm.batch.Agri_batch
import com.zj.statelayout.PageStateData

// Error layout of the plant batch sheet with its retry actions.
@Composable
private fun plantBatchErrorContent(
    scope: CoroutineScope,
    index: Int?,
    model: TraceBatchEditViewModel,
    swipeState: UltraSwipeRefreshState,
    tipText: MutableState<String>,
    pageNum: MutableIntState,
    pageState: MutableState<PageStateData>,
    batches: MutableState<List<Agri_batch>?>,
    footerFlag: MutableState<Boolean>
) {
    // The tip falls back to a fixed text when the page state tag is not a StateData or carries no
    // tip text.
    DefaultErrorWithRetryLayout(
        modifier = Modifier.fillMaxSize(),
        tip = {
            val tip = (pageState.value.tag as? StateData)?.tipText ?: "加载异常"
            Text(
                text = tip,
                modifier = Modifier.padding(horizontal = 10.dp),
                color = colorResource(R.color.grey_v3),
                textAlign = TextAlign.Center,
                fontSize = 20.sp
            )
        },
        onRetry = { refreshPlantBatches(scope, pageNum, index, model, swipeState, pageState, tipText, batches, footerFlag) },
        // The retry button is only shown when there is a tip text.
        retryContent = if (tipText.value.isNotEmpty()) {
            {
                // The button and onRetry both start a refresh with the same arguments, so both
                // reload from the same paging state.
                Text(
                    text = "重试",
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .then(
                            Modifier
                                .clickable { refreshPlantBatches(scope, pageNum, index, model, swipeState, pageState, tipText, batches, footerFlag) }
                                .widthIn(min = 80.dp)
                                .withButtonStyle()
                        ),
                    color = colorResource(R.color.black_v1),
                    textAlign = TextAlign.Center
                )
            }
        } else {
            // With an empty tipText no retry button is shown; onRetry is still passed, so whether
            // a retry remains reachable depends on the error layout.
            null
        }
    )
}

// Swipe-refresh list of the plant batch sheet with its footer.
@Composable
private fun plantBatchRefreshContent(
    swipeState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    index: Int?,
    model: TraceBatchEditViewModel,
    batches: MutableState<List<Agri_batch>?>,
    pageNum: MutableIntState,
    pageState: MutableState<PageStateData>,
    tipText: MutableState<String>,
    footerFlag: MutableState<Boolean>,
    onItemAction: () -> Unit,
    listState: State<*>
) {
    // Pull-to-refresh and load-more both require a non-null batch list, so an unloaded sheet
    // cannot start paging from the gesture alone.
    UltraSwipeRefresh(
        state = swipeState,
        onRefresh = { refreshPlantBatches(scope, pageNum, index, model, swipeState, pageState, tipText, batches, footerFlag) },
        onLoadMore = { loadMorePlantBatches(scope, pageNum, index, model, swipeState, pageState, tipText, batches, footerFlag) },
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.grey_v2)),
        refreshEnabled = batches.value != null,
        loadMoreEnabled = batches.value != null,
        headerIndicator = {
            ClassicRefreshHeader(it)
        },
        footerIndicator = {
            if (footerFlag.value) {
                // footerFlag set means more pages may follow, so the classic load-more footer is
                // shown.
                ClassicRefreshFooter(it)
            } else {
                // Once footerFlag is cleared the footer only reports that there is nothing more,
                // while load-more stays enabled as long as the list is non-null.
                DefaultNoMoreRefreshFooter()
            }
        },
        content = {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.grey_v2))
                    .navigationBarsPadding(),
                contentPadding = PaddingValues(bottom = 50.dp),
                verticalArrangement = Arrangement.spacedBy(1.dp)
            ) {
                // A null batch list renders as an empty list here; refresh and load-more stay
                // disabled until a first load has set it.
                val list = batches.value ?: emptyList()
                // Items have no key and a null content type, so rows are matched by position and a
                // refresh that reorders batches reuses composition by index.
                items(
                    count = list.size,
                    key = null,
                    contentType = { null },
                    itemContent = plantBatchItemContent(
                        list = list,
                        model = model,
                        onItemAction = onItemAction,
                        listState = listState
                    )
                )
            }
        }
    )
}
