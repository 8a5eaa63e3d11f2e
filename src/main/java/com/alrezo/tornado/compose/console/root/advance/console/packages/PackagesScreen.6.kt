/*
 * Shows the tenant package list with pull-to-refresh and load-more, inside a box that has a
 * back-to-top button. A refresh or load-more gesture launches a view model call on the given
 * coroutine scope. The call receives the shared mutable states, such as the filter panel, the
 * enabled-only flag, the needRefresh flag and the swipe state. The rows come from the packageList
 * state, and each row is drawn by PackagesListItemContent. Tapping anywhere on the list hides the
 * soft keyboard.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.BoxWithBackToTopButton
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.model.api.console.Tenant_package
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no state of its own: it reads the State arguments and passes the MutableState arguments on
 * to the view model, which can change them.
 */
@Composable
private fun packagesListScreenBox(
    lazyListState: LazyListState,
    swipeRefreshState: UltraSwipeRefreshState,
    coroutineScope: CoroutineScope,
    packagesViewModel: PackagesViewModel,
    noMoreData: State<Boolean>,
    packageList: State<List<Tenant_package>?>,
    isLoading: State<Boolean>,
    keywordState: MutableState<String>,
    showFilterPanel: MutableState<Boolean>,
    onlyEnabled: MutableState<Boolean>,
    needRefresh: MutableState<Boolean>,
    focusManager: SoftwareKeyboardController?,
    currentLoadingState: LoadingState,
    onClick: (Tenant_package) -> Unit,
    showPopupMessage: State<Boolean>,
) {
    // The same lazyListState drives both the back-to-top button and the LazyColumn below, so the
    // button scrolls this list.
    BoxWithBackToTopButton(
        lazyListState = lazyListState,
    ) {
        // Pull-to-refresh is enabled when not loading, or when a keyword is typed. For example,
        // loading with an empty keyword disables it, while keyword "ab" enables it even during a
        // load. The header indicator is empty, and load-more is always enabled.
        UltraSwipeRefresh(
            state = swipeRefreshState,
            onRefresh = {
                swipeRefreshState.isRefreshing = true
                coroutineScope.launch {
                    // isRefreshing is set to true before the launch, so the indicator shows at
                    // once while the suspend call runs.
                    packagesViewModel.refresh(
                        showFilterPanel,
                        onlyEnabled,
                        swipeRefreshState,
                        needRefresh,
                        lazyListState,
                    )
                }

            },
            onLoadMore = {
                coroutineScope.launch {
                    // Receives the noMoreData and packageList states along with needRefresh and
                    // the swipe state.
                    packagesViewModel.loadMore(swipeRefreshState, noMoreData, needRefresh, packageList)
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.grey_v2)),
            refreshEnabled = !isLoading.value || keywordState.value.isNotEmpty(),
            loadMoreEnabled = true,
            headerIndicator = {
            },
            footerIndicator = {
                if (noMoreData.value) {
                    // Once noMoreData is true, the footer shows the no-more-data footer instead of
                    // the loading footer.
                    DefaultNoMoreRefreshFooter()
                } else {
                    ClassicRefreshFooter(it)
                }
            },
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = colorResource(id = R.color.grey_v2))
                    .pointerInput(Unit) {
                        //监听手指点击然后隐藏键盘的回调
                        detectTapGestures(onPress = {
                            focusManager?.hide()
                        })
                    },
                verticalArrangement = Arrangement.spacedBy(1.dp),
                state = lazyListState,
                contentPadding = PaddingValues(bottom = 90.dp),
            ) {
                // A null list counts as empty, so no rows are drawn.
                val data = packageList.value ?: emptyList()
                // Keys join id and valid, for example "7-true". A package whose valid flag flips
                // gets a new key and is treated as a new item. LazyColumn needs unique keys, so no
                // two entries may share both id and valid.
                items(
                    count = data.size,
                    key = {
                        data[it].run {
                            "${id}-${valid}"
                        }
                    },
                ) {
                    // Each row gets the scope, the view model and the loading and popup states,
                    // along with the same onClick callback.
                    PackagesListItemContent(
                        packages = data[it],
                        onClick = onClick,
                        coroutineScope = coroutineScope,
                        packagesViewModel = packagesViewModel,
                        currentLoadingState = currentLoadingState,
                        showPopupMessage = showPopupMessage,
                    )
                }
            }
        }
    }
}
