/*
 * Builds page-state data and wraps ComposeStateLayout with default empty and error views. obtain
 * pairs a PageState with a StateData, filling in per-state defaults. DefaultStateLayout forwards
 * that data, the retry callback and the slot lambdas to ComposeStateLayout. The default empty and
 * error slots call onRetry with the current pageStateData. The error slot shows tipText when
 * pageStateData.tag is a StateData, otherwise a fixed message.
 */
package com.alrezo.tornado.compose.helper

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.zj.statelayout.ComposeStateLayout
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import com.zj.statelayout.StateLayoutData

/**
 * A null stateData is replaced only for loading, empty and error; e.g. PageState.EMPTY.obtain()
 * uses StateData.defaultEmptyData(), while obtain(custom) keeps custom.
 */
fun PageState.obtain(stateData: StateData? = null): PageStateData {
    return when (this) {
        PageState.LOADING -> {
            PageStateData(this, stateData ?: StateData.defaultLoadingData())
        }

        PageState.EMPTY -> {
            PageStateData(this, stateData ?: StateData.defaultEmptyData())
        }

        PageState.ERROR -> {
            PageStateData(this, stateData ?: StateData.defaultErrorData())
        }

        PageState.CONTENT -> {
            // CONTENT gets no default, so the StateData passed on may stay null.
            PageStateData(this, stateData)
        }
    }
}

/**
 * 默认StateLayout，添加默认的空视图和错误视图，其余一般不修改就行
 * */
@Composable
fun DefaultStateLayout(
    modifier: Modifier = Modifier,
    pageStateData: PageStateData,
    onRetry: (PageStateData) -> Unit = {},//数据重试点击回调
    loading: @Composable (data: StateLayoutData) -> Unit = {},
    empty: @Composable (data: StateLayoutData) -> Unit = {
        DefaultEmptyWithRetryLayout(
            modifier = Modifier.fillMaxSize(),
            onClick = remember(onRetry, pageStateData) { { onRetry(pageStateData) } }
        )
    },
    error: @Composable (data: StateLayoutData) -> Unit = {
        DefaultErrorWithRetryLayout(
            modifier = Modifier.fillMaxSize(),
            content = {
                val tipText = (pageStateData.tag as? StateData)?.tipText ?: "加载异常"
                Text(
                    text = tipText,
                    modifier = Modifier.padding(horizontal = 10.dp),
                    color = colorResource(id = R.color.grey_v3),
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            },
            onClick = remember(onRetry, pageStateData) { { onRetry.invoke(pageStateData) } }
        )
    },
    content: @Composable () -> Unit = {}//内容
) {
    // onRetry goes to ComposeStateLayout as well as to the default slots. Those slots remember
    // their click lambdas keyed on onRetry and pageStateData, so a new lambda is built only when
    // either changes.
    ComposeStateLayout(
        modifier,
        pageStateData,
        onRetry,
        { loading(it) },
        { empty(it) },
        { error(it) },
        content
    )
}
