/*
 * Shows a package list screen that reads its rows from PackagesViewModel and edits them in place.
 * Search, the level and status filters and long-press delete each write a filtered copy back to
 * viewModel.list, which flows back into the collected list and recomposes the content. A local
 * pageState (LOADING, CONTENT or EMPTY) is reassigned by each of those callbacks. Submitting a
 * search filters only the rows already loaded and turns hasMore off, and backing out of search
 * puts back listTemp and pageTemp. Load-more and retry either fetch the next page through setPage
 * and set_list or keep the list pinned to the rows that match the typed text.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.http.model.api.console.Tenant_package
import com.lornera.app.http.model.api.console.allPackageLevel
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.zj.statelayout.PageState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// ── 列表页 ─────────────────────────────────────────────────────────────────
@Composable
fun PackagesListScreen(
    modifier: Modifier = Modifier,
    viewModel: PackagesViewModel = activityViewModel(),
    nav2RoleAdd: () -> Unit,
    nav2RoleEdit: (Int) -> Unit,
) {
    // Used only for the toast messages raised by the search bar callbacks.
    val context = LocalContext.current
    // Tied to this composition; it runs the scroll resets and the background page fetches below.
    val scope = rememberCoroutineScope()

    val distributions by viewModel.distributions.collectAsState()

    // ── 数据流 ─────────────────────────────────────────────────────────
    val list by viewModel.list.collectAsState()
    // True is used until the first emission, so the content starts out allowing load-more.
    val hasMore by viewModel.hasMore.collectAsState(initial = true)
    var pageSelect by remember { mutableStateOf(allPackageLevel.first()) }
    var validSelect by remember { mutableStateOf(ValidModel.defList.first()) }
    // remember has no keys, so this start state is chosen once from the first collected list: null
    // gives LOADING, a non-empty list gives CONTENT, and an empty one gives EMPTY. Later changes
    // come only from the callbacks that assign pageState.
    var pageState by remember {
        mutableStateOf(
            when {
                list == null -> PageState.LOADING.obtain()
                list!!.isNotEmpty() -> PageState.CONTENT.obtain()
                else -> PageState.EMPTY.obtain()
            }
        )
    }

    // Shared by the search submit and both filter callbacks, which scroll it back to the first
    // item.
    val listLazyState = rememberLazyListState()
    val listLoadState = rememberLoadingState()
    // The dialog follows listLoadState, so each showLoading call below keeps it up until the
    // matching dismiss.
    DefaultLoadingDialog(state = listLoadState)
    val searchVisible by viewModel.showSearch.collectAsState(false)
    // Seeded once from the view model's keyword, with null turned into an empty text.
    var search by remember { mutableStateOf(viewModel.keyword.value ?: "") }
    val keyboard = LocalSoftwareKeyboardController.current
    val manager = LocalFocusManager.current
    // Handed to the top bar so that its search field can take focus.
    val searchSheetFocus = remember { FocusRequester() }
    // 返回键先关闭搜索，并恢复搜索前的列表与分页
    BackHandler(
        enabled = searchVisible,
        onBack = remember(manager, viewModel) {
            {
                manager.clearFocus(true)
                search = ""
                viewModel.keyword.value = ""
                viewModel.showSearch.value = false
                viewModel.list.value = viewModel.listTemp.value
                viewModel.setPage(viewModel.pageTemp.value)
                // A submitted search turned hasMore off, so turning it back on lets the restored
                // list page again.
                viewModel.hasMore.value = true
                // pageState is chosen from viewModel.list.value, which was just restored, rather
                // than from the collected list, which has not recomposed yet.
                pageState =
                    (if (!viewModel.list.value.isNullOrEmpty()) PageState.CONTENT else PageState.EMPTY).obtain()
            }
        })

    // ── UI ──────────────────────────────────────────────────────────────
    val refresh = rememberUltraSwipeRefreshState()
    Scaffold(
        modifier = modifier,
        topBar = DefaultSearchTopBar@{
            DefaultSearchTopBar(
                searchVisible = searchVisible,
                onRight = {
                    nav2RoleAdd()
                },
                onClick = {
                    keyboard?.show()
                    viewModel.showSearch.value = true
                },
                onKeyboardDown = {
                    manager.clearFocus(true)
                    if (search.isEmpty()) {
                        // A blank search stops here with a toast and a false result, and the list
                        // is left untouched.
                        ValidatesError.errorToast(context, "请输入关键词")
                        return@DefaultSearchTopBar false
                    }
                    val f = list?.filter { it.name.contains(search) || it.id.toString() == search }
                    pageState = (
                        if (f == null) PageState.LOADING
                        else if (f.isNotEmpty()) PageState.CONTENT
                        else PageState.EMPTY
                    ).obtain()
                    viewModel.list.value = f
                    viewModel.hasMore.value = false
                    viewModel.keyword.value = search
                    if (f != null) {
                        // With a null list nothing is filtered, pageState becomes LOADING and the
                        // search bar stays open. Otherwise the refresh indicator settles, the list
                        // jumps to the top and the bar closes.
                        scope.launch {
                            refresh.animateToIdle()
                            listLazyState.scrollToItem(0, 0)
                        }
                        viewModel.showSearch.value = false
                    }
                    return@DefaultSearchTopBar true
                },
                onClear = {
                    if (search.isBlank()) {
                        // Clearing a text that is already blank only shows a toast and returns
                        // false.
                        ValidatesError.errorToast(context, "已经为空了!")
                        return@DefaultSearchTopBar false
                    }
                    search = ""
                    viewModel.keyword.value = ""
                    return@DefaultSearchTopBar true
                },
                focusRequester = searchSheetFocus,
                title = title@{
                    // The title is a fixed text, shown while the search field is hidden.
                    return@title Text(text = "套餐列表")
                },
                search = search,
                sheetHint = ""
            ) {
                // Each edit only updates the local text; filtering waits for the keyboard submit
                // handled in onKeyboardDown.
                search = it
            }
        },
        content = content@{ contentPadding ->
            PackagesListScreenContent(
                modifier = Modifier.padding(contentPadding),
                list = list,
                onClick = { id -> nav2RoleEdit.invoke(id) },
                onLoadState = {
                    when (it) {
                        is LoadState.NotLoading -> when {
                            // Only the NotLoading case with endOfPaginationReached is acted on. It
                            // turns hasMore off so that no further page is asked for.
                            it.endOfPaginationReached -> viewModel.hasMore.value = false
                        }

                        else -> {}
                    }
                },
                refresh = refresh,
                listLazyState = listLazyState,
                randoCol = "level",
                randoRow = "status",
                allRadoColVal = allPackageLevel,
                radoColDefVal = { e: Tenant_package -> e.packageLevel },
                onRadoColChanged = {
                    viewModel.list.value = list?.filter { p -> p.packageLevel == it }
                    scope.launch {
                        // The level filter works on the list currently shown, not on listTemp, so
                        // the visible rows are narrowed from whatever earlier filters left.
                        refresh.animateToIdle()
                        listLazyState.scrollToItem(0, 0)
                    }
                    pageState =
                        (if (list?.isNotEmpty() == true) PageState.CONTENT else PageState.EMPTY).obtain()
                },
                onRadoRowChanged = {
                    viewModel.list.value = list?.filter { p -> p.status == it.key }
                    scope.launch {
                        // Status is matched against the key of the chosen ValidModel. As with
                        // level, the currently shown list is filtered and the view is scrolled
                        // back to the top.
                        refresh.animateToIdle()
                        listLazyState.scrollToItem(0, 0)
                    }
                    pageState =
                        (if (list?.isNotEmpty() == true) PageState.CONTENT else PageState.EMPTY).obtain()
                },
                radoRowSelectedVal = { m: MutableState<ValidModel> -> m },
                radoColSelectedVal = { m: MutableState<Int> -> m },
                onLongPress = { e: Tenant_package -> e.id },
                onLongPressCancel = {},
                onLongPressMenu = onLongPressMenu@{ anchor ->
                    LongPressPopup(
                        expanded = anchor.expended,
                        onDash = {
                            anchor.expended.value = false
                        },
                        onDismiss = { anchor.expended.value = false },
                        onDelFile = {
                            listLoadState.showLoading("请稍等...")
                            scope.launch {
                                // dismiss hands its callback a Boolean. Only when it is false is
                                // the pressed row dropped from the local list, and pageState is
                                // then chosen from what remains, so an empty remainder shows
                                // EMPTY.
                                listLoadState.dismiss {
                                    if (!it) {
                                        val rest = list?.filterNot { e -> e.id == anchor.file.id }
                                        viewModel.list.value = rest
                                        pageState =
                                            (if (rest?.isNotEmpty() == true) PageState.CONTENT else PageState.EMPTY).obtain()
                                    }
                                }
                            }
                            anchor.expended.value = false
                        },
                        nav2RoleUpdate = {
                            nav2RoleEdit(anchor.file.id)
                            anchor.expended.value = false
                        },
                        file = anchor.file
                    )
                },
                state = pageState,
                hasMore = hasMore,
                onLoadMore = remember(viewModel) {
                    {
                        // The lambda is remembered per view model, but list and search are
                        // delegated state reads, so each call sees their current values. Nothing
                        // happens while the search bar is open.
                        if (!viewModel.showSearch.value) {
                            // With search "12", a row named "A12" and a row with id 12 both match,
                            // while a row with id 120 named "B" does not.
                            val f2 =
                                list?.filter { it.name.contains(search) || it.id.toString() == search }
                            // A blank text, or no match for the current text, means a real next
                            // page is fetched. Any match for a typed text instead pins the list to
                            // the filtered rows.
                            if (search.isEmpty() || f2 == null || f2.isEmpty()) {
                                // The shown list is written back unchanged, and setPage() is
                                // called before set_list runs, with the loading dialog covering
                                // the fetch.
                                viewModel.list.value = list
                                viewModel.setPage()
                                listLoadState.showLoading("正在获取请稍后...")
                                // The fetch runs on Dispatchers.IO. The dialog is dismissed back
                                // on Main, and its callback turns hasMore on again.
                                scope.launch(Dispatchers.IO) {
                                    pageState =
                                        (if (list?.isEmpty() == true) PageState.EMPTY else PageState.CONTENT).obtain()
                                    viewModel.set_list()
                                    withContext(Dispatchers.Main) {
                                        listLoadState.dismiss {
                                            viewModel.hasMore.value = true
                                        }
                                    }
                                }
                            } else {
                                // Turning hasMore off stops further load-more calls while only the
                                // matching rows are shown.
                                viewModel.hasMore.value = false
                                viewModel.list.value = f2
                                viewModel.setPage()
                            }
                        }
                    }
                },
                onRetry = remember(viewModel) {
                    onRetry@{
                        val f3 =
                            list?.filter { it.name.contains(search) || it.id.toString() == search }
                        // f3 is computed before this check, but nothing is done with it while the
                        // search bar is open.
                        if (viewModel.showSearch.value) return@onRetry
                        // This follows the same rules as onLoadMore: a blank text or no match
                        // refetches from the next page, and any match shows only the matching rows.
                        if (search.isEmpty() || f3 == null || f3.isEmpty()) {
                            // This is the same fetch path as in onLoadMore: the list is rewritten,
                            // setPage is called, the dialog is shown, set_list runs on IO, and
                            // hasMore is turned on after dismiss.
                            viewModel.list.value = list
                            viewModel.setPage()
                            listLoadState.showLoading("正在获取请稍后...")
                            scope.launch(Dispatchers.IO) {
                                pageState =
                                    (if (list?.isEmpty() == true) PageState.EMPTY else PageState.CONTENT).obtain()
                                viewModel.set_list()
                                withContext(Dispatchers.Main) {
                                    listLoadState.dismiss {
                                        viewModel.hasMore.value = true
                                    }
                                }
                            }
                        } else {
                            // The matching rows replace the list, and paging stays off until
                            // hasMore is turned on again, for example by backing out of search.
                            viewModel.hasMore.value = false
                            viewModel.list.value = f3
                            viewModel.setPage()
                        }
                    }
                },
            )
        },
    )
}
