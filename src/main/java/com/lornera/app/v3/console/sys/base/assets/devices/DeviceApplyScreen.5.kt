/*
 * Builds the pieces of the device-application review screen: a top bar with back and search-toggle
 * actions, approve and cancel dialog buttons, the reject-with-note confirmation, and a content
 * wrapper around the application list. The functions share Compose state holders owned by the
 * caller, such as the search keyword, search visibility, the selected application and the reject
 * note and error. Approving and rejecting both hand a coroutine to the view model inside wrapCatch
 * with the shared loading state, then refresh the page through pageState.onRefresh so the list
 * shows the new review status.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.DeviceApply
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.WaitLoginScreen
import com.alrezo.tornado.R
import kotlin.text.trim
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun ApproveButton(
    dialog: CommonShowState,
    coroutineScope: CoroutineScope,
    loadingState: LoadingState,
    viewModel: DeviceApplyViewModel,
    refreshState: UltraSwipeRefreshState,
    keyword: MutableState<String>,
    isSearchVisible: MutableState<Boolean>,
    selectedApply: MutableState<DeviceApply?>,
    pageState: State<String>,
    listState: LazyListState,
) {
    // The click takes the application from dialog.other; if that is null or not a DeviceApply, the
    // click returns early and the dialog stays open.
    TextButton(
        onClick = {
            val apply = dialog.other as? DeviceApply ?: return@TextButton
            dialog.show = false
            coroutineScope.launch {
                // These steps run in order inside one block, so if approve throws, the refresh and
                // the success prompt are skipped.
                wrapCatch(loadingState) {
                    viewModel.approve(apply)
                    pageState.onRefresh(viewModel, refreshState, listState, true)
                    showPrompt("审核成功")
                }
            }
        }
    ) { Text("通过") }
}

@Composable
private fun CloseButton(dialog: CommonShowState) {
    // Only hides the dialog and leaves dialog.other as it is.
    TextButton(onClick = { dialog.show = false }) { Text("取消") }
}

// Requires a non-blank note; otherwise closes the reject dialog and submits the rejection.
private fun confirmReject(
    coroutineScope: CoroutineScope,
    rejectNote: MutableState<String>,
    rejectError: MutableState<String>,
    selectedApply: MutableState<DeviceApply?>,
    apply: DeviceApply,
    loadingState: LoadingState,
    viewModel: DeviceApplyViewModel,
    refreshState: UltraSwipeRefreshState,
    pageState: State<String>,
    listState: LazyListState,
) {
    // Trimming makes a note of only spaces count as empty; for example "   " sets the error and
    // submits nothing, while " worn " is sent as "worn".
    val note = rejectNote.value.trim()
    if (note.isEmpty()) {
        rejectError.value = "请填写审核备注"
    } else {
        // The trimmed note is already held in a local, so clearing the shared state here does not
        // change the text the coroutine submits.
        selectedApply.value = null
        rejectNote.value = ""
        rejectError.value = ""
        // The review state is reset before the request starts, so the reject dialog closes even if
        // the request later fails inside wrapCatch.
        coroutineScope.launch {
            wrapCatch(loadingState) {
                viewModel.reject(apply, note)
                pageState.onRefresh(viewModel, refreshState, listState, true)
            }
        }
    }
}

@Composable
private fun TopBar(
    navigation: OnBackPressedDispatcherOwner?,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    viewModel: DeviceApplyViewModel,
    coroutineScope: CoroutineScope,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    keyword: MutableState<String>,
    isSearchVisible: MutableState<Boolean>,
    selectedApply: MutableState<DeviceApply?>,
    rejectNote: MutableState<String>,
    rejectError: MutableState<String>,
    pageState: State<String>,
) {
    // The bar takes the status-bar insets and white as its scrolled container color.
    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        title = {
            Text("设备申请审核", color = colorResource(id = R.color.white))
        },
        navigationIcon = {
            IconButton(onClick = { navigation?.onBackPressedDispatcher?.onBackPressed() }) {
                // When navigation or its dispatcher is null, the back button does nothing.
                Icon(painter = painterResource(id = R.drawable.ic_arrow_back), contentDescription = null)
            }
        },
        actions = {
            IconButton(
                onClick = {
                    if (isSearchVisible.value) {
                        // When search is already open, the same button closes it through
                        // closeSearch, which receives the keyboard, focus, list and reject state.
                        closeSearch(
                            keyboardController,
                            focusManager,
                            viewModel,
                            coroutineScope,
                            isSearchVisible,
                            keyword,
                            pageState,
                            selectedApply,
                            listState,
                            refreshState,
                            rejectNote,
                            rejectError,
                        )
                    } else {
                        // Opening search seeds the input with the keyword the view model already
                        // holds, so the field shows the current filter.
                        keyword.value = viewModel.keyword.value
                        isSearchVisible.value = true
                    }
                }
            ) {
                // The icon follows isSearchVisible: a grey close icon while searching, otherwise
                // the search icon with Color.Unspecified, which keeps the drawable's own colors.
                Icon(
                    painter = painterResource(
                        id = if (isSearchVisible.value) R.drawable.ic_baseline_close_24 else R.drawable.ic_outline_search_24
                    ),
                    contentDescription = null,
                    tint = if (isSearchVisible.value) colorResource(id = R.color.grey_v1) else Color.Unspecified
                )
            }
        },
        colors =
            TopAppBarDefaults.topAppBarColors(
                scrolledContainerColor = colorResource(id = R.color.white),
            ),
        windowInsets = WindowInsets.statusBars,
    )
}

@Composable
private fun WaitingContent(
    viewModel: DeviceApplyViewModel,
    isSearchVisible: State<Boolean>,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    keyword: MutableState<String>,
    isSearchVisibleState: MutableState<Boolean>,
    selectedApply: State<DeviceApply?>,
    rejectNote: MutableState<String>,
    rejectError: MutableState<String>,
    coroutineScope: CoroutineScope,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    dialog: CommonShowState,
    pageState: State<String>,
    paddingValues: PaddingValues,
) {
    // The caller's padding is applied before fillMaxSize, so the list fills only the area left
    // below the top bar.
    WaitLoginScreen(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
        // Both a read-only and a writable form of the search-visibility state are passed, so the
        // list can read it and also change it.
        deviceApplyContent(
            viewModel = viewModel,
            isSearchVisible = isSearchVisible,
            refreshState = refreshState,
            listState = listState,
            keyword = keyword,
            isSearchVisibleState = isSearchVisibleState,
            selectedApply = selectedApply,
            rejectNote = rejectNote,
            rejectError = rejectError,
            coroutineScope = coroutineScope,
            focusManager = focusManager,
            keyboardController = keyboardController,
            dialog = dialog,
            pageState = pageState,
        )
    }
}

/**
 * Returns the selected application from the given holder, or null when none is selected.
 */
private fun selectedApply(state: MutableState<DeviceApply?>): DeviceApply? = state.value

/**
 * Returns the current reject note as typed, without trimming; confirmReject does the trimming.
 */
private fun rejectNote(state: MutableState<String>): String = state.value

/**
 * Returns the current reject error text, which confirmReject clears after a successful submit.
 */
private fun rejectError(state: MutableState<String>): String = state.value
