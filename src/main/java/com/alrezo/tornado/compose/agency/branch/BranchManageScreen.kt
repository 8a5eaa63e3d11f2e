/*
 * Shows the branch manager list with pull-to-refresh, paged loading, revoking and adding of
 * managers. The list, page number and hasMore flag live in BranchManageViewModel. The composable
 * keeps the page state, refresh indicators and dialog triggers in remembered state. Only
 * refreshData and loadMore call branchManagers; revoking edits the held list directly, while
 * adding a manager ends with a full refreshData. Dialogs are driven by nullable state: a non-null
 * deleteId opens the revoke dialog, addState opens the phone input, and a non-null phone opens the
 * confirmation that runs the lookup and add.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.compose.helper.BoxWithBackToTopButton
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.WaitLoginScreen
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.uiv2.getFengViewModel
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BranchManageScreen(
    modifier: Modifier = Modifier,
    model: BranchManageViewModel = viewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Observed only to gate the content: the list is shown only when a user is present and its
    // userID is not 0, otherwise WaitLoginScreen is shown.
    val userState = getFengViewModel().userModel.observeAsState()
    val list by model.list.observeAsState()
    val hasMore by model.hasMore.observeAsState(true)
    // Computed once from whatever list the ViewModel already holds, so a retained list shows at
    // once as CONTENT or EMPTY, and only a null list starts in LOADING.
    val pageState = remember {
        mutableStateOf(if (list == null) PageState.LOADING.obtain() else if (list?.isEmpty() == false) PageState.CONTENT.obtain() else PageState.EMPTY.obtain())
    }
    val lazyListState = rememberLazyListState()
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)
    val refreshState = rememberUltraSwipeRefreshState()
    // Restarts paging: hasMore is set back to true and page to 1 before the fetch, and a success
    // replaces the list rather than appending. Both branches clear isRefreshing, so the header
    // indicator stops whether the call fails or succeeds.
    val refreshData: suspend () -> Unit = {
        model.hasMore.value = true
        model.page = 1
        model.branchManagers().fold(onFailure = {
            pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            refreshState.isRefreshing = false
        }, onSuccess = {
            pageState.value = (if (it.isEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
            refreshState.isRefreshing = false
            model.list.value = it
        })
    }
    // Does nothing once a previous page came back empty; otherwise it appends the new page to the
    // current list. An empty page sets hasMore false, which also switches the footer to the
    // no-more footer.
    val loadMore: suspend () -> Unit = {
        if (hasMore) {
            refreshState.isLoading = true
            // The page number is advanced before the request, so branchManagers fetches the next
            // page. It is rolled back on failure, so the next load-more asks for that page again.
            model.page++
            model.branchManagers().fold(onFailure = {
                model.page--
                pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                refreshState.isLoading = false
            }, onSuccess = {
                pageState.value = PageState.CONTENT.obtain()
                refreshState.isLoading = false
                model.hasMore.value = it.isNotEmpty()
                model.list.value = list?.plus(it)
            })
        }
    }
    // Holds the userID of the manager chosen for revoking; it is handed to each row, and a
    // non-null value shows the dialog below.
    val deleteId = remember {
        mutableStateOf<Int?>(null)
    }
    if (deleteId.value != null) {
        // The dialog's title text and confirm action both look up the entry by userID. The revoke
        // call, however, is sent that entry's keyId.
        AlertDialog(
            onDismissRequest = { deleteId.value = null },
            confirmButton = {
                TextButton(onClick = {
                    deleteId.value = null
                }) { Text("取消") }
                TextButton(onClick = {
                    list?.find { it.userID == deleteId.value }?.let {
                        // A failed revoke closes the dialog. A success whose value is false leaves
                        // it open, with the list unchanged.
                        scope.launch {
                            model.revokeManager(it.keyId).fold(onFailure = {
                                deleteId.value = null
                            }, onSuccess = {
                                if (it) {
                                    // drop the revoked manager from the shown list
                                    val toIndex = list?.indexOfFirst { it.userID == deleteId.value } ?: 0
                                    // Removes the entry at toIndex by slicing. With 5 items and
                                    // toIndex 2 this branch keeps 0..1 plus 3..4; it only applies
                                    // when the entry has neighbours on both sides.
                                    val canChange = (list?.size ?: 0) > toIndex + 1 && toIndex > 0
                                    if (canChange) {
                                        model.list.value =
                                            list?.slice(IntRange(0, toIndex - 1))?.plus(list?.slice(IntRange(toIndex + 1, list?.size?.minus(1) ?: 0)) ?: emptyList())
                                    } else if ((list?.size ?: 0) > toIndex + 1 && toIndex == 0) {
                                        // First entry of a longer list: keep 1 to the end, e.g. 4
                                        // items give slice 1..3.
                                        model.list.value = list?.slice(IntRange(1, list?.size?.minus(1) ?: 0))
                                    } else {
                                        // Last entry, or the only one: with 5 items and toIndex 4
                                        // this keeps 0..3, and with 1 item the range 0..-1 yields
                                        // an empty list.
                                        model.list.value = list?.slice(IntRange(0, toIndex - 1))
                                    }
                                    // Cleared only after the index lookup above, since that lookup
                                    // still matches on deleteId.
                                    deleteId.value = null
                                }
                            })
                        }
                    }
                }) { Text("确定取消") }
            },
            modifier = Modifier.background(colorResource(com.alrezo.tornado.R.color.white), shape = RoundedCornerShape(10.dp)),
            title = { Text(text = "确认") },
            text = { Text(text = "确认取消「${ list?.find { it.userID == deleteId.value }?.agencyName }」的管理员权限吗？") },
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent,
        )
    }
    // Holds the typed phone number once the input dialog is confirmed; non-null shows the
    // confirmation dialog while the input dialog stays open underneath.
    val phone = remember {
        mutableStateOf<String?>(null)
    }
    val addState = rememberCommonShowState()
    if(addState.show) {
        // Remembered inside the if, so the text is dropped whenever the dialog leaves composition
        // and each opening starts empty.
        val input = remember { mutableStateOf("") }
        val focusRequester = remember { FocusRequester() }
        // Runs once per opening of the dialog and moves focus to the text field.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
        // The properties turn off dismissal by back press and by tapping outside, so only the
        // buttons close this dialog.
        AlertDialog(
            onDismissRequest = { addState.show = false },
            confirmButton = {
                TextButton(onClick = { addState.show = false }) { Text("取消") }
                TextButton(onClick = { phone.value = input.value }, enabled = input.value.isNotEmpty()) { Text("确定") }
            },
            modifier = Modifier.background(colorResource(com.alrezo.tornado.R.color.white), shape = RoundedCornerShape(10.dp)),
            title = { Text("请输入用户手机号码") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
                    OutlinedTextField(value = input.value, onValueChange = { input.value = it }, label = { Text("手机号码") }, modifier = Modifier
                        .focusRequester(focusRequester = focusRequester))
                    Text("输入用户在农卷风注册时使用的手机号码")
                }
            },
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent,
            properties = DialogProperties(false, false)
        )
    }
    // Confirming runs two calls in sequence: look up the user by phone, then add that user's ID as
    // manager.
    if (phone.value != null) {
        AlertDialog(
            onDismissRequest = { phone.value = null },
            confirmButton = {
                TextButton(onClick = { phone.value = null }) { Text("取消") }
                TextButton(onClick = {
                    scope.launch {
                        // A lookup failure clears only phone, returning to the input dialog with
                        // the typed text kept; an addManager failure closes both dialogs.
                        model.queryUserByPhone(phone.value.orEmpty()).fold(onFailure = {
                            phone.value = null
                        }, onSuccess = { user ->
                                model.addManager(user?.userID).fold(onFailure = {
                                    phone.value = null
                                    addState.show = false
                                }, onSuccess = { _user->
                                    if (_user != null) {
                                        // Both dialogs are closed before refreshData, so the
                                        // reloaded list appears without them; a null result leaves
                                        // both open.
                                        phone.value = null
                                        addState.show = false
                                        refreshData()
                                    }
                             })
                        })
                    }
                }) { Text("确定") }
            },
            modifier = Modifier.background(colorResource(com.alrezo.tornado.R.color.white), shape = RoundedCornerShape(10.dp)),
            title = { Text(text = "确认") },
            text = { Text("请确认手机号码是否正确") },
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent,
        )
    }
    // The back icon forwards to the activity's back dispatcher, and the add icon opens the phone
    // input dialog.
    Scaffold(modifier = modifier, topBar = {
        val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        TopAppBar(title = { Text("分支管理员") },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(onClick = {
                    onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                }) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "back")
                }
            },
            actions = {
                IconButton(onClick = { addState.show = true }) {
                    Icon(imageVector = Icons.Default.Add, contentDescription = "add")
                }
            },
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.largeTopAppBarColors(
                scrolledContainerColor = colorResource(id = com.alrezo.tornado.R.color.white)))
    }) { innerPadding ->
        if(userState.value?.userID != 0 && userState.value!= null ) {
            // Keyed on Unit, so it runs once while this branch stays composed. It only loads when
            // the ViewModel holds no list yet, so a retained list is not fetched again.
            LaunchedEffect(key1 = Unit, block = {
                if (list == null) refreshData()
            })
            // Shows loading, empty or error layouts from pageState; retry reruns refreshData,
            // which sets the state again on its result.
            DefaultStateLayout(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
                data = pageState.value,
                onRetry = { scope.launch { refreshData() } }) {
                BoxWithBackToTopButton(lazyListState = lazyListState) {
                    // The pull gesture sets isRefreshing before launching refreshData, whereas
                    // loadMore sets isLoading itself and only when more pages remain.
                    UltraSwipeRefresh(
                        state = refreshState,
                        onRefresh = { refreshState.isRefreshing = true;scope.launch { refreshData() } },
                        onLoadMore = { scope.launch { loadMore() } },
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(com.alrezo.tornado.R.color.grey_v2)),
                        headerIndicator = { ClassicRefreshHeader(it) },
                        footerIndicator = { if (hasMore) ClassicRefreshFooter(it) else DefaultNoMoreRefreshFooter() },
                        loadMoreEnabled = true
                    ) {
                        LazyColumn(modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(com.alrezo.tornado.R.color.grey_v2)),
                            state = lazyListState,
                            contentPadding= PaddingValues(bottom = 60.dp),
                            verticalArrangement = Arrangement.spacedBy(1.dp),
                        ) {
                            // keyId is used as the item key, so it must be unique across all
                            // appended pages, because LazyColumn rejects duplicate keys.
                            items(list ?: emptyList(), key = { it.keyId }) {
                                BranchManageItem(item = it, deleteId = deleteId)
                            }
                        }
                    }
                }
            }
        } else WaitLoginScreen(modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize())
    }
}
