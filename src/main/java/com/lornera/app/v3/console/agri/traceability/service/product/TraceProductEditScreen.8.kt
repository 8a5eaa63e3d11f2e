/*
 * Builds the variety picker sheet's body for the product edit screen. It has two halves: an error
 * view with an optional retry button, and a swipe-refresh list of varieties. Both share the same
 * state holders: the variety list, page state, error message, sheet flag and reload counter. They
 * hand them to the launch helpers, which start the matching suspend loader (reload, retry, refresh
 * or load more) in the caller's scope. Picking a row writes the choice into the model's form and
 * then calls onDismiss.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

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
import androidx.compose.runtime.remember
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
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.size
import com.lornera.app.http.model.api.agri.farm.basic.Common_variety

/** 加载失败时的提示与重试内容。 */
@Composable
private fun VarietySheetStateContent(
    scope: CoroutineScope,
    model: TraceProductEditViewModel,
    refreshState: UltraSwipeRefreshState,
    reloadCounter: MutableIntState,
    varietyList: MutableState<List<Common_variety>?>,
    pageState: MutableState<PageStateData>,
    errorMessage: MutableState<String>,
    showSheet: MutableState<Boolean>,
) {
    // The retry button is only offered while an error message is present
    val retryContent: (@Composable () -> Unit)? = if (errorMessageState(errorMessage).isNotEmpty()) {
        {
            // The retry button is the text itself made clickable, with a minimum width of 80dp. It
            // starts retryVarietyLoad, which is a different path from the layout's own onRetry
            // below.
            Text(
                text = "重试",
                modifier = Modifier
                    .padding(top = 20.dp)
                    .then(
                        Modifier
                            .clickable {
                                launchVarietyRetry(
                                    scope, reloadCounter, model, refreshState, varietyList, pageState, errorMessage, showSheet
                                )
                            }
                            .widthIn(min = 80.dp)
                            .withButtonStyle()
                    ),
                color = colorResource(id = R.color.black_v1),
                textAlign = TextAlign.Center
            )
        }
    } else {
        // With no error message the layout gets null as its retry slot, so no button is composed.
        null
    }

    // The tip comes from the page state's tag only when that tag is a StateData with a non-null
    // tipText. In any other case it falls back to "加载异常".
    DefaultErrorWithRetryLayout(
        modifier = Modifier.fillMaxSize(),
        tip = {
            Text(
                text = (pageStateOf(pageState).tag as? StateData)?.tipText ?: "加载异常",
                modifier = Modifier.padding(horizontal = 10.dp),
                color = colorResource(id = R.color.grey_v3),
                textAlign = TextAlign.Center,
                fontSize = 20.sp
            )
        },
        onRetry = {
            launchVarietyReload(
                scope, reloadCounter, model, refreshState, varietyList, pageState, errorMessage, showSheet
            )
        },
        retry = retryContent
    )
}

/**
 * Starts reloadVarieties in the given scope and returns at once. The Job is not kept, so nothing
 * here cancels or merges repeated calls, and the coroutine lives as long as the scope does.
 */
private fun launchVarietyReload(
    scope: CoroutineScope,
    reloadCounter: MutableIntState,
    model: TraceProductEditViewModel,
    refreshState: UltraSwipeRefreshState,
    varietyList: MutableState<List<Common_variety>?>,
    pageState: MutableState<PageStateData>,
    errorMessage: MutableState<String>,
    showSheet: MutableState<Boolean>
) {
    scope.launch {
        reloadVarieties(
            reloadCounter, model, refreshState, varietyList, pageState, errorMessage, showSheet
        )
    }
}

/**
 * Same as launchVarietyReload, but it runs retryVarietyLoad with the same state holders.
 */
private fun launchVarietyRetry(
    scope: CoroutineScope,
    reloadCounter: MutableIntState,
    model: TraceProductEditViewModel,
    refreshState: UltraSwipeRefreshState,
    varietyList: MutableState<List<Common_variety>?>,
    pageState: MutableState<PageStateData>,
    errorMessage: MutableState<String>,
    showSheet: MutableState<Boolean>
) {
    scope.launch {
        retryVarietyLoad(
            reloadCounter, model, refreshState, varietyList, pageState, errorMessage, showSheet
        )
    }
}

