/*
 * Draws a contacts list from ContactsViewModel: fixed entry rows, letter headers, friend rows and
 * group rows, plus a search mode that slides a search field over the top bar and swaps the list to
 * search results. ContactsScreen collects the view model's flows into Compose state and picks one
 * page state (loading, error, empty or content) in a single ordered when. The content is a
 * LazyColumn inside UltraSwipeRefresh, and a letter index bar scrolls to header positions taken
 * from the same rows. Spinners are turned on in callbacks and turned off by effects that watch
 * isLoading and isLoadingMore, while messages and errors are shown as toasts and then set back to
 * null.
 */
package com.lornera.app.v3.chat.contacts

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Badge
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.drake.softinput.hideSoftInput
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.lornera.app.v3.chat.jimViewModel
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.TextFieldCopy
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.obtain
import com.lornera.jim.model.FriendData
import com.lornera.jim.model.GroupItemData
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * Screen entry point; navigation is left to the caller through the click callbacks, and every row
 * tap hides the soft keyboard before calling its callback so the keyboard does not stay open over
 * the next screen.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun ContactsScreen(
    modifier: Modifier = Modifier,
    viewModel: ContactsViewModel = viewModel(),
    onBack: () -> Unit,
    onGroupsClick: () -> Unit,
    onFriendClick: (FriendData) -> Unit,
    onGroupClick: (GroupItemData) -> Unit,
    onNewFriendsClick: () -> Unit,
    onBlacklistClick: () -> Unit = {}
) {
    // Each flow is collected only while the lifecycle is at least STARTED, so the values below are
    // snapshots that recompose the screen whenever the view model changes them.
    val rows by viewModel.rows.collectAsStateWithLifecycle()
    val searchKeyword by viewModel.searchKeyword.collectAsStateWithLifecycle()
    val isSearchActive by viewModel.isSearchActive.collectAsStateWithLifecycle()
    val isSearching by viewModel.isSearching.collectAsStateWithLifecycle()
    val isSearchLoading by viewModel.isSearchLoading.collectAsStateWithLifecycle()
    val searchRows by viewModel.searchRows.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    val isLoadingMore by viewModel.isLoadingMore.collectAsStateWithLifecycle()
    val hasMore by viewModel.hasMore.collectAsStateWithLifecycle()
    val message by viewModel.message.collectAsStateWithLifecycle()
    // 未处理的好友申请数，用于“新的朋友”入口的角标。
    val pendingFriendApplyCount by jimViewModel.pendingFriendApplyCount.collectAsStateWithLifecycle()
    // Shared by the LazyColumn, the shouldLoadMore check and the index bar's scroll jumps, so all
    // three see the same scroll position.
    val listState = rememberLazyListState()
    // Its isRefreshing and isLoading flags are set in the refresh callbacks and cleared by the
    // effects below once the view model reports that the work is done.
    val refreshState = rememberUltraSwipeRefreshState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Attached to the search field and asked for focus when the search bar appears; the request
    // only works after the modifier is attached, which the effect ordering below ensures.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // True when the last visible index is within three of the end, e.g. 20 items with index 17
    // visible gives 17 >= 17; derivedStateOf recomposes only when this boolean flips, not on every
    // scroll frame. An empty list gives 0 >= -3, so it is true at once.
    val shouldLoadMore by remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            lastVisible >= layoutInfo.totalItemsCount - 3
        }
    }

    LaunchedEffect(shouldLoadMore, isLoading, isLoadingMore, hasMore) {
        if (shouldLoadMore && !isLoading && !isLoadingMore && hasMore && !isSearching) {
            // 暂不触发加载更多。
        }
    }

    // Ends the pull-to-refresh spinner that onRefresh turned on, once loading has finished,
    // whether it succeeded or failed.
    LaunchedEffect(isLoading) {
        if (!isLoading) {
            refreshState.isRefreshing = false
        }
    }

    // Closes the load-more footer when the view model is no longer loading more, matching the
    // pattern used for refresh.
    LaunchedEffect(isLoadingMore) {
        if (!isLoadingMore) {
            refreshState.isLoading = false
        }
    }

    // Setting the message back to null gives the next toast a new key, because a state flow does
    // not emit a value equal to the one it already holds, so an identical later message would
    // otherwise never show.
    LaunchedEffect(message) {
        message?.let {
            ToastUtil.showToast(it)
            viewModel.message.value = null
        }
    }

    // Toasts only while rows exist; with no rows the error is shown as the full-page error state
    // instead, and it is left uncleared there so that state stays visible until a retry.
    LaunchedEffect(error) {
        if (error != null && rows.isNotEmpty()) {
            ToastUtil.showToast(error)
            viewModel.error.value = null
        }
    }

    // Maps each header letter to its index in rows, e.g. [GroupEntry, NewFriendsEntry, Header A,
    // Friend, Header B] gives A→2 and B→4. These match LazyColumn positions because every row
    // becomes exactly one item, and if a letter appears twice, toMap keeps the later index.
    val indexMap = remember(rows) {
        rows.mapIndexedNotNull { index, row ->
            when (row) {
                is ContactsRow.Header -> row.letter to index
                else -> null
            }
        }.toMap()
    }

    // Back closes the search bar first and only leaves the screen when search is not active.
    BackHandler(enabled = isSearchActive) {
        viewModel.deactivateSearch()
    }

    // The top bar slot stacks the normal bar and the search bar in one Box, so the search bar is
    // drawn over the first bar rather than replacing it in the layout.
    Scaffold(
        modifier = modifier,
        topBar = {
            Box {
                TopAppBar(
                    title = { Text("通讯录") },
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            // Back arrow calls the caller's onBack directly, with no check of
                            // search state.
                            Icon(painter = painterResource(id = R.drawable.ic_left_white), tint = Color.Black)
                        }
                    },
                    actions = {
                        IconButton(onClick = viewModel::activateSearch) {
                            // Opens search; the view model's isSearchActive then drives the
                            // overlay bar below.
                            Icon(painter = painterResource(id = R.drawable.ic_search_24_black), tint = Color.Black)
                        }
                        IconButton(onClick = { ToastUtil.showToast("暂不支持添加好友") }) {
                            Icon(painter = painterResource(id = R.drawable.icon_add_option), tint = Color.Black)
                        }
                    },
                    windowInsets = WindowInsets.statusBars
                )

                // 搜索激活时从顶部滑入，覆盖原有顶栏。
                AnimatedVisibility(
                    visible = isSearchActive,
                    enter = fadeIn() + slideInVertically(initialOffsetY = { -it }),
                    exit = fadeOut() + slideOutVertically(targetOffsetY = { -it })
                ) {
                    // Only composed while isSearchActive is true; its field is bound to
                    // searchKeyword, and every edit goes to updateSearchKeyword.
                    TopAppBar(
                        title = {
                            TextFieldCopy(
                                value = searchKeyword,
                                onValueChange = viewModel::updateSearchKeyword,
                                modifier = Modifier
                                    .padding(end = 10.dp)
                                    .fillMaxWidth()
                                    .height(40.dp)
                                    .focusRequester(focusRequester),
                                placeholder = {},
                                trailingIcon = {
                                    if (searchKeyword.isNotEmpty()) {
                                        // The clear button appears only for a non-empty keyword,
                                        // so an empty field shows no trailing icon.
                                        IconButton(onClick = viewModel::clearSearch) {
                                            Icon(painter = painterResource(id = R.drawable.toolbar_clear))
                                        }
                                    }
                                },
                                singleLine = true,
                                shape = CircleShape,
                                colors = TextFieldDefaults.textFieldColors(
                                    backgroundColor = colorResource(R.color.carbon_grey_200),
                                    focusedIndicatorColor = Color.Transparent,
                                    unfocusedIndicatorColor = Color.Transparent
                                ),
                                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                        actions = {
                            Text(
                                text = "取消",
                                modifier = Modifier.minimumInteractiveComponentSize().clickableNoRipple { viewModel.deactivateSearch() },
                                color = colorResource(R.color.grey_v1)
                            )
                        },
                        windowInsets = WindowInsets.statusBars,
                        colors = TopAppBarDefaults.topAppBarColors(
                            scrolledContainerColor = colorResource(R.color.white)
                        )
                    )

                    // Keyed on Unit, but it sits inside AnimatedVisibility content, so it runs
                    // again each time the search bar re-enters composition, focusing the field and
                    // raising the keyboard on every activation.
                    LaunchedEffect(Unit) {
                        focusRequester.requestFocus()
                        keyboardController?.show()
                    }
                }
            }
        }
    ) { innerPadding ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)) {
            // The first match wins, so an empty friend list's loading or error state takes
            // precedence even while searching. For example, isSearching with isSearchLoading and
            // no searchRows shows the search loading text, and the same case without
            // isSearchLoading shows the no-results empty state.
            val displayData = when {
                isLoading && rows.isEmpty() -> PageState.LOADING.obtain()
                error != null && rows.isEmpty() -> PageState.ERROR.obtain(StateData.defaultErrorData(error))
                isSearching && isSearchLoading && searchRows.isEmpty() -> PageState.LOADING.obtain(StateData.defaultLoadingData("搜索中..."))
                isSearching && searchRows.isEmpty() -> PageState.EMPTY.obtain(StateData.defaultEmptyData("暂无搜索结果"))
                rows.isEmpty() -> PageState.EMPTY.obtain(StateData.defaultEmptyData("暂无好友"))
                else -> PageState.CONTENT.obtain()
            }

            // Retry on the error page reloads the friend list, the only load this screen starts
            // itself.
            DefaultStateLayout(
                modifier = Modifier.fillMaxSize(),
                pageStateData = displayData,
                onRetry = { viewModel.loadFriends() }
            ) {
                // Pull-to-refresh does nothing useful during a search and closes at once;
                // otherwise it shows the spinner and reloads friends, and the isLoading effect
                // above hides the spinner again.
                UltraSwipeRefresh(
                    state = refreshState,
                    onRefresh = {
                        if (isSearching) {
                            refreshState.isRefreshing = false
                        } else {
                            refreshState.isRefreshing = true
                            viewModel.loadFriends()
                        }
                    },
                    onLoadMore = {
                        // The friends come whole in one request and no page follows, so while more
                        // is expected (or while searching) the footer closes at once; with nothing
                        // more it stays on the no-more footer.
                        if (hasMore || isSearching) {
                            refreshState.isLoading = false
                        }
                    },
                    modifier = Modifier.fillMaxSize(),
                    loadMoreEnabled = !isSearching,
                    headerIndicator = {},
                    footerIndicator = { state ->
                        if (hasMore) {
                            // While hasMore is true the classic footer with its loading animation
                            // is shown; otherwise the footer shows that nothing more is available.
                            ClassicRefreshFooter(state)
                        } else {
                            DefaultNoMoreRefreshFooter()
                        }
                    }
                ) {
                    // Search results replace the grouped list entirely while isSearching; the
                    // index bar and indexMap still use rows, which is why the index bar is hidden
                    // in that mode.
                    val currentRows = if (isSearching) searchRows else rows
                    Box(modifier = Modifier.fillMaxSize()) {
                        // spacedBy(1.dp) leaves a thin gap between white rows through which the
                        // background shows as a divider.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState,
                            verticalArrangement = Arrangement.spacedBy(1.dp)
                        ) {
                            // Headers become sticky headers, so the current letter stays pinned at
                            // the top while its rows scroll. Keys from stableKey keep item
                            // identity across updates and must be unique within the list, since
                            // LazyColumn rejects duplicate keys.
                            currentRows.forEach { row ->
                                if (row is ContactsRow.Header) {
                                    stickyHeader(key = row.stableKey()) {
                                        HeaderRow(row.letter)
                                    }
                                } else {
                                    // Header rows are handled above, so the Header branch of this
                                    // when only completes it and draws nothing.
                                    item(key = row.stableKey()) {
                                        when (row) {
                                            is ContactsRow.GroupEntry -> GroupEntryRow(onClick = {
                                                context.getActivity()?.hideSoftInput()
                                                onGroupsClick()
                                            })
                                            is ContactsRow.NewFriendsEntry -> NewFriendsEntryRow(pendingCount = pendingFriendApplyCount, onClick = {
                                                context.getActivity()?.hideSoftInput()
                                                onNewFriendsClick()
                                            })
                                            is ContactsRow.Friend -> FriendRowItem(row.friend, onClick = {
                                                context.getActivity()?.hideSoftInput()
                                                onFriendClick(row.friend)
                                            })
                                            is ContactsRow.Group -> GroupRowItem(row.group, onClick = {
                                                context.getActivity()?.hideSoftInput()
                                                onGroupClick(row.group)
                                            })
                                            is ContactsRow.Header -> Unit
                                        }
                                    }
                                }
                            }

                            // The summary row sits after all contacts and is hidden whenever the
                            // search bar is open, even before a keyword is entered. Its count is
                            // the size of the friends list, not of rows, which also holds headers
                            // and entry rows.
                            if (!isSearchActive) {
                                item {
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // Reads friends.value directly instead of a collected
                                        // state, so the shown count is whatever the list holds at
                                        // this recomposition.
                                        Text(
                                            text = "${viewModel.friends.value.size}个朋友",
                                            color = colorResource(R.color.grey_v3)
                                        )
                                        Spacer(modifier = Modifier.width(10.dp))
                                        // The blacklist link hides the keyboard first, like the
                                        // other row taps.
                                        TextButton(onClick = {
                                            context.getActivity()?.hideSoftInput()
                                            onBlacklistClick()
                                        }) {
                                            Text(text = "黑名单", color = colorResource(R.color.grey_v3))
                                        }
                                    }
                                }
                            }
                        }

                        // The index bar shows only outside search and only when at least one
                        // header exists; its labels follow rows order, so they match the list's
                        // section order.
                        if (!isSearching && rows.any { it is ContactsRow.Header }) {
                            val indexLabels = rows.filterIsInstance<ContactsRow.Header>().map { it.letter }
                            ContactsIndexBar(
                                list = indexLabels,
                                onLetterClick = { letter ->
                                    indexMap[letter]?.let { index ->
                                        scope.launch {
                                            // scrollToItem is a suspend call, so it runs in the
                                            // screen's scope and jumps without animation; a letter
                                            // missing from indexMap is ignored.
                                            listState.scrollToItem(index)
                                        }
                                    }
                                },
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .padding(end = 4.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The "new friends" entry row, with a red count badge fed from the pending friend-apply count.
 */
@Composable
private fun NewFriendsEntryRow(
    pendingCount: Int,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickableNoRipple(onClick = onClick)
            .background(colorResource(R.color.white))
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = R.drawable.add_friendtip_icon,
            modifier = Modifier.size(40.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = "新的朋友",
            color = colorResource(R.color.black_v1),
            fontSize = 15.sp
        )
        // The weighted spacer takes all free width, which pushes the badge and chevron to the
        // row's right end.
        Spacer(Modifier.weight(1f))
        // The badge shows only for a positive count, and above 99 it is capped: 5 shows "5", 150
        // shows "99+", 0 shows no badge.
        if (pendingCount > 0) {
            Badge(
                containerColor = colorResource(R.color.red)
            ) {
                Text(
                    text = if (pendingCount > 99) {
                        "99+"
                    } else {
                        pendingCount.toString()
                    },
                    color = colorResource(R.color.white),
                    fontSize = 10.sp
                )
            }
            // The gap after the badge is added only together with the badge, so with no badge the
            // chevron sits flush at the end.
            Spacer(modifier = Modifier.width(4.dp))
        }
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_chevron_right_24),
            modifier = Modifier.size(18.dp),
            tint = colorResource(R.color.grey_v3)
        )
    }
}

/**
 * The group-chat entry row; tapping it opens the group list through the caller's callback.
 */
@Composable
private fun GroupEntryRow(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickableNoRipple(onClick = onClick)
            .background(colorResource(R.color.white))
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same drawable is given as both model and fallback, so the icon is the same either
        // way.
        AsyncImage(
            model = R.drawable.head_group,
            fallback = painterResource(R.drawable.head_group),
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = "群聊",
            color = colorResource(R.color.black_v1),
            fontSize = 15.sp
        )
        Spacer(Modifier.weight(1f))
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_chevron_right_24),
            modifier = Modifier.size(18.dp),
            tint = colorResource(R.color.grey_v3)
        )
    }
}

