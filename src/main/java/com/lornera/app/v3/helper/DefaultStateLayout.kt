/*
 * Builds page-state data with default tags for each page state and wraps ComposeStateLayout with
 * default empty and error views and a tap that hides the soft keyboard. Callers turn a PageState
 * into PageStateData with obtain and pass it to DefaultStateLayout. Its default empty and error
 * slots cast the tag back to StateData to pick the tip text and decide whether to show retry.
 */
package com.lornera.app.v3.helper

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drake.softinput.hideSoftInput
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.zj.statelayout.ComposeStateLayout
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import com.zj.statelayout.StateLayoutData

/** Same as [PageState.obtain], with the page state as the first argument. */
@JvmName("obtainFor")
fun obtain(pageState: PageState, stateData: StateData? = null): PageStateData = pageState.obtain(stateData)

/**
 * Builds the state data for this page state, using the passed StateData as the tag when given,
 * else a default per state; CONTENT keeps the tag as passed, so it may be null.
 */
fun PageState.obtain(
    stateData: StateData? = null
): PageStateData {
    // There is no else branch, so these four branches must cover every PageState value; a new
    // state would need its own branch before this compiles.
    return when (this) {
        // A StateData that is passed in is used as the tag unchanged; only null, or an omitted
        // argument, selects the default for the state.
        PageState.LOADING -> PageStateData(
            state = this,
            tag = stateData ?: StateData.defaultLoadingData()
        )

        PageState.EMPTY -> PageStateData(
            state = this,
            tag = stateData ?: StateData.defaultEmptyData()
        )

        PageState.ERROR -> PageStateData(
            state = this,
            tag = stateData ?: StateData.defaultErrorData()
        )

        // A null tag is harmless here, because the default views read the tag with as? and fall
        // back to fixed text.
        PageState.CONTENT -> PageStateData(
            state = this,
            tag = stateData
        )
    }
}

/**
 * Wraps ComposeStateLayout with default empty and error views that read tipText from the tag when
 * it is a StateData, falling back to fixed text.
 */
@Composable
fun DefaultStateLayout(
    modifier: Modifier = Modifier,
    pageStateData: PageStateData,
    onRetry: ((pageStateData: PageStateData) -> Unit)? = {},
    loading: @Composable ((StateLayoutData) -> Unit) = {},
    empty: @Composable ((StateLayoutData) -> Unit) = {
        DefaultEmptyWithRetryLayout(
            modifier = Modifier.fillMaxSize(),
            tip = {
                Text(
                    text = (pageStateData.tag as? StateData)?.tipText ?: "暂无数据",
                    color = colorResource(id = R.color.grey_v3)
                )
            },
            onRetry = if (onRetry != null && (pageStateData.tag as? StateData)?.canRetry == true) {
                { onRetry.invoke(pageStateData) }
            } else {
                // The empty view offers retry only when a callback exists and the tag's canRetry
                // is true; a tag of another type or null hides it.
                null
            },
        )
    },
    error: @Composable ((StateLayoutData) -> Unit) = {
        DefaultErrorWithRetryLayout(
            modifier = Modifier.fillMaxSize(),
            tip = {
                Text(
                    text = (pageStateData.tag as? StateData)?.tipText ?: "加载异常",
                    color = colorResource(id = R.color.grey_v3),
                    modifier = Modifier.padding(horizontal = 10.dp),
                    textAlign = TextAlign.Center,
                    fontSize = 20.sp
                )
            },
            onRetry = if (onRetry != null) {
                { onRetry.invoke(pageStateData) }
            } else {
                // The error view offers retry whenever a callback exists, ignoring canRetry.
                null
            },
        )
    },
    content: @Composable (() -> Unit) = {},
) {
    // Keyed on context so the click lambda is rebuilt only when the context changes.
    val context = LocalContext.current
    // Tapping the layout hides the soft keyboard of the hosting activity
    val onClick = remember(context) {
        {
            // getActivity can yield null, and the safe call then skips hiding, so a tap in a
            // context without an activity does nothing.
            context.getActivity()?.let {
                it.hideSoftInput()
            }
            // Explicit Unit keeps the lambda typed as returning Unit rather than the let result.
            Unit
        }
    }
    // A null onRetry is replaced by an empty lambda only for ComposeStateLayout, while the default
    // empty and error slots still see the null and hide their retry.
    ComposeStateLayout(
        modifier = modifier.clickableNoRipple {
            // The tap modifier wraps the whole layout, so it applies whichever state is currently
            // shown.
            onClick()
        },
        pageStateData = pageStateData,
        onRetry = onRetry ?: {},
        loading = loading,
        empty = empty,
        error = error,
        content = content
    )
}
