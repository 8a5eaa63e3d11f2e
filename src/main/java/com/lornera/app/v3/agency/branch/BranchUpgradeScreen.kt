/*
 * Builds a screen that fetches the agency record and the area list, then passes them to
 * BranchUpgradeContent inside a Scaffold, along with the refresh, loading and page state. The
 * refresh lambda is the only place that writes fetched data into the view model. It sets the page
 * state, stops the swipe spinner and fills the form from any existing branch intent. After that it
 * requests the area list if it is still missing. Page state starts as loading unless the view
 * model already holds agency info.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.uiv2.fengViewModel
import com.zj.statelayout.PageState

// Screen that loads the agency info and the area list and shows them in a scaffold.
@Composable
fun BranchUpgradeScreen(modifier: Modifier = Modifier, viewModel: BranchUpgradeViewModel = viewModel()) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val userState = fengViewModel.userModel.collectAsState()
    val authInfoState = viewModel.authInfo.collectAsState()
    val cityState = viewModel.areaList.collectAsState()
    val pageState = remember {
        // Computed only on first composition, so a view model that already has authInfo shows
        // content at once without a loading phase.
        mutableStateOf(if (authInfoState.value == null) PageState.LOADING.obtain() else PageState.CONTENT.obtain())
    }
    val scrollState = rememberLazyListState()
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState = loadingState)
    val swipeRefreshState = rememberUltraSwipeRefreshState()
    val mRefreshData: suspend () -> Unit =
        remember(viewModel, swipeRefreshState, cityState) {
            suspend {
                val authInfoResult = viewModel.getAgencyInfo()
                // On failure the page shows the error message and the spinner stops; the success
                // branch below is skipped, but the area fetch still runs.
                authInfoResult.exceptionOrNull()?.let {
                    pageState.value = PageState.ERROR.obtain(
                        StateData.defaultErrorData(it.message)
                    )
                    swipeRefreshState.isRefreshing = false
                }
                if (authInfoResult.isSuccess) {
                    val authInfo = authInfoResult.getOrThrow()
                    pageState.value = PageState.CONTENT.obtain()
                    swipeRefreshState.isRefreshing = false
                    viewModel.authInfo.value = authInfo
                    // hasBranchIntent is nullable, so null is treated the same as false and leaves
                    // the form editable.
                    if (authInfo.hasBranchIntent == true) {
                        authInfo.branchIntent?.let {
                            // An existing intent locks the form and copies its fields, with each
                            // null field becoming an empty string.
                            viewModel.enableEdit.value = false
                            viewModel.name.value = it.name ?: ""
                            viewModel.address.value = it.companyAddress ?: ""
                            viewModel.cid.value = it.companyName ?: ""
                            viewModel.bank.value = it.bank ?: ""
                            viewModel.bankId.value = it.bankAccount ?: ""
                            // If both province and city are set, the city block runs second, so
                            // code ends as the city value with pagerState 1; a province alone
                            // gives pagerState 0.
                            it.branchProvince?.let {
                                viewModel.code.value = it
                                viewModel.pagerState.value = 0
                            }
                            it.branchCity?.let {
                                viewModel.code.value = it
                                viewModel.pagerState.value = 1
                            }
                        }
                    }
                }
                // The area list is only fetched once.
                if (cityState.value == null) {
                    val areaResult = viewModel.getAreaList()
                    // A failed area fetch is only printed and leaves areaList null, so the next
                    // refresh tries again.
                    areaResult.exceptionOrNull()?.let {
                        println(it.message)
                    }
                    if (areaResult.isSuccess) {
                        val areaList = areaResult.getOrThrow()
                        viewModel.areaList.value = areaList.content
                    }
                }
            }
        }
    Scaffold(modifier = modifier, topBar = { BranchUpgradeTopBar(context) }) {
        BranchUpgradeContent(
            innerPadding = it,
            model = viewModel,
            context = context,
            loadingState = loadingState,
            onPageStateChange = { state -> pageState.value = state },
            pagerState = viewModel.pagerState.collectAsState(),
            scope = coroutineScope,
            userState = userState,
            pageState = pageState,
            listState = scrollState,
            refreshState = swipeRefreshState,
            refresh = mRefreshData,
        )
    }
}
