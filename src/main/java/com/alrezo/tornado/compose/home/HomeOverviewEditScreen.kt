/*
 * Lets the user pick which home overview cards are shown, in what order, and which are hidden,
 * then save that arrangement. UserOverviewModel's showOverviews and hideOverviews LiveData hold
 * the draft, and the consoleOverviews list from getFengViewModel is the order the draft is
 * compared against. Tapping a card moves it to the other list, and dragging a shown card's handle
 * reorders the shown list. Whenever the shown ids differ from the console ids, a save button and a
 * "show all" reset appear. On entry, the hidden list is filled from farmOverviewAvailable, leaving
 * out cards that are already shown.
 */
package com.alrezo.tornado.compose.home

import android.content.Context
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.WaitLoginScreen
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.model.api.agri.Overview
import com.alrezo.tornado.uiv2.getFengViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * Reads and writes the draft lists only through the view model LiveData, so every change triggers
 * recomposition through the observed states below.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun HomeOverviewEditScreen(
    modifier: Modifier = Modifier, viewModel: UserOverviewModel = viewModel()
) {
    val context: Context = LocalContext.current
    val scope: CoroutineScope = rememberCoroutineScope()
    val overviewViewModel = getFengViewModel()
    // The observed states stay null until the LiveData has a value, which is why the reads below
    // use ?. and orEmpty().
    val mConsoleOverviews: State<List<Overview>?> = overviewViewModel.consoleOverviews.observeAsState()
    val mShowOverviews: State<List<Overview>?> = viewModel.showOverviews.observeAsState()
    val mHiddenOverviews: State<List<Overview>?> = viewModel.hideOverviews.observeAsState()
    // The same LazyListState object is given to both the LazyColumn and the reorder state, so drag
    // positions match the lazy item indices.
    val listState: LazyListState = rememberLazyListState()
    val loadingState = rememberLoadingState()
    // The dialog is composed outside the Scaffold and is driven only by loadingState, which the
    // save button sets while saving.
    DefaultLoadingDialog(loadingState)
    val haptic: HapticFeedback = LocalHapticFeedback.current
    val lazyListState: LazyListState = listState
    // from and to are lazy-list indices that include the sticky header, so the shown list position
    // is always the index minus one.
    val reorderableState =
        rememberReorderableLazyListState(lazyListState) { from, to ->
            println("from ${from.index} to ${to.index}")
            // index 0 of the list is the sticky header
            val mutableList = mShowOverviews.value?.toMutableList()
            // Example: dragging from lazy index 3 to lazy index 1 removes the shown element at
            // position 2 and inserts it at position 0. If the shown list is null, mutableList is
            // null and null is written back.
            mutableList?.add(to.index - 1, mutableList.removeAt(from.index - 1))
            // A fresh list is assigned instead of editing in place, so the LiveData emits and the
            // items block recomposes in the new order.
            viewModel.showOverviews.value = mutableList
            // Runs once for each step the dragged card crosses, giving a tick per position.
            haptic.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
        }

    Scaffold(topBar = {
        val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        TopAppBar(title = {
            Text("编辑展示首页卡片")
        }, modifier = Modifier.fillMaxWidth(), navigationIcon = {
            IconButton(onClick = { onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }) {
                // The back action is delegated to the activity's dispatcher; without an owner, the
                // tap does nothing.
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        }, actions = {
            AnimatedVisibility(
                mShowOverviews.value?.joinToString { it.id!! } != mConsoleOverviews.value?.joinToString { it.id!! },
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                TextButton(onClick = {
                    scope.launch {
                        // The mutex and the shown state are handed to farmOverviewRearrange, which
                        // saves the draft order while the loading dialog waits for it to finish.
                        loadingState.awaitedIndefiniteLoading { mutex ->
                            viewModel.farmOverviewRearrange(
                                mutex, mShowOverviews
                            )
                        }
                    }
                }) {
                    Text("保存更改")
                }
            }
        }, windowInsets = WindowInsets.statusBars, colors = TopAppBarDefaults.topAppBarColors(
            scrolledContainerColor = colorResource(R.color.white)
        )
        )
    }, modifier = modifier, content = { innerPadding ->
        WaitLoginScreen(modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.grey_v2)),
                state = listState, contentPadding = PaddingValues(
                    bottom = 60.dp
                ), verticalArrangement = Arrangement.spacedBy(1.dp)
            ) {
                // The header is lazy index 0, which the reorder callback subtracts. It stays
                // pinned while the shown and hidden cards scroll beneath it.
                stickyHeader {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Row(
                            modifier = Modifier.padding(end = 5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A disabled TextButton serves here as a styled label; its click
                            // handler is empty.
                            TextButton(onClick = { }, enabled = false) {
                                Text("从上往下，从左至右，显示展示")
                            }
                            if (!mShowOverviews.value.isNullOrEmpty()) {
                                Text(
                                    "可拖拽排序",
                                    modifier = Modifier.padding(horizontal = 5.dp),
                                    color = colorResource(R.color.grey_v4),
                                    fontSize = 12.sp
                                )
                            }
                            // The weighted spacer pushes the "show all" button to the row's end.
                            Spacer(modifier = Modifier.weight(1f))
                            AnimatedVisibility(
                                mShowOverviews.value?.joinToString { it.id!! } != mConsoleOverviews.value?.joinToString { it.id!! },
                                enter = fadeIn(),
                                exit = fadeOut()
                            ) {
                                // Hidden and shown cards that are not console overviews become
                                // the hidden list, then the console list becomes the shown list,
                                // so a card moved into the shown list goes back to hidden.
                                TextButton(onClick = {
                                    val consoleIds = mConsoleOverviews.value.orEmpty().map { it.id }
                                    viewModel.hideOverviews.value = (mHiddenOverviews.value.orEmpty() + mShowOverviews.value.orEmpty())
                                        .filter { it.id !in consoleIds }
                                    viewModel.showOverviews.value = mConsoleOverviews.value
                                }) {
                                    Text("展示全部")
                                }
                            }
                        }
                        // The empty-state message replaces the shown cards when the draft list is
                        // null or empty.
                        if (mShowOverviews.value.isNullOrEmpty()) {
                            Text(
                                "展示卡片为空",
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .padding(10.dp),
                                color = colorResource(R.color.grey_v4)
                            )
                        }
                    }
                }
                // Each item is keyed by the overview id, and ReorderableItem uses the same key so
                // the dragged card stays matched to its lazy item.
                items(
                    items = mShowOverviews.value.orEmpty(),
                    key = { it.id ?: "empty" }) { overview ->
                    ReorderableItem(reorderableState, key = overview.id ?: "empty") {
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // A tap anywhere but the handle moves the card out of the
                                    // shown list and onto the end of the hidden list. Both lists
                                    // are copied before the change, and remove drops the first
                                    // element equal to this overview.
                                    viewModel.showOverviews.value =
                                        mShowOverviews.value?.toMutableList()?.apply { remove(overview) }
                                    viewModel.hideOverviews.value =
                                        mHiddenOverviews.value?.toMutableList()?.apply { add(overview) }
                                }, shape = RectangleShape
                        ) {
                            Row(
                                modifier = Modifier
                                    .padding(vertical = 10.dp)
                                    .padding(horizontal = 16.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Falls back to a fixed label when the overview has no
                                // description.
                                Text(
                                    text = overview.overviewDescription ?: "未说明",
                                    fontSize = 12.sp
                                )
                                Spacer(modifier = Modifier.weight(1f))
                                // Only this handle starts a drag, so taps on the rest of the card
                                // still hide it.
                                Image(
                                    painter = painterResource(id = R.drawable.ic_drag_handle),
                                    contentDescription = "drag",
                                    modifier = Modifier.draggableHandle()
                                )
                            }
                        }
                    }
                }
                // A fixed key lets this divider item keep its identity, and animateItem makes it
                // slide as cards move above it.
                item(key = "hide_on_the_front_page") {
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .animateItem()) {
                        Row(
                            modifier = Modifier.padding(end = 10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            TextButton(onClick = { }, enabled = false) {
                                Text("点击展示隐藏卡片")
                            }
                            // The hint appears only when at least one hidden card exists;
                            // otherwise the empty message below shows instead.
                            if (!mHiddenOverviews.value.isNullOrEmpty()) {
                                Text(
                                    "点击下方加号展示",
                                    modifier = Modifier.padding(horizontal = 5.dp),
                                    color = colorResource(R.color.grey_v4),
                                    fontSize = 12.sp
                                )
                            }
                        }
                        if (mHiddenOverviews.value.isNullOrEmpty()) {
                            Text(
                                "隐藏卡片为空",
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .padding(10.dp),
                                color = colorResource(R.color.grey_v4)
                            )
                        }
                    }
                }
                // Hidden cards are not wrapped in ReorderableItem, so they can only be tapped and
                // never dragged.
                items(
                    items = mHiddenOverviews.value.orEmpty(),
                    key = { it.id ?: "empty" }
                ) { overview ->
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Mirrors the shown-card tap: the card leaves the hidden list and
                                // is added to the end of the shown list, which also changes the
                                // ids compared for the save button.
                                viewModel.hideOverviews.value =
                                    mHiddenOverviews.value?.toMutableList()?.apply { remove(overview) }
                                viewModel.showOverviews.value =
                                    mShowOverviews.value?.toMutableList()?.apply { add(overview) }
                            }, shape = RectangleShape
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(vertical = 10.dp)
                                .padding(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = overview.overviewDescription ?: "未说明",
                                fontSize = 12.sp
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            Icon(Icons.Default.Add, contentDescription = "add")
                        }
                    }
                }
            }
        }
    })

    // The Unit key makes this run once when the screen enters composition, not again on
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        // Only a successful result updates the hidden list, so on failure it keeps its previous
        // value. The filter reads the shown ids at the moment the result arrives; if the shown
        // list is still null, every available overview becomes hidden.
        viewModel.farmOverviewAvailable().onSuccess { overviewList ->
            viewModel.hideOverviews.value = overviewList?.filter { overview ->
                overview.id !in (mShowOverviews.value?.map { it.id } ?: listOf())
            }
        }
    }
}
