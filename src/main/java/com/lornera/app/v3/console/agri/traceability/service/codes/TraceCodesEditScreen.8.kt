/*
 * Builds the error view for a failed trace batch page and wires its taps to a reload.
 * TraceBatchPageContent shows the message held in the current page state. When the batch message
 * is non-empty it also shows a retry button. The message and the button both go through
 * reloadTraceBatchAfterTip, which, like retryTraceBatchLoad, launches reloadTraceBatchPage on the
 * given scope. The page index, page state, message, loading and error values are all passed on as
 * state holders, so reloadTraceBatchPage works on the same state the screen reads.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.DefaultErrorWithRetryLayout
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.withButtonStyle
import com.alrezo.tornado.R
import com.zj.statelayout.PageStateData
import com.zj.statelayout.StateLayoutData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Page-state handling of the trace batch sheet: the error content it shows,
// and the retry actions it offers.
// Members used here but declared elsewhere in this file:
//   private fun traceBatchMessage(messageState: MutableState<String>): String
//   private fun currentPageState(pageState: MutableState<PageStateData>): PageStateData

@Composable
private fun TraceBatchPageContent(
    scope: CoroutineScope,
    model: TraceCodeEditViewModel,
    refreshState: UltraSwipeRefreshState,
    messageState: MutableState<String>,
    indexState: MutableIntState,
    pageState: MutableState<PageStateData>,
    loadingState: MutableState<Boolean?>,
    errorState: MutableState<String?>,
    it: StateLayoutData,
) {
    // The message comes from the tag of the current page state. If that tag is not a StateData, or
    // its tipText is null, the safe cast and elvis fall back to the fixed 加载异常 text. Tapping the
    // message reloads in the same way as the retry button.
    DefaultErrorWithRetryLayout(
        modifier = Modifier.fillMaxSize(),
        errorText = {
            Text(
                text = (currentPageState(pageState).tag as? StateData)?.tipText ?: "加载异常",
                modifier = Modifier.padding(horizontal = 10.dp),
                color = colorResource(id = R.color.grey_v3),
                textAlign = TextAlign.Center,
                fontSize = 20.sp
            )
        },
        onErrorTextClick = {
            reloadTraceBatchAfterTip(
                scope = scope,
                indexState = indexState,
                model = model,
                refreshState = refreshState,
                pageState = pageState,
                messageState = messageState,
                loadingState = loadingState,
                errorState = errorState,
            )
        },
        tipText = if (traceBatchMessage(messageState).isNotEmpty()) {
            {
                // Composed only when traceBatchMessage returns non-empty text. For example, a
                // message of 网络异常 produces this button, while an empty string sends null instead
                // and the tip slot stays empty.
                Text(
                    text = "重试",
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .then(
                            Modifier
                                .clickable {
                                    // Same reload as tapping the error text. The top padding is
                                    // applied before clickable, so it lies outside the tap area.
                                    // The minimum width and button style are applied after
                                    // clickable, so the tap area spans the full styled button.
                                    reloadTraceBatchAfterTip(
                                        scope = scope,
                                        indexState = indexState,
                                        model = model,
                                        refreshState = refreshState,
                                        pageState = pageState,
                                        messageState = messageState,
                                        loadingState = loadingState,
                                        errorState = errorState,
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
            // No retry button is composed here, so tapping the message is the only reload path
            // this layout offers.
            null
        },
    )
}

/**
 * 页面状态布局回调：重新拉码。
 * @param scope 协程作用域。
 * @param indexState 当前页码。
 * @param model 追溯码编辑页面 ViewModel。
 * @param refreshState 下拉刷新状态。
 * @param pageState 页面状态。
 * @param messageState 提示文案状态。
 * @param loadingState 加载状态。
 * @param errorState 错误文案状态。
 * @param it 回调传入的页面状态（未使用）。
 */
private fun retryTraceBatchLoad(
    scope: CoroutineScope,
    indexState: MutableIntState,
    model: TraceCodeEditViewModel,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    messageState: MutableState<String>,
    loadingState: MutableState<Boolean?>,
    errorState: MutableState<String?>,
    it: PageStateData,
) {
    // launch returns at once, so the state-layout callback is not held up by the reload. Each call
    // starts its own coroutine, whose lifetime follows that of scope.
    scope.launch {
        // The page index is passed as the MutableIntState holder, not its int value, so
        // reloadTraceBatchPage reads whatever index is current when the coroutine runs.
        reloadTraceBatchPage(
            pageIndex = indexState,
            model = model,
            refreshState = refreshState,
            pageState = pageState,
            messageState = messageState,
            loadingState = loadingState,
            errorState = errorState,
        )
    }
}

/**
 * 点击错误文案或“重试”按钮：重新拉码。
 * @param scope 协程作用域。
 * @param indexState 当前页码。
 * @param model 追溯码编辑页面 ViewModel。
 * @param refreshState 下拉刷新状态。
 * @param pageState 页面状态。
 * @param messageState 提示文案状态。
 * @param loadingState 加载状态。
 * @param errorState 错误文案状态。
 */
private fun reloadTraceBatchAfterTip(
    scope: CoroutineScope,
    indexState: MutableIntState,
    model: TraceCodeEditViewModel,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    messageState: MutableState<String>,
    loadingState: MutableState<Boolean?>,
    errorState: MutableState<String?>,
) {
    // Compose click lambdas are plain non-suspending functions, so the reload is started in a
    // coroutine here instead of being run inside the handler.
    scope.launch {
        // Takes the same arguments as retryTraceBatchLoad, so a tap and a state-layout retry
        // reload the page in the same way.
        reloadTraceBatchPage(
            pageIndex = indexState,
            model = model,
            refreshState = refreshState,
            pageState = pageState,
            messageState = messageState,
            loadingState = loadingState,
            errorState = errorState,
        )
    }
}
