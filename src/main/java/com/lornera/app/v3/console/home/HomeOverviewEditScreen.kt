/*
 * Provides an editor for the home-page overview cards. The user drags shown cards into a new
 * order, moves cards between a shown and a hidden section, and picks extra overviews in a dialog.
 * They can then restore the saved arrangement or submit the new one. All working state lives in
 * flows on UserOverviewModel, and every callback writes a new list to them so the collected states
 * recompose the screen. fengViewModel.consoleOverviews is the saved baseline, and comparing it
 * with showOverviews decides whether the restore and submit buttons appear. A one-off effect fills
 * the hidden section and the dialog choices when the screen first composes.
 */
package com.lornera.app.v3.console.home

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AddCircleOutline
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.RemoveCircleOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.http.model.api.agri.Overview
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.WaitLoginScreen
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.uiv2.fengViewModel
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * Builds the whole editor. By default the model comes from viewModel(), which returns the
 * ViewModel already scoped to the current owner if one exists, so composables sharing that owner
 * see the same edited lists.
 */
@Composable
fun HomeOverviewEditScreen(
    modifier: Modifier = Modifier,
    model: UserOverviewModel = viewModel(),
) {
    val context = LocalContext.current
    // Coroutines started from the click handlers below are cancelled when this screen leaves
    // composition, including a submit that is still running.
    val scope = rememberCoroutineScope()
    // The saved arrangement comes from a shared top-level view model rather than from model. It is
    // only read here, so the restore action and the changed-check always compare against it.
    val consoleOverviews = fengViewModel.consoleOverviews.collectAsState()
    val showOverview = model.showOverviews.collectAsState()
    val hideOverview = model.hideOverviews.collectAsState()
    val availableOtherOverviews = model.availableOtherOverviews.collectAsState()
    val showOtherOverviews = model.showOtherOverviews.collectAsState()
    val lazyListState = rememberLazyListState()
    val loadingState = rememberLoadingState()
    // Shows the loading dialog while loadingState is active, which is the case while the submit
    // button's withLoading block runs.
    DefaultLoadingDialog(loadingState = loadingState)

    val feedback = LocalHapticFeedback.current
    // The callback indexes are positions in the whole LazyColumn, whose first entry is the sticky
    // header, so subtracting 1 maps them onto showOverviews. Example: dragging the first card
    // (index 1) below the second (index 2) moves list element 0 to position 1. Hidden cards are
    // also wrapped in ReorderableItem with the same state, so a drag that crosses into the hidden
    // section yields indexes beyond showOverviews; such moves are ignored.
    val reorderableListState = rememberReorderableLazyListState(lazyListState) { from, to ->
        println("from ${from.index} to ${to.index}")
        // 重排时，排除其他section 的item，仅重排 showOverviews 数组
        val mutableList = showOverview.value?.toMutableList()
        // Only the target index is checked against the shown list, so a drop on the header (index
        // 0) or on the hidden section leaves the order unchanged. Example: with three shown cards,
        // to.index 4 maps to 3, which is outside 0..2, so the callback returns early.
        if (mutableList == null || to.index - 1 !in mutableList.indices) return@rememberReorderableLazyListState
        // Remove-then-insert shifts the cards in between. Moving from index 3 to index 1 takes out
        // element 2 and inserts it at 0, pushing the old elements 0 and 1 down by one place.
        mutableList?.add(to.index - 1,mutableList.removeAt(from.index - 1))
        // A fresh list is assigned rather than the old one being changed in place, so the model's
        // flow holds a new value and the items block recomposes in the new order.
        model.showOverviews.value = mutableList
        // The callback runs once per swap, so a long drag across several cards gives one tick for
        // each card crossed.
        feedback.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
            TopAppBar(modifier = Modifier.fillMaxWidth(),title = { Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = "编辑首页卡片")
                Box(contentAlignment = Alignment.TopStart) {
                    // 使用本地状态来跟踪选中的 Overviews
                    val popupState = rememberCommonShowState("更多")
                    // remember keeps only the value from the first composition, which is why the
                    // 更多 button below copies showOtherOverviews in again before each opening. The
                    // dialog edits this copy, not the model.
                    val selectedOverviews = remember { mutableStateOf(showOtherOverviews.value ?: emptyList()) }

                    // 显示弹窗
                    SimpleDialog(
                        state = popupState,
                        text = {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.Start
                            ) {
                                CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.bodyLarge) {
                                    // 渲染其他 Overviews
                                    availableOtherOverviews.value?.forEach { overview ->
                                        val isChecked = remember { mutableStateOf(selectedOverviews.value.contains(overview)) }
                                        Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // Every offered overview must carry a name, because a
                                            // null name throws here while the dialog renders.
                                            Text(text = overview.name!!)
                                            Spacer(modifier = Modifier.weight(1f))
                                            Switch(
                                                checked = isChecked.value,
                                                onCheckedChange = {
                                                    // 更新本地状态
                                                    isChecked.value = it
                                                    if (isChecked.value) {
                                                        // A checked overview is appended to the end of the
                                                        // copy, so switching one off and on again moves it
                                                        // to the end. Switching off removes the first
                                                        // element equal to it, compared with equals rather
                                                        // than by id.
                                                        selectedOverviews.value += overview
                                                    } else {
                                                        selectedOverviews.value -= overview
                                                    }
                                                }
                                            )
                                        }
                                    }
                                }
                            }
                        },
                        confirmButton = {
                            OutlinedButton(onClick = {
                                scope.launch {
                                    // 点击确定后更新 ViewModel
                                    model.showOtherOverviews.value = selectedOverviews.value
                                    // The dialog closes only after the model holds the new
                                    // selection. 取消 skips that write, so cancelled toggles never
                                    // reach the model and are overwritten when the dialog next
                                    // opens.
                                    popupState.show = false
                                }
                            }) {
                                Text(text = "确定")
                            }
                        },
                        dismissButton = {
                            TextButton(onClick = { popupState.show = false }) {
                                Text(text = "取消")
                            }
                        }
                    )

                    // Reseeds the working copy from the model, so toggles from a cancelled session
                    // do not carry over.
                    TextButton(onClick = {
                        // 初始化 selectedOverviews 在显示弹窗之前
                        selectedOverviews.value = showOtherOverviews.value ?: emptyList()
                        popupState.show = true
                    }) {
                        Text(text = "更多")
                    }
                }
            } },

                navigationIcon = {
                    IconButton(onClick = {
                        onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                    }) {
                        // Back goes through the activity's back dispatcher, so it gets the same
                        // handling as the system back key. With no dispatcher owner in composition
                        // the tap does nothing.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "返回"
                        )
                    }
                },
                actions = {
                    AnimatedVisibility(
                        visible = showOverview.value?.joinToString { it.id!! } != consoleOverviews.value?.joinToString { it.id!! },
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // Visible only while the joined id strings of the shown and saved lists
                        // differ, so a pure reorder counts as a change. Every card in both lists
                        // needs a non-null id, or the check throws. Restore moves each shown or
                        // hidden card whose id is not in the saved list into the hidden section,
                        // then resets the shown list. Example: saved [a,b], shown [b,c] and hidden
                        // [d] give hidden [d,c] and shown [a,b].
                        TextButton(
                            onClick = {
                                // 恢复，重置为初始状态
                                val consoleIds = consoleOverviews.value.orEmpty().map { it.id }
                                model.hideOverviews.value = (hideOverview.value.orEmpty() + showOverview.value.orEmpty()).filter { it.id !in consoleIds }
                                model.showOverviews.value = consoleOverviews.value
                            },
                            content = { Text(text = "恢复") }
                        )
                    }
                    AnimatedVisibility(
                        visible = showOverview.value?.joinToString { it.id!! } != consoleOverviews.value?.joinToString { it.id!! },
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // Submits the shown cards' ids in their on-screen order, dropping null
                        // ids. model.fetchAgriOverviews is called only after a successful post; a
                        // failed post leaves the edits in place so the user can try again.
                        TextButton(
                            onClick = {
                                scope.launch {
                                    val overviews = showOverview.value
                                    loadingState.withLoading {
                                        val apiResult = model.postFarmOverview(overviews.orEmpty().mapNotNull { it.id })
                                        if (apiResult.isSuccess) {
                                            model.fetchAgriOverviews()
                                        }
                                    }
                                }
                            },
                            content = { Text(text = "确认修改") }
                        )
                    }
                },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.topAppBarColors(
                    scrolledContainerColor = colorResource(id = com.alrezo.tornado.R.color.white)
                )
            )
        },
        content = { padding ->
            WaitLoginScreen(modifier = Modifier.padding(padding).fillMaxSize()) {
                // Items are laid out as the sticky header at index 0, the shown cards at 1..n, the
                // hidden-section header at n+1, and then the hidden cards. The reorder callback
                // above depends on this order. The 60 dp bottom padding keeps the last card clear
                // of the end of the list.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = com.alrezo.tornado.R.color.grey_v2)),
                    state = lazyListState,
                    contentPadding = PaddingValues(bottom = 60.dp),
                    verticalArrangement = Arrangement.spacedBy(1.dp)
                ) {
                    // The header is sticky, so the section title stays pinned while the list
                    // scrolls. It is also index 0, the offset the reorder callback subtracts.
                    stickyHeader {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier.padding(end = 5.dp)
                            ) {
                                TextButton(
                                    onClick = {},
                                    content = {
                                        Text(text = "首页展示卡片")

                                    }
                                )
                                // The drag hint appears only when there is at least one card to
                                // drag; otherwise the empty-state text below takes its place.
                                if(showOverview.value.orEmpty().isNotEmpty()) {
                                    Text(
                                        text = "可拖拽排序",
                                        modifier = Modifier.padding(horizontal = 5.dp),
                                        color = colorResource(id = com.alrezo.tornado.R.color.grey_v4),
                                        fontSize = 12.sp
                                    )
                                }
                            }

                            if (showOverview.value.orEmpty().isEmpty()) {
                                Text(
                                    text = "展示卡片为空",
                                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(10.dp),
                                    color = colorResource(id = com.alrezo.tornado.R.color.grey_v4),
                                )
                            }
                        }
                    }
                    // Keys are the card ids, which let LazyColumn and the reorderable state follow
                    // a card as it moves. A card without an id falls back to the key "empty".
                    items(
                        items = showOverview.value.orEmpty(),
                        key = { it.id ?: "empty" }  // 唯一标识每一项
                    ) { data ->
                        ReorderableItem(reorderableListState, key = data.id ?: "empty") {
                            OverviewItemCard(
                                overview = data,
                                model = model,
                                actionView = {
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        // 拖拽 Handle action
                                        IconButton(modifier = Modifier.longPressDraggableHandle(), onClick = {}) {
                                            // Only this handle starts a drag, and only after a
                                            // long press. The hidden section has no handle, so its
                                            // cards can be drop positions but cannot be picked up.
                                            Icon(imageVector = Icons.Default.DragHandle, contentDescription = "")
                                        }
                                        // 删除 action
                                        if(data.removable == true) {
                                            // Removal moves the card to the hidden section. It is
                                            // appended there unless a hidden card already has the
                                            // same id, and the shown list is rebuilt without any
                                            // card of that id. Cards whose removable flag is false
                                            // or null get no remove button.
                                            IconButton(onClick = {
                                                // modify hideOverviews
                                                val filter = hideOverview.value.orEmpty().filter { it.id == data.id }
                                                if (filter.isEmpty()) model.hideOverviews.value = model.hideOverviews.value?.plus(data)
                                                // modify showOverviews
                                                val filter2 = showOverview.value.orEmpty().filter { it.id != data.id }
                                                model.showOverviews.value =  filter2
                                            }) {
                                                Icon(imageVector = Icons.Default.RemoveCircleOutline, contentDescription = "")
                                            }
                                        }
                                    }
                                }
                            )

                        }
                    }
                    // A fixed key keeps the hidden-section header's identity, so animateItem can
                    // animate its shift when cards move between sections.
                    item(key = "hide_on_the_front_page") {
                        Column(
                            modifier = Modifier.fillMaxWidth().animateItem(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier.padding(end = 10.dp)
                            ) {
                                TextButton(
                                    onClick = {},
                                    content = {
                                        Text(text = "隐藏卡片")
                                    }
                                )
                                // As in the shown section, the hint appears only when the hidden
                                // list has cards, and the empty message replaces it otherwise.
                                if(hideOverview.value.orEmpty().isNotEmpty()) {
                                    Text(
                                        text = "点击下方加号展示",
                                        modifier = Modifier.padding(horizontal = 5.dp),
                                        color = colorResource(id = com.alrezo.tornado.R.color.grey_v4),
                                        fontSize = 12.sp
                                    )
                                }
                            }
                            if (hideOverview.value.orEmpty().isEmpty()) {
                                Text(
                                    text = "隐藏卡片为空",
                                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(10.dp),
                                    color = colorResource(id = com.alrezo.tornado.R.color.grey_v4),
                                )
                            }
                        }
                    }
                    items(
                        items = hideOverview.value.orEmpty(),
                        key = { it.id ?: "empty" }  // 唯一标识每一项
                    ) { data ->
                        ReorderableItem(reorderableListState, key = data.id ?: "empty") {
                            // Tapping the plus removes the card from the hidden section by id and
                            // appends it to the end of the shown list. If a card with that id is
                            // already shown, the shown list is reassigned unchanged.
                            OverviewItemCard(
                                overview = data,
                                model = model,
                                actionView = {
                                    IconButton(
                                        onClick = {
                                            // modify hideOverviews
                                            model.hideOverviews.value = hideOverview.value.orEmpty().filter { it.id != data.id }
                                            // modify showOverviews
                                            if(showOverview.value.orEmpty().filter { it.id == data.id }.isEmpty()) {
                                                model.showOverviews.value = showOverview.value.orEmpty().plus(data)
                                            } else {
                                                model.showOverviews.value = showOverview.value.orEmpty()
                                            }

                                        }
                                    ) {
                                        Icon(imageVector = Icons.Default.AddCircleOutline, contentDescription = "", tint = Color.Gray)
                                    }
                                }
                            )
                        }
                    }
                }
            }

        }
    )

    // With Unit as the key, this runs once each time the screen enters composition and is not
    // restarted by recomposition.
    LaunchedEffect(key1 = Unit) {
        val overviewAvailableApiResult = model.farmOverviewAvailable()
        // On failure, the hidden section and the dialog choices keep whatever values they already
        // had.
        if ( overviewAvailableApiResult.isSuccess) {
            // getOrThrow cannot throw here, because success was checked on the line above.
            val overviewAvailableResult = overviewAvailableApiResult.getOrThrow()
            // The hidden section becomes every available card whose id is not currently shown.
            // Example: available [a,b,c] with shown [b] gives hidden [a,c]. A null content leaves
            // the hidden list null, which the screen treats as empty.
            model.hideOverviews.value = overviewAvailableResult.content?.filter { it -> it.id !in showOverview.value.orEmpty().map { it.id } }
            // The response's ext part becomes the choices listed in the 更多 dialog.
            model.availableOtherOverviews.value = overviewAvailableResult.ext
        }
    }



}
