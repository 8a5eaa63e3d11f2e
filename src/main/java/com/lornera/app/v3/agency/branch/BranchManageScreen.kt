/*
 * Shows a paged, pull-to-refresh list of branch managers from BranchManageViewModel, with dialogs
 * to add a manager by phone number and to revoke one. The view model's list and hasMore flows feed
 * the LazyColumn, and getList and getNextPage write back into model.page, model.hasMore and
 * model.list and set the page state that DefaultStateLayout renders. Adding takes two dialogs in
 * order: the number dialog sets newName, which opens a confirmation dialog that calls
 * addBranchManager and then reloads page one. A confirmed revocation filters the row out of
 * model.list locally, with no reload. The first load runs only once a user with a non-zero userID
 * is present.
 */
package com.lornera.app.v3.agency.branch

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.foundation.shape.RoundedCornerShape
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.WaitLoginScreen
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.fengViewModel
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BranchManageScreen(modifier: Modifier = Modifier, model: BranchManageViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val user = fengViewModel.userModel.collectAsState()
    val list = model.list.collectAsState()
    val hasMore = model.hasMore.collectAsState(initial = true)
    // The remember has no keys, so this state is computed once from the list at first composition
    // and later list changes never recompute it; afterwards only getList and getNextPage set it. A
    // null list means LOADING, an empty list means EMPTY, and a cached non-empty list starts
    // straight at CONTENT.
    val state = remember {
        mutableStateOf(
            when {
                list.value == null -> {
                    obtain(PageState.LOADING)
                }

                list.value.isNullOrEmpty() -> {
                    obtain(PageState.EMPTY)
                }
                else -> {
                    obtain(PageState.CONTENT)
                }
            }
        )
    }
    val listState = rememberLazyListState()
    val performLoading = rememberLoadingState()
    DefaultLoadingDialog(performLoading)
    val refreshState = rememberUltraSwipeRefreshState()
    // Reloads the first page and replaces the whole list
    val getList = remember(model, refreshState) {
        suspend {
            // hasMore and page are reset before the request, so a refresh re-enables load-more
            // even after an earlier empty page had switched it off.
            model.hasMore.value = true
            model.page = 1
            val result = model.branchManagers()
            result.onFailure {
                // On failure the previous list is kept in the model, and the refresh indicator is
                // cleared in this branch as well as on success.
                state.value = obtain(PageState.ERROR, StateData.defaultErrorData(it.message))
                refreshState.isRefreshing = false
            }
            result.onSuccess {
                // For example, a first page with no items gives EMPTY rather than CONTENT.
                state.value = obtain(if (it.isEmpty()) PageState.EMPTY else PageState.CONTENT)
                refreshState.isRefreshing = false
                model.list.value = it
            }
            Unit
        }
    }
    // Loads the next page and appends it; an empty page ends paging
    val getNextPage = remember(hasMore, refreshState, model, list) {
        suspend {
            // Once hasMore is false, load-more returns at once and never sets isLoading.
            if (hasMore.value) {
                refreshState.isLoading = true
                // The page number is advanced before the request and rolled back on failure, so
                // the next load-more asks for the failed page again; a refresh restores page 1.
                model.page += 1
                val result = model.branchManagers()
                result.onFailure {
                    model.page -= 1
                    state.value = obtain(PageState.ERROR, StateData.defaultErrorData(it.message))
                    refreshState.isLoading = false
                }
                result.onSuccess {
                    state.value = obtain(PageState.CONTENT)
                    refreshState.isLoading = false
                    // For example, if page 3 comes back with no items, hasMore turns false, the
                    // footer switches to DefaultNoMoreRefreshFooter and later load-more calls do
                    // nothing.
                    model.hasMore.value = it.isNotEmpty()
                    // If the list is still null, the safe call skips plus and the list stays null,
                    // so the fetched page is not shown.
                    model.list.value = list.value?.plus(it)
                }
            }
            Unit
        }
    }
    // Holds the userID of the row awaiting revocation, and a non-null value opens this dialog.
    // Each row's BranchManagerItemContent is given this state.
    val deleteId = remember { mutableStateOf<Int?>(null) }
    if (deleteId.value != null) {
        AlertDialog(onDismissRequest = { deleteId.value = null }, title = {
            Text("取消授权")
        }, text = {
            Text("确认取消「${list.value?.find { it.userID == deleteId.value }?.agencyName}」的管理员权限吗？")
        }, modifier = Modifier.background(colorResource(R.color.white), RoundedCornerShape(10.dp)), shape = RoundedCornerShape(10.dp), containerColor = Color.Transparent, confirmButton = {
            TextButton(onClick = { deleteId.value = null }) {
                // Both buttons sit in the confirmButton slot; this first one only clears deleteId
                // and so acts as cancel.
                Text(text = "取消")
            }
            TextButton(onClick = {
                val item = list.value?.find { it.userID == deleteId.value } ?: return@TextButton
                scope.launch {
                    // The item is looked up by userID again at click time. If removal fails,
                    // deleteId stays set, the dialog stays open and the list is unchanged.
                    model.removeBranchManager(item).onSuccess {
                        deleteId.value = null
                        // The row is removed by filtering on userID rather than by reloading, so
                        // model.page and the rows already loaded stay as they are.
                        model.list.value = list.value?.filter { listItem -> listItem.userID != item.userID }
                    }
                }
            }) {
                Text("确认")
            }
        })
    }
    // Carries the entered phone number from the input dialog to the confirmation dialog; a
    // non-null value shows the confirmation.
    val newName = remember { mutableStateOf<String?>(null) }
    val showNumberAddDialog = rememberCommonShowState()
    if (showNumberAddDialog.show) {
        // It is remembered inside the if, so the text is dropped when the dialog hides and the
        // field starts empty the next time it opens.
        val inputNumber = remember { mutableStateOf("") }
        val focusRequester = remember { FocusRequester() }
        // The focus request runs after the dialog's first composition, when the field is attached,
        // so the keyboard target is set as soon as the dialog opens.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        // Back and outside taps are disabled, so only the cancel button closes the number dialog.
        AlertDialog(onDismissRequest = { showNumberAddDialog.show = false }, title = {
            Text("添加管理员")
        }, text = {
            Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
                OutlinedTextField(
                    value = inputNumber.value,
                    onValueChange = { inputNumber.value = it },
                    modifier = Modifier.focusRequester(focusRequester),
                    label = { Text("手机号") })
                Text("输入用户在农卷风注册时使用的手机号码")
            }
        }, modifier = Modifier.background(colorResource(R.color.white), RoundedCornerShape(10.dp)), shape = RoundedCornerShape(10.dp), containerColor = Color.Transparent, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false), confirmButton = {
            TextButton(
                onClick = { showNumberAddDialog.show = false }) {
                Text(text = "取消")
            }
            TextButton(onClick = { newName.value = inputNumber.value }, enabled = inputNumber.value.isNotEmpty()) {
                // Confirm is enabled only for non-empty input. It leaves the number dialog open,
                // so the confirmation dialog is shown on top of it.
                Text("确认")
            }
        })
    }
    if (newName.value != null) {
        AlertDialog(onDismissRequest = { newName.value = null }, confirmButton = {
            TextButton(onClick = { newName.value = null }) {
                Text("取消")
            }
            TextButton(onClick = {
                scope.launch {
                    // The number is read when the coroutine runs, so if the dialog was cancelled
                    // in the meantime nothing is sent.
                    val phone = newName.value ?: return@launch
                    // On success both dialogs close and getList reloads from page one. On failure
                    // both stay open with the number still filled in.
                    model.addBranchManager(phone).onSuccess {
                        newName.value = null
                        showNumberAddDialog.show = false
                        getList()
                    }
                }
            }) {
                Text("确认")
            }
        }, title = {
            Text("是否确认授权？")
        }, text = {
            Text("管理员将获取开票、订单及售后履约权限，为避免纠纷请先核对手机号是否正确。")
        }, modifier = Modifier.background(colorResource(R.color.white), RoundedCornerShape(10.dp)), shape = RoundedCornerShape(10.dp), containerColor = Color.Transparent)
    }
    Scaffold(modifier = modifier, topBar = {
        val dispatcher = LocalOnBackPressedDispatcherOwner.current
        TopAppBar(modifier = Modifier.fillMaxWidth(), title = { Text("联系人管理") }, colors = TopAppBarDefaults.largeTopAppBarColors(scrolledContainerColor = colorResource(R.color.white)), windowInsets = WindowInsets.statusBars, navigationIcon = {
            IconButton(onClick = { dispatcher?.onBackPressedDispatcher?.onBackPressed() }) {
                Icon(imageVector = Icons.Rounded.ArrowBack, contentDescription = "返回")
            }
        }, actions = {
            IconButton(onClick = { showNumberAddDialog.show = true }) {
                Icon(imageVector = Icons.Rounded.Add, contentDescription = "添加")
            }
        })
    }) { p ->
        if (user.value == null || user.value?.userID == 0) {
            WaitLoginScreen(modifier = Modifier
                .padding(p)
                .fillMaxSize())
        } else {
            // This effect runs once each time the logged-in branch enters composition. It fetches
            // only when the list is null, so a list the view model already holds is not reloaded.
            LaunchedEffect(Unit) {
                if (list.value == null) {
                    getList()
                }
            }
            // The retry action from the empty or error layout runs a full first-page reload.
            DefaultStateLayout(Modifier
                .padding(p)
                .fillMaxSize(), state.value, { scope.launch { getList() } }) {
                BoxWithBackToTopButton(listState) {
                    UltraSwipeRefresh(modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.grey_v2)), state = refreshState, onRefresh = {
                        refreshState.isRefreshing = true
                        scope.launch {
                            // isRefreshing is set before the coroutine starts, and getList clears
                            // it whether the request succeeds or fails.
                            getList()
                        }
                    }, onLoadMore = {
                        scope.launch {
                            getNextPage()
                        }
                    }, loadMoreEnabled = true, headerIndicator = {
                        ClassicRefreshHeader(it)
                    }, footerIndicator = {
                        if (hasMore.value) {
                            // The footer follows hasMore, so the classic load indicator is
                            // replaced by DefaultNoMoreRefreshFooter once an empty page has ended
                            // paging.
                            ClassicRefreshFooter(it)
                        } else {
                            DefaultNoMoreRefreshFooter()
                        }
                    }) {
                        LazyColumn(modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(R.color.grey_v2)), state = listState, contentPadding = PaddingValues(bottom = 60.dp), verticalArrangement = Arrangement.spacedBy(1.dp)) {
                            // LazyColumn requires each key to be unique, so keyId must not repeat
                            // across pages appended by getNextPage.
                            items(list.value ?: emptyList(), key = { it.keyId }) { item ->
                                BranchManagerItemContent(item, deleteId)
                            }
                        }
                    }
                }
            }
        }
    }
}
