/*
 * Shows the signed-in user's group chats as a list, with an overlay search bar, pull-down refresh,
 * paging at the bottom and whole-page loading, error and empty states. Every piece of UI state
 * comes from flows on GroupsViewModel. The screen only sends user actions back to the model and
 * writes null into its message and error flows after showing them. The list switches between the
 * full group list and search results based on isSearching. Paging starts either from the scroll
 * position or from the pull-up gesture. LaunchedEffects turn the model's loading flags back into
 * the refresh widget's indicator flags. GroupRowItem draws each row.
 */
package com.lornera.app.v3.chat.contacts

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.TextFieldCopy
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.obtain
import com.lornera.jim.model.GroupItemData
import com.alrezo.tornado.R
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

/**
 * 群组列表页面
 * 包含搜索功能支持
 */
@Composable
fun GroupsScreen(
    modifier: Modifier = Modifier,
    model: GroupsViewModel = viewModel(),
    onBack: () -> Unit, onGroupClick: (GroupItemData) -> Unit
) {
    // Collecting with the lifecycle stops updates while the screen is below STARTED, so
    // recomposition only happens for a visible screen.
    val groups by model.groups.collectAsStateWithLifecycle()
    val searchKeyword by model.searchKeyword.collectAsStateWithLifecycle()
    val isSearchActive by model.isSearchActive.collectAsStateWithLifecycle()
    val isSearching by model.isSearching.collectAsStateWithLifecycle()
    val isSearchLoading by model.isSearchLoading.collectAsStateWithLifecycle()
    val searchResults by model.searchResults.collectAsStateWithLifecycle()
    val isLoading by model.isLoading.collectAsStateWithLifecycle()
    val isLoadingMore by model.isLoadingMore.collectAsStateWithLifecycle()
    val hasMore by model.hasMore.collectAsStateWithLifecycle()
    val error by model.error.collectAsStateWithLifecycle()
    // Both message and error are also written to null by the effects below, so the model must
    // expose them as mutable state flows.
    val message by model.message.collectAsStateWithLifecycle()

    val listState = rememberLazyListState()
    val refreshState = rememberUltraSwipeRefreshState()
    val context = LocalContext.current
    val textFiledFocusRequester = remember { FocusRequester() }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // 检测是否需要加载更多
    val shouldLoadMore by remember {
        // derivedStateOf emits only when the boolean flips, so scrolling re-reads layout info
        // every frame but recomposes and restarts the load-more effect only on a change.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            // Worked example: with 20 items and a last visible index of 17, 17 >= 20 - 3 is true.
            // With an empty list, the index defaults to 0 and 0 >= -3, so the flag is also true
            // when nothing is loaded.
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
            val totalItems = layoutInfo.totalItemsCount

            (lastVisibleItem?.index ?: 0) >= totalItems - 3
        }
    }

    // 滚动到底部自动加载更多
    LaunchedEffect(shouldLoadMore, isLoading, isLoadingMore, hasMore) {
        // isSearching is read but is not one of the effect's keys. The check runs again only when
        // shouldLoadMore, isLoading, isLoadingMore or hasMore changes.
        if (shouldLoadMore && !isLoading && !isLoadingMore && hasMore && !isSearching) {
            // The same call is reachable from onLoadMore below. The !isLoadingMore guard here
            // keeps this path from starting a second page while one is in flight.
            model.loadMoreGroups()
        }
    }

    // 同步加载状态到 SwipeRefresh
    LaunchedEffect(isLoading) {
        // The pull-down indicator ends once the model reports it has finished loading, on success
        // or failure. onRefresh is what set it to true.
        if (!isLoading) {
            refreshState.isRefreshing = false
        }
    }

    LaunchedEffect(isLoadingMore) {
        // This mirrors the refresh case for the footer indicator, which onLoadMore sets to true
        // before asking for the next page.
        if (!isLoadingMore) {
            refreshState.isLoading = false
        }
    }

    // 显示消息
    LaunchedEffect(message) {
        // The toast is shown once and the flow is reset to null. Because of that reset, posting
        // the same text again later still changes the key and shows it again.
        message?.let {
            ToastUtil.showToast(it)
            model.message.value = null
        }
    }

    // 显示错误提示
    LaunchedEffect(error) {
        // When the list has content, the error becomes a toast and is cleared. When the list is
        // empty, the error is left set so the ERROR page state below keeps showing it with a retry
        // action.
        if (error != null && groups.isNotEmpty()) {
            ToastUtil.showToast(error)
            model.error.value = null
        }
    }

    // This is enabled only while the search bar is shown. At other times back presses pass to
    // other dispatcher callbacks, and onBack is reached only through the navigation icon.
    BackHandler(isSearchActive) {
        // 优先处理搜索状态的返回
        model.deactivateSearch()
    }

    // The Box stacks the search bar on top of the normal title bar, so the search bar hides the
    // normal one while visible instead of replacing it.
    Scaffold(modifier = modifier, topBar = {
        Box {
            // 普通标题栏
            TopAppBar(title = { Text("我的群聊") }, modifier = Modifier.fillMaxWidth(), navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
                }
            }, actions = {
                IconButton(onClick = model::activateSearch) {
                    // Tapping search only flips the model's search-active flag. The overlay below
                    // reacts to that flag.
                    Icon(painterResource(R.drawable.ic_outline_search_24), Modifier.size(24.dp), colorResource(R.color.black_v1))
                }
            }, windowInsets = WindowInsets.statusBars)

            // 搜索状态标题栏
            AnimatedVisibility(
                visible = isSearchActive,
                enter = fadeIn() + slideInVertically(
                    initialOffsetY = { -it }),
                exit = fadeOut() + slideOutVertically(
                    targetOffsetY = { -it }),
            ) {
                // The enter and exit offsets of -it move the bar by its own full height, so it
                // slides down from above the screen and back up.
                TopAppBar(
                    title = {
                        val keyword = searchKeyword
                        TextFieldCopy(value = keyword,
                            onValueChange = model::updateSearchKeyword,
                            modifier = Modifier.padding(end = 10.dp).fillMaxWidth().height(40.dp)
                                .focusRequester(
                                    textFiledFocusRequester
                                ),
                            placeholder = {
                                Text(text = "搜索")
                            },
                            singleLine = true,
                            shape = CircleShape, colors = TextFieldDefaults.textFieldColors(
                                backgroundColor = colorResource(
                                    R.color.carbon_grey_200
                                ), focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent
                            ), contentPadding = PaddingValues(
                                horizontal = 16.dp, vertical = 4.dp
                            ), trailingIcon = {
                                // 只有当有文本时才显示关闭按钮
                                if (searchKeyword.isNotEmpty()) {
                                    // The close icon appears only while the keyword is non-empty
                                    // and asks the model to clear the search.
                                    androidx.compose.material3.IconButton(onClick = model::clearSearch) {
                                        Icon(painterResource(R.drawable.ic_baseline_close_24), tint = colorResource(R.color.grey))
                                    }
                                }
                            })
                    },
                    modifier = Modifier.fillMaxWidth(),
                    actions = {
                        Text(
                            text = "取消",
                            modifier = Modifier.minimumInteractiveComponentSize()
                                .clickableNoRipple {
                                    // Cancel does the same thing as the system back button while
                                    // searching.
                                    model.deactivateSearch()
                                },
                            color = colorResource(R.color.grey_v1),
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        scrolledContainerColor = colorResource(
                            R.color.white
                        )
                    ),
                    windowInsets = WindowInsets.statusBars
                )

                // 显示时让输入框获取焦点并弹出软键盘
                LaunchedEffect(Unit) {
                    // Effects inside AnimatedVisibility content start each time that content
                    // enters composition, so focus is requested every time the bar opens. Focus is
                    // taken before the keyboard is shown so the keyboard is attached to this
                    // field.
                    textFiledFocusRequester.requestFocus()

                    softwareKeyboardController?.show()
                }
            }
        }
    }) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // 确定页面状态对应的 PageStateData
            val currentPageStateData = when {
                // Branches are tried in order and the first match wins. For example, with
                // isSearching true, groups empty and isLoading true, the result is the generic
                // LOADING page, not the search one.
                isLoading && groups.isEmpty() -> {
                    // 正在加载且没有数据，显示加载状态
                    PageState.LOADING.obtain()
                }

                // The error is passed as the tip text. This branch is reached only when nothing is
                // loading and no groups exist.
                error != null && groups.isEmpty() -> {
                    // 有错误且没有数据，显示错误状态
                    PageState.ERROR.obtain(
                        StateData.defaultErrorData(
                            tipTex = error
                        )
                    )
                }

                // This branch is reached only when neither the initial-load branch nor the error
                // branch matched.
                isSearching && isSearchLoading && searchResults.isEmpty() -> {
                    // 搜索中且没有结果，显示搜索加载状态
                    PageState.LOADING.obtain(
                        StateData.defaultLoadingData(
                            tipTex = "搜索中..."
                        )
                    )
                }

                // Here the search has finished loading but returned nothing, so the page shows an
                // empty state with a search-specific tip.
                isSearching && searchResults.isEmpty() -> {
                    // 搜索完成但没有结果，显示空状态
                    PageState.EMPTY.obtain(
                        StateData.defaultEmptyData(
                            tipTex = "暂无搜索结果"
                        )
                    )
                }

                // When not searching, an empty group list after loading with no error ends here.
                groups.isEmpty() -> {
                    // 没有数据（非搜索状态），显示空状态
                    PageState.EMPTY.obtain(
                        StateData.defaultEmptyData(
                            tipTex = "暂无群聊"
                        )
                    )
                }

                else -> {
                    // 有数据，显示正常内容
                    PageState.CONTENT.obtain()
                }
            }

            // 状态容器 - 处理各种页面状态
            DefaultStateLayout(
                modifier = Modifier.fillMaxSize(),
                pageStateData = currentPageStateData,
                onRetry = {
                    model.loadGroups()
                }) {
                // 根据搜索状态决定显示哪个列表
                val displayGroups = if (isSearching) searchResults else groups
                // The same refresh widget wraps either list. Its callbacks check isSearching
                // themselves, so a gesture during search only resets the indicator.
                UltraSwipeRefresh(
                    state = refreshState,
                    headerIndicator = { ClassicRefreshHeader(it) },
                    onRefresh = {
                        // 搜索模式下不刷新
                        if (isSearching) {
                            // The indicator is reset at once because no load starts in search
                            // mode, and the isLoading effect would never fire to clear it.
                            refreshState.isRefreshing = false
                        } else {
                            // 顶部下拉刷新
                            refreshState.isRefreshing = true
                            // The indicator stays on until the model's isLoading flag becomes
                            // false, which the effect above turns into isRefreshing = false.
                            model.loadGroups()
                        }
                    },
                    onLoadMore = {
                        // 没有更多数据时不加载
                        if (!hasMore) {
                            // Returning here leaves the footer as it is. With hasMore false the
                            // footer is the no-more variant anyway.
                            return@UltraSwipeRefresh
                        }
                        // 搜索模式下不加载更多
                        if (isSearching) {
                            // loadMoreEnabled is already false while searching, so this check is a
                            // second guard that also clears any indicator left running.
                            refreshState.isLoading = false
                            return@UltraSwipeRefresh
                        }

                        refreshState.isLoading = true
                        model.loadMoreGroups()
                    },
                    modifier = Modifier.fillMaxSize(),
                    loadMoreEnabled = !isSearching,  // 搜索模式下禁用上拉加载
                    footerIndicator = {
                        // 根据是否还有更多数据显示不同的Footer
                        if (hasMore) {
                            // The classic footer is used while more pages may exist. Once the
                            // model reports none, the static no-more footer replaces it.
                            ClassicRefreshFooter(it)
                        } else {
                            DefaultNoMoreRefreshFooter()
                        }
                    }) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(), state = listState
                    ) {
                        // Items are keyed by groupId, so Compose keeps row state across reloads.
                        // It also throws if two entries in displayGroups share an id.
                        items(displayGroups.size,
                            key = { index -> displayGroups[index].groupId }) { index ->
                            val group = displayGroups[index]
                            // The whole GroupItemData is handed to onGroupClick, not just its id.
                            GroupRowItem(
                                data = group,
                                onClick = { onGroupClick(group) })
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one 56dp row with an avatar and a single-line name. The avatar falls back to the
 * head_group drawable when groupPortrait is null and uses the same drawable while loading.
 */
@Composable
private fun GroupRowItem(data: GroupItemData, onClick: () -> Unit) {
    // The click modifier comes before background and padding, so the full row width, including the
    // 12dp side padding, responds to taps.
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp)
            .clickableNoRipple(onClick = onClick)
            .background(colorResource(R.color.white))
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 群头像
        AsyncImage(
            model = data.groupPortrait ?: R.drawable.head_group,
            modifier = Modifier.size(40.dp).clip(CircleShape),
            placeholder = painterResource(R.drawable.head_group),
        )
        Spacer(modifier = Modifier.width(12.dp))
        // The name falls back to groupId when groupName is null and is cut to one line with an
        // ellipsis.
        Text(
            text = data.groupName ?: data.groupId,
            color = colorResource(R.color.black_v1),
            fontSize = 15.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
