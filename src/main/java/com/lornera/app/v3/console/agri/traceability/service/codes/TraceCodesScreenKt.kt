/*
 * Renders the trace-code list header as two top bars stacked in the same slot. Each bar sits in
 * its own AnimatedVisibility keyed to opposite values of isSearchingState, so one bar is settled
 * on screen while the other animates out. The title bar reads permissions from the view model and
 * opens search by setting model.showSearch. The search bar hands the keyword, paging, list,
 * refresh and picked product and batch states to KeywordField, and it hands cancellation to
 * onCancelSearch.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import android.content.Context
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.console.PermissionTitle
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontIconfont
import kotlinx.coroutines.CoroutineScope
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.agri.trace.Trace_code
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

// 溯源码界面

/** 溯源码列表的顶部栏: 普通标题栏与搜索栏之间切换. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TraceCodesListTopBar(
    isSearchingState: State<Boolean>,
    model: TraceCodesViewModel,
    backPressedDispatcherOwner: OnBackPressedDispatcherOwner?,
    onCreate: () -> Unit,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    coroutineScope: CoroutineScope,
    lazyListState: LazyListState,
    swipeRefreshState: UltraSwipeRefreshState,
    focusRequester: FocusRequester,
    searchInputState: MutableState<String>,
    pageState: MutableState<PageStateData>,
    valid: MutableState<ValidModel>,
    pickedProduct: MutableState<Trace_product?>,
    pickedBatch: MutableState<Trace_batch?>,
    context: Context,
    codes: State<List<Trace_code>?>,
) {
    // Shown while not searching. It only fades, so during a switch both bars briefly overlap in
    // the same place.
    AnimatedVisibility(
        visible = !isSearchingState.value,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        TopAppBar(
            title = {
                PermissionTitle(permission = model.permission)
            },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(onClick = { backPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }) {
                    // Back goes through the dispatcher, so any registered back callbacks run. With
                    // a null owner or dispatcher the tap does nothing.
                    Text(text = "←")
                }
            },
            actions = {
                IconButton(onClick = { model.showSearch.value = true }) {
                    // Search is opened by setting model.showSearch, while this composable itself
                    // reads isSearchingState, not that flag.
                    Icon(imageVector = Icons.Filled.Search, contentDescription = "search")
                }
                // 有新建权限时显示新建按钮.
                if (model.permission.curd?.contains("c") == true) {
                    // A null curd makes the check false, so the button is hidden exactly as if the
                    // "c" permission were missing. What creation does is left to the caller's
                    // onCreate.
                    IconButton(onClick = { onCreate() }) {
                        Text(text = "+")
                    }
                }
            },
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(R.color.white))
        )
    }
    // Shown only while searching. The slide lambda receives the bar's full height and negates it,
    // so a bar 64 px tall enters from y = -64, dropping in from above, and leaves the same way.
    AnimatedVisibility(
        visible = isSearchingState.value,
        enter = fadeIn() + slideInVertically { -it },
        exit = fadeOut() + slideOutVertically { -it }
    ) {
        // Cancel is a plain clickable Text rather than an IconButton.
        // minimumInteractiveComponentSize pads it to the standard touch target, and the tap
        // delegates to onCancelSearch with the focus manager, model, keyword and page state.
        TopAppBar(
            title = {
                KeywordField(
                    focusManager = focusManager,
                    viewModel = model,
                    scope = coroutineScope,
                    keyword = searchInputState,
                    pageState = pageState,
                    listState = lazyListState,
                    pickedProduct = pickedProduct,
                    valid = valid,
                    pickedBatch = pickedBatch,
                    refreshState = swipeRefreshState,
                    keywordFocusRequester = focusRequester,
                    keyboardController = keyboardController,
                )
            },
            modifier = Modifier.fillMaxWidth(),
            actions = {
                Text(
                    text = "取消",
                    modifier = Modifier
                        .minimumInteractiveComponentSize()
                        .clickableNoRipple(onClick = {
                            onCancelSearch(focusManager, model, searchInputState, pageState)
                        }),
                    color = colorResource(R.color.grey_v1),
                    fontFamily = FontFamily(getFontIconfont(context))
                )
            },
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(R.color.white))
        )
        // The effect lives inside the visibility content, which leaves composition when hidden.
        // Keyed on Unit, it therefore reruns each time the search bar reappears, not just once per
        // screen.
        LaunchedEffect(Unit) {
            // Runs after composition, when the KeywordField that was handed this requester has
            // already been composed.
            focusRequester.requestFocus()
            // Focus comes first because the soft keyboard attaches to the focused text input. A
            // null controller skips only the keyboard step.
            keyboardController?.show()
        }
    }
}
