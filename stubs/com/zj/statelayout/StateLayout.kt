// Stand-in for the Compose StateLayout library (com.zj.statelayout, not served): shows the loading, empty,
// error or content slot for the page state it is given, and hands the slots a retry action.
package com.zj.statelayout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable

enum class PageState {
    LOADING,
    EMPTY,
    ERROR,
    CONTENT
}

/** The page state with an optional tag that the slots read (for example a tip text). */
data class PageStateData(val state: PageState = PageState.CONTENT, val tag: Any? = null) {
    val status: PageState get() = state
}

/** What a state slot receives: the current page state data and the retry action. */
class StateLayoutData(val pageStateData: PageStateData, val retry: () -> Unit) {
    val tag: Any? get() = pageStateData.tag
}

@Composable
fun ComposeStateLayout(
    modifier: Modifier = Modifier,
    pageStateData: PageStateData,
    onRetry: (PageStateData) -> Unit = {},
    loading: @Composable (StateLayoutData) -> Unit = {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    },
    empty: @Composable (StateLayoutData) -> Unit = {
        Box(Modifier.fillMaxSize().clickable { it.retry() }, contentAlignment = Alignment.Center) { Text("暂无数据") }
    },
    error: @Composable (StateLayoutData) -> Unit = {
        Box(Modifier.fillMaxSize().clickable { it.retry() }, contentAlignment = Alignment.Center) { Text("加载失败，点击重试") }
    },
    content: @Composable () -> Unit = {},
) {
    val data = StateLayoutData(pageStateData) { onRetry(pageStateData) }
    Box(modifier = modifier) {
        when (pageStateData.state) {
            PageState.LOADING -> loading(data)
            PageState.EMPTY -> empty(data)
            PageState.ERROR -> error(data)
            PageState.CONTENT -> content()
        }
    }
}

@Composable
fun StateLayout(
    pageStateData: PageStateData,
    modifier: Modifier = Modifier,
    onRetry: (PageStateData) -> Unit = {},
    content: @Composable () -> Unit,
) {
    ComposeStateLayout(modifier = modifier, pageStateData = pageStateData, onRetry = onRetry, content = content)
}
