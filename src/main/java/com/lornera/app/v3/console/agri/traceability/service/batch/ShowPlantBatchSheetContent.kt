/*
 * Draws the plant batch sheet's body and drives its paging. ShowPlantBatchSheetLambda21 lays out
 * the title row, a search field bound to the keyword holder, and a DefaultStateLayout that chooses
 * the error layout or the swipe-refresh list from pageState. Retry and pull-to-refresh go through
 * refreshPlantBatches, which sets the page to 1. Load-more goes through loadMorePlantBatches,
 * which increments the page. Both launch loadPlantBatches on the sheet's scope with the same
 * shared holders. Each row comes from plantBatchItemContent, which compares the picked batch's id
 * with the row's id and passes the model, the row's batch and onItemAction to
 * PickPlantBatchAndDismiss for its click.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import kotlinx.coroutines.launch
import com.lornera.app.v3.helper.TextFieldCopy
import com.lornera.app.v3.helper.DefaultStateLayout
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.draw.clip
import androidx.compose.ui.Alignment
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material.TextFieldDefaults
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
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
        retry = if (((pageState.value.tag as? StateData)?.tipText ?: "加载异常").isNotEmpty()) {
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
            // With an empty error tip no retry button is shown; onRetry is still passed, so whether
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
    listState: State<Agri_batch?>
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

// 种植批次选择弹窗的内容：标题栏、搜索框与批次列表
@Composable
internal fun ShowPlantBatchSheetLambda21(
    modifier: Modifier,
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    softwareKeyboardController: SoftwareKeyboardController?,
    scope: CoroutineScope,
    varietyId: Int?,
    model: TraceBatchEditViewModel,
    refreshState: UltraSwipeRefreshState,
    onDismissRequest: () -> Unit,
    keyword: MutableState<String>,
    pageState: MutableState<PageStateData>,
    page: MutableIntState,
    batches: MutableState<List<Agri_batch>?>,
    hasMore: MutableState<Boolean>,
    pickPlantBatch: State<Agri_batch?>,
) {
    // The clip comes before the background, so the white fill is cut to the rounded top corners;
    // swapping the two would paint square corners behind the clip.
    Column(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(colorResource(R.color.white))
    ) {
        // The close button calls onDismissRequest directly, the same callback that the dialog
        // receives, so both ways of closing run the caller's one handler.
        ListItem(
            headlineContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // maxLines = 1 keeps the title on one line, so the header row keeps a fixed
                    // height.
                    Text("选择种植批次", fontSize = 16.sp, maxLines = 1)
                }
            },
            trailingContent = {
                IconButton(onClick = { onDismissRequest() }) {
                    Icon(
                        painterResource(id = R.drawable.ic_baseline_close_24),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        )
        // Every keystroke writes the keyword, which restarts the search from the first page
        TextFieldCopy(
            value = keyword.value,
            onValueChange = { keyword.value = it },
            modifier = Modifier
                .offset(y = (-5).dp)
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .height(40.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { if (!it.isFocused) softwareKeyboardController?.hide() },
            placeholder = { Text("搜索", fontSize = 14.sp) },
            singleLine = true,
            trailingIcon = {
                if (keyword.value.isNotEmpty()) {
                    // Clearing sets the keyword to an empty string. That changes the sheet's
                    // effect key, which reloads from page 1 with an empty keyword, but only when a
                    // variety id exists.
                    IconButton(onClick = { keyword.value = "" }) {
                        Icon(painterResource(R.drawable.ic_clear_black_24dp), "Clear text")
                    }
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus(true) }),
            shape = RoundedCornerShape(50),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = colorResource(id = R.color.carbon_grey_200),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            contentPadding = PaddingValues(vertical = 4.dp, horizontal = 16.dp)
        )
        // Every branch receives varietyId in the index parameter and the keyword holder in the
        // tipText parameter. A retry therefore searches the same variety with the current text,
        // and page, list and hasMore are the holders that the sheet's effect also writes.
        DefaultStateLayout(
            pageStateData = pageState.value,
            onRetry = { refreshPlantBatches(scope, page, varietyId, model, refreshState, pageState, keyword, batches, hasMore) },
            error = { plantBatchErrorContent(scope, varietyId, model, refreshState, keyword, page, pageState, batches, hasMore) },
            content = {
                plantBatchRefreshContent(
                    refreshState, scope, varietyId, model, batches, page, pageState, keyword, hasMore,
                    onDismissRequest, pickPlantBatch
                )
            }
        )
    }
}

// Restarts the plant batches from the first page
private fun refreshPlantBatches(
    scope: CoroutineScope,
    pageNum: MutableIntState,
    index: Int?,
    model: TraceBatchEditViewModel,
    swipeState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    tipText: MutableState<String>,
    batches: MutableState<List<Agri_batch>?>,
    footerFlag: MutableState<Boolean>
) {
    // Setting the page inside the launched coroutine, just before the load, means the load always
    // reads page 1, even if a load-more changed the page earlier.
    scope.launch {
        pageNum.intValue = 1
        // No batch list is cleared here, so the rows loaded before stay on screen until
        // loadPlantBatches writes its result.
        loadPlantBatches(index, model, swipeState, pageNum, pageState, tipText, batches, footerFlag)
    }
}

/**
 * Advances paging by one page and loads it with the same variety, keyword and holders as
 * refreshPlantBatches.
 */
private fun loadMorePlantBatches(
    scope: CoroutineScope,
    pageNum: MutableIntState,
    index: Int?,
    model: TraceBatchEditViewModel,
    swipeState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    tipText: MutableState<String>,
    batches: MutableState<List<Agri_batch>?>,
    footerFlag: MutableState<Boolean>
) {
    scope.launch {
        // The increment happens before the load, so the request is for the next page. For example,
        // after page 1 has been shown, one load-more sets the page to 2 and loads page 2.
        pageNum.intValue++
        loadPlantBatches(index, model, swipeState, pageNum, pageState, tipText, batches, footerFlag)
    }
}

// One plant batch row: name, batch number and land; tinted while picked, a tap picks it and
// closes the sheet.
private fun plantBatchItemContent(
    list: List<Agri_batch>,
    model: TraceBatchEditViewModel,
    onItemAction: () -> Unit,
    listState: State<Agri_batch?>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = list[index]
    ListItem(
        modifier = Modifier.clickable(onClick = PickPlantBatchAndDismiss(model, item, onItemAction)).animateItem(),
        headlineContent = { Text(text = item.info.name.orEmpty(), maxLines = 1) },
        supportingContent = {
            Text(
                text = listOfNotNull(item.info.batchNo, item.info.landName).joinToString(" · "),
                color = colorResource(R.color.grey_v3)
            )
        },
        colors = ListItemDefaults.colors(
            containerColor = if (listState.value?.id == item.id) colorResource(R.color.green_v5).copy(alpha = 0.1f)
            else colorResource(R.color.white)
        ),
    )
}
