/*
 * Shows a list of trace codes held in TraceCodesViewModel LiveData, with a top app bar that is
 * swapped for a search bar while search is shown. The composable creates every piece of screen
 * state (validity filter, picked product and batch, keyword, page state, list and refresh state)
 * once. It then hands these holders to SearchBarContent, WaitLoginContent, handleBack and
 * refreshData, which read and change them. A reload goes through refreshData into model.onRefresh,
 * whose callbacks scroll to the top and show LOADING, then end the refresh indicator and pick
 * CONTENT or EMPTY from the returned count. The first load runs only when the list LiveData has no
 * value yet.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.console.PermissionTitle
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.SimpleDialog
import com.alrezo.tornado.compose.helper.WaitLoginScreen
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.model.api.agri.trace.Trace_code
import com.alrezo.tornado.model.api.agri.trace.Trace_product
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TraceCodesListScreen(
    modifier: Modifier = Modifier,
    model: TraceCodesViewModel = activityViewModel(),
    nav2Add: () -> Unit
) {
    val activity = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    val backDispatcher = LocalOnBackPressedDispatcherOwner.current

    // Starts at the first entry of ValidModel.defList; any change to this value reruns the effect
    // keyed on it below.
    val valid = remember {
        mutableStateOf(ValidModel.defList.first())
    }


    val codes = model.list.observeAsState()
    val hasMore = model.hasMore.observeAsState(initial = true)
    val pickedProduct = remember { mutableStateOf<Trace_product?>(null) }
    val pickedBatch = remember { mutableStateOf<Trace_batch?>(null) }

    // Computed only once, from the LiveData value at first composition: null gives LOADING, a
    // non-empty list gives CONTENT and an empty list gives EMPTY. Because remember has no keys,
    // later list changes do not recompute it, so refreshData and handleBack set it explicitly.
    val pageState = remember {
        mutableStateOf(
            when {
                codes.value == null -> PageState.LOADING.obtain()
                !codes.value.isNullOrEmpty() -> PageState.CONTENT.obtain()
                else -> PageState.EMPTY.obtain()
            }
        )
    }

    val listState = rememberLazyListState()
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState = loadingState)

    val showState = rememberCommonShowState()
    SimpleDialog(commonShowState = showState, owner = backDispatcher)


    val showSearch = model.showSearch.observeAsState(initial = false)
    // Seeded from the view model's keyword, falling back to an empty string when that is null;
    // after that only this local state is updated.
    val keyword = remember { mutableStateOf(model.keyword.value ?: "") }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // keyword and pageState are remembered holders, so the lambda reads their current values even
    // though they are not keys.
    val backCall = remember(focusManager, model, codes) {
        {
            handleBack(focusManager, model, keyword, codes, pageState)
        }
    }
    // Intercepts back only while the search bar is shown; otherwise back goes to the dispatcher as
    // usual.
    BackHandler(showSearch.value, backCall)

    val refreshState = rememberUltraSwipeRefreshState()

    // Runs at first composition and again whenever valid changes. It skips when search is open
    // with an empty keyword, or when no list has loaded yet, because the Unit effect below does
    // that first load. For example, at first composition with codes already holding a list and
    // search hidden, this effect reloads.
    LaunchedEffect(valid.value) {
        when {
            showSearch.value && keyword.value.isEmpty() -> return@LaunchedEffect
            codes.value == null -> return@LaunchedEffect
        }
        refreshData(model, valid, pickedProduct, pickedBatch, refreshState, pageState, listState)
    }


    // Runs once per entry into composition and loads only when the LiveData has never produced a
    // list.
    LaunchedEffect(Unit) {
        if (codes.value == null) {
            refreshData(model, valid, pickedProduct, pickedBatch, refreshState, pageState, listState)
        }
    }


    // The two AnimatedVisibility blocks in topBar are driven by opposite values of showSearch, so
    // only one bar is visible once the animations settle.
    Scaffold(
        modifier = modifier,
        topBar = {
            AnimatedVisibility(
                visible = !showSearch.value,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The navigation icon sends a back press to the dispatcher instead of leaving
                // directly, so registered back callbacks still get it.
                TopAppBar(
                    title = {
                        PermissionTitle(permission = model.permission)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                backDispatcher?.onBackPressedDispatcher?.onBackPressed()
                            },
                            content = {
                                Icon(
                                    painter = painterResource(R.drawable.chevron_backward_24px),
                                    contentDescription = "back"
                                )
                            }
                        )
                    },
                    actions = {
                        if (model.permission.curd.orEmpty().contains("c")) {
                            // The add action appears only when the permission's curd string
                            // contains "c"; a null curd is treated as empty, so no button is
                            // shown.
                            IconButton(
                                onClick = { nav2Add() },
                                content = {
                                    Icon(
                                        painter = painterResource(R.drawable.add_btn),
                                        contentDescription = "add"
                                    )
                                }
                            )
                        }
                    },
                    windowInsets = WindowInsets.statusBars,
                    colors = TopAppBarDefaults.topAppBarColors(
                        scrolledContainerColor = colorResource(id = R.color.white)
                    )
                )
            }

            AnimatedVisibility(
                visible = showSearch.value,
                enter = fadeIn() + slideInVertically(initialOffsetY = { -it }),
                exit = fadeOut() + slideOutVertically(targetOffsetY = { -it })
            ) {
                // Receives the same state holders as the list content, so a search started here
                // updates the shared page, list and refresh state.
                SearchBarContent(model, keyboardController, focusManager, coroutineScope,
                    listState, refreshState, focusRequester, keyword, pageState,
                    valid, pickedProduct, pickedBatch, activity, codes)
            }
        }
    ) { paddingValues ->
        WaitLoginScreen(modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
            content = {
                WaitLoginContent(
                    coroutineScope, model, refreshState, listState, focusManager,
                    keyboardController, pageState, valid, pickedBatch, pickedProduct,
                    hasMore, codes, showSearch, keyword, activity
                )
            }
        )
    }
}

/**
 * With a non-empty keyword, clears it, drops focus, hides search and restores the page state from
 * the list already held. With an empty keyword it only hides search. Neither branch reloads data.
 */
private fun handleBack(
    focusManager: FocusManager,
    model: TraceCodesViewModel,
    keyword: MutableState<String>,
    codes: State<List<Trace_code>?>,
    pageState: MutableState<PageStateData>
) {
    if (keyword.value.isNotEmpty()) {
        keyword.value = ""
        focusManager.clearFocus()
        model.setShowSearch(false)
        // For example, codes holding an empty list or null gives EMPTY; a list of three codes
        // gives CONTENT.
        if (codes.value.isNullOrEmpty()) {
            pageState.value = PageState.EMPTY.obtain()
        } else {
            pageState.value = PageState.CONTENT.obtain()
        }
    } else {
        model.setShowSearch(false)
    }
}

/**
 * Passes the picked product and batch ids as filters, using null when nothing is picked, along
 * with the current validity filter.
 */
private suspend fun refreshData(
    model: TraceCodesViewModel,
    valid: MutableState<ValidModel>,
    pickedProduct: MutableState<Trace_product?>,
    pickedBatch: MutableState<Trace_batch?>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    listState: LazyListState
) {
    model.onRefresh(valid_model = valid.value,
        pid = pickedProduct.value?.id,
        bid = pickedBatch.value?.id,
        onStart = {
            listState.scrollToItem(0)
            pageState.value = PageState.LOADING.obtain()
        },
        onComplete = { list ->
            refreshState.isRefreshing = false
            pageState.value = if (list != 0) PageState.CONTENT.obtain() else PageState.EMPTY.obtain()
        })
}