/**
 * An entry row with a blacklist label and a chevron, built like the other 56dp entry rows.
 */
@Composable
private fun BlacklistEntryRow(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickableNoRipple(onClick = onClick)
            .background(colorResource(R.color.white))
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = R.drawable.nong,
            fallback = painterResource(R.drawable.nong),
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = "黑名单",
            color = colorResource(R.color.black_v1),
            fontSize = 15.sp
        )
        Spacer(Modifier.weight(1f))
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_chevron_right_24),
            modifier = Modifier.size(18.dp),
            tint = colorResource(R.color.grey_v3)
        )
    }
}

/**
 * Section header text for one index letter, drawn on a grey full-width strip so that it hides the
 * rows under it while pinned.
 */
@Composable
private fun HeaderRow(letter: String) {
    Text(
        text = letter,
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.grey_v2))
            .padding(horizontal = 10.dp, vertical = 4.dp),
        color = colorResource(R.color.grey_v3),
        fontSize = 13.sp
    )
}

/**
 * One friend row: a circular avatar and a single-line name.
 */
@Composable
private fun FriendRowItem(
    data: FriendData,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickableNoRipple(onClick = onClick)
            .background(colorResource(R.color.white))
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null avatar falls back to the local drawable, and the same drawable is passed as the
        // fallback painter; Crop fills the circle without distortion.
        AsyncImage(
            model = data.avatar ?: R.drawable.nong,
            fallback = painterResource(R.drawable.nong),
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(12.dp))
        // The name goes from displayName to nickname to userId, skipping empty strings, e.g.
        // displayName "" and nickname "abc" shows "abc". If both are null or empty, the userId is
        // shown.
        Text(
            text = data.friendInfo?.displayName?.takeIf { it.isNotEmpty() }
                ?: data.nickname?.takeIf { it.isNotEmpty() }
                ?: data.userId,
            color = colorResource(R.color.black_v1),
            fontSize = 15.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * One group row: a circular portrait and a single-line name.
 */
@Composable
private fun GroupRowItem(
    data: GroupItemData,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickableNoRipple(onClick = onClick)
            .background(colorResource(R.color.white))
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = data.groupPortrait ?: R.drawable.head_group,
            fallback = painterResource(R.drawable.head_group),
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Only a null groupName falls back to groupId; unlike friend rows, an empty name is shown
        // as it stands.
        Text(
            text = data.groupName ?: data.groupId,
            color = colorResource(R.color.black_v1),
            fontSize = 15.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * A vertical strip of index letters; each tap reports its letter, and the caller turns it into a
 * scroll position.
 */
@Composable
private fun ContactsIndexBar(
    list: List<String>,
    onLetterClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // A rounded, 90% opaque white background keeps the letters readable over the list rows behind
    // it.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.white).copy(alpha = 0.9f))
            .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One fixed 18dp wide tappable label per entry, in the order given; duplicate labels are
        // drawn twice, and each reports the same letter.
        list.forEach { letter ->
            Text(
                text = letter,
                modifier = Modifier
                    .width(18.dp)
                    .clickableNoRipple(onClick = { onLetterClick(letter) })
                    .padding(vertical = 1.dp),
                color = colorResource(R.color.grey_v3),
                fontSize = 10.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
