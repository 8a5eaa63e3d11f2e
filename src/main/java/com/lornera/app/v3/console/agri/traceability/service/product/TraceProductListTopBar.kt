package com.lornera.app.v3.console.agri.traceability.service.product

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.v3.console.PermissionTitle
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope

/** Top bar of the product list: the plain title bar and the search bar swap on showSearch. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TraceProductListTopBar(
    showSearch: State<Boolean>,
    model: TraceProductViewModel,
    backPressedDispatcherOwner: OnBackPressedDispatcherOwner?,
    onCreate: () -> Unit,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    scope: CoroutineScope,
    listState: LazyListState,
    refreshState: UltraSwipeRefreshState,
    focusRequester: FocusRequester,
    keyword: MutableState<String>,
    pageState: MutableState<PageStateData>,
    valid: MutableState<ValidModel>,
    @Suppress("UNUSED_PARAMETER") context: Context,
    list: State<List<Trace_product>?>,
) {
    // Only shown while showSearch is false. The search action writes model.showSearch, not this
    // parameter, so the bars swap only if the caller's showSearch reads that same value. During
    // the switch both bars can be composed while one animates out.
    AnimatedVisibility(visible = !showSearch.value, enter = fadeIn(), exit = fadeOut()) {
        TopAppBar(
            title = { PermissionTitle(permission = model.permission) },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(onClick = { backPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }) {
                    // Back goes through the dispatcher, so any registered back callbacks run
                    // first. With no owner, the tap does nothing.
                    Text(text = "←")
                }
            },
            actions = {
                IconButton(onClick = { model.showSearch.value = true }) {
                    Icon(imageVector = Icons.Filled.Search, contentDescription = "search")
                }
                // 有新建权限时显示新建按钮.
                if (model.permission.curd?.contains("c") == true) {
                    // This is a substring test on curd, so any value containing "c" shows the
                    // button. A null curd hides it.
                    IconButton(onClick = { onCreate() }) {
                        Text(text = "+")
                    }
                }
            },
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(R.color.white))
        )
    }
    // The lambda returns minus the full bar height, so the bar slides in from just above its final
    // place and leaves the same way.
    AnimatedVisibility(
        visible = showSearch.value,
        enter = fadeIn() + slideInVertically { -it },
        exit = fadeOut() + slideOutVertically { -it }
    ) {
        // The cancel text is the only exit shown on this bar. It hands the focus manager, keyword,
        // list and page state to traceProductListScreenClearSearch.
        TopAppBar(
            title = {
                searchField(
                    focusManager, model, scope, listState, refreshState, focusRequester,
                    keyboardController, keyword, pageState, valid
                )
            },
            modifier = Modifier.fillMaxWidth(),
            actions = {
                Text(
                    text = "取消",
                    modifier = Modifier
                        .minimumInteractiveComponentSize()
                        .clickableNoRipple(onClick = {
                            traceProductListScreenClearSearch(focusManager, model, keyword, list, pageState)
                        }),
                    color = colorResource(R.color.grey_v1),
                )
            },
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(R.color.white))
        )
        // Focus and keyboard are requested each time the search bar enters composition.
        LaunchedEffect(Unit) {
            // The effect runs after the composition is applied, so the field holding
            // focusRequester is attached by then. requestFocus throws IllegalStateException when
            // the requester is attached to no node. With a null controller, only focus is
            // requested.
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }
}