/** 品种列表与下拉刷新容器。 */
@Composable
private fun VarietyRefreshContent(
    varietyList: MutableState<List<Common_variety>?>,
    showSheet: MutableState<Boolean>,
    model: TraceProductEditViewModel,
    pageState: MutableState<PageStateData>,
    errorMessage: MutableState<String>,
    scope: CoroutineScope,
    reloadCounter: MutableIntState,
    refreshState: UltraSwipeRefreshState,
    onDismiss: () -> Unit,
    selectedVariety: State<Common_variety?>
) {
    // The grey background fills the whole refresh area, so the space behind the header and footer
    // indicators matches the list.
    val modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.grey_v2))

    // The refresh and load-more lambdas are remembered only against scope, model and refreshState.
    // The other holders they capture are read when the lambda runs, so new values are seen, but
    // handing in a different holder object would not rebuild the lambda.
    UltraSwipeRefresh(
        state = refreshState,
        onRefresh = remember(scope, model, refreshState) {
            { launchRefresh(scope, reloadCounter, model, refreshState, varietyList, pageState, errorMessage, showSheet) }
        },
        onLoadMore = remember(scope, model, refreshState) {
            { launchLoadMore(scope, reloadCounter, model, refreshState, varietyList, pageState, errorMessage, showSheet) }
        },
        modifier = modifier,
        refreshEnabled = varietyList.value != null,
        loadMoreEnabled = varietyList.value != null,
        headerIndicator = { ClassicRefreshHeader(it) },
        footerIndicator = {
            if (sheetOpenFlag(showSheet)) ClassicRefreshFooter(it) else DefaultNoMoreRefreshFooter()
        }
    ) {
        // Rows are 1dp apart over the same grey background, which draws thin grey dividers between
        // them. The 50dp bottom padding lets the last row scroll clear of the footer.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.grey_v2))
                .navigationBarsPadding(),
            contentPadding = PaddingValues(bottom = 50.dp),
            verticalArrangement = Arrangement.spacedBy(1.dp)
        ) {
            // Until the first load fills the list it is null, and orEmpty turns that into zero
            // rows. In that state refresh and load-more are also disabled, while an empty but
            // non-null list keeps both gestures on.
            val list = varietyListState(varietyList).orEmpty()
            // Rows are built by index over the snapshot taken just above, so a list replaced
            // mid-composition does not change this pass.
            items(list.size) { index ->
                val item = list[index]
                // A row is selected when its id equals the current selection's id. It is marked
                // removed when any entry in model.tracebacklist has the same varietyId, which
                // scans that list once per row. On click the choice is written to the form before
                // onDismiss, so the selection is already set when the sheet closes.
                VarietyRow(
                    item = item,
                    isSelected = item.id == selectedVariety.value?.id,
                    isRemoved = model.tracebacklist.any { it.varietyId == item.id },
                    onClick = {
                        model.form.variety.value = item
                        onDismiss()
                    }
                )
            }
        }
    }
}

/**
 * Starts loadMoreVarieties in the scope without keeping the Job. This is what the list's load-more
 * gesture triggers.
 */
private fun launchLoadMore(
    scope: CoroutineScope,
    reloadCounter: MutableIntState,
    model: TraceProductEditViewModel,
    refreshState: UltraSwipeRefreshState,
    varietyList: MutableState<List<Common_variety>?>,
    pageState: MutableState<PageStateData>,
    errorMessage: MutableState<String>,
    showSheet: MutableState<Boolean>
) {
    scope.launch {
        loadMoreVarieties(reloadCounter, model, refreshState, varietyList, pageState, errorMessage, showSheet)
    }
}

/**
 * Starts refreshVarieties in the scope without keeping the Job. This is what the list's
 * pull-to-refresh gesture triggers.
 */
private fun launchRefresh(
    scope: CoroutineScope,
    reloadCounter: MutableIntState,
    model: TraceProductEditViewModel,
    refreshState: UltraSwipeRefreshState,
    varietyList: MutableState<List<Common_variety>?>,
    pageState: MutableState<PageStateData>,
    errorMessage: MutableState<String>,
    showSheet: MutableState<Boolean>
) {
    scope.launch {
        refreshVarieties(reloadCounter, model, refreshState, varietyList, pageState, errorMessage, showSheet)
    }
}
