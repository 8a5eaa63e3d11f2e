/*
 * Renders a task-type picker screen: a collapsing top bar whose added title row opens a dropdown
 * of ValidModel.defList entries, above a StateLayout driven by the view model's page state. The
 * current choice lives in three remembered states: selectedModel is what the row shows,
 * previousModel is the entry the last reload ran with, and showModel is set alongside it. Choosing
 * a menu item, clearing the choice or retrying each launches one of three suspend helpers that
 * call the view model, record the selection, reset the swipe-refresh state and scroll the list
 * back to the first item. The menu's open flag, expanded, follows showDialogState.show through a
 * snapshot flow and can also be toggled locally by tapping the row.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.StateLayout
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun TaskTypeListScreen(
    vm: TaskTypeViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit,
    onProcessSelected: (String) -> Unit,
    showDialogState: CommonShowState,
) {
    // Delegated read of the stored task type id; it only seeds selectedModel below, and that
    // remember block reads it once at first composition.
    val taskTypeId by SharedPreferencesManager.getMutableStateOf<String?>(data = StationConfig.taskTypeId)

    // Keeps only pages with at least one task whose url is non-blank, so pages without such a task
    // cannot set the index below.
    val pages = vm.pages.filter { it.tasks.any { it.url.isNotNullOrBlank() } }

    if (pages.isNotEmpty()) {
        // Runs on every recomposition, so vm.pageIndex is overwritten with the page value of the
        // last kept page in list order; for kept pages 1, 2, 3 it becomes 3, and an empty filtered
        // list leaves it unchanged.
        vm.pageIndex = pages.last().page
    }

    val ultraState = rememberUltraSwipeRefreshState()

    val focusRequester = remember { FocusRequester() }
    val focus = LocalFocusManager.current
    val listState = rememberLazyListState()

    // The remember block runs once, so later changes to taskTypeId or StationConfig.taskTypeName
    // do not change the selection after first composition.
    val selectedModel = remember { mutableStateOf(ValidModel(taskTypeId, StationConfig.taskTypeName)) }
    // Holds the entry the last reload used; selectAndReloadTaskType compares against it to skip
    // reloading when the same entry is picked again.
    val previousModel = remember { mutableStateOf(selectedModel.value) }
    val showModel = remember { mutableStateOf(selectedModel.value) }
    val coroutineScope = rememberCoroutineScope()
    // Measured size of the title row, written by onGloballyPositioned and read to give the
    // dropdown the same width; it is zero until the first layout pass.
    val size = remember { mutableStateOf(IntSize.Zero) }
    // Local open flag, seeded from showDialogState.show; tapping the row flips only this flag,
    // while dismissing the menu or picking an item clears both.
    val expanded = remember { mutableStateOf(showDialogState.show) }

    // Keyed on the remembered state object, which stays the same across recompositions, so the
    // collector starts once and copies every later change of showDialogState.show into expanded,
    // overriding any local toggle at that moment.
    LaunchedEffect(expanded) {
        snapshotFlow {
            showDialogState.show
        }.collect {
            expanded.value = it
        }
    }

    // Rotation follows showDialogState.show rather than expanded, so a menu opened only by tapping
    // the row leaves the arrow unturned.
    val rotateState = animateFloatAsState(
        targetValue = if (showDialogState.show) 180f else 0f,
        label = "arr",
        animationSpec = spring(stiffness = Spring.StiffnessLow, visibilityThreshold = 0.5f)
    )


    AnimatedTopAppBarScaffold(
        title = {
            AnimatedVisibility(
                visible = listState.isScrolledToTop(),
                modifier = Modifier.wrapContentWidth(),
            ) {
                Text(
                    "选择任务类型",
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp,
                    color = Color.White,
                )
            }
        },
        collapseTitle = {
            Text(
                "任务类型",
                style = MaterialTheme.typography.titleMedium
            )
        },
        useAddedTitle = true,
        addedTitle = {
            Row(modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxWidth()
                .background(Color(0xFF2a2c32))
                .clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    indication = null
                ) {
                    expanded.value = !expanded.value
                }
                .onGloballyPositioned {
                    // Records the row's pixel size on every layout so the dropdown width stays
                    // matched when the row resizes.
                    size.value = it.size
                }, verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = selectedModel.value.name,
                    color = Color(0xFFcccccc),
                    modifier = Modifier
                        .padding(16.dp).weight(1f)
                )

                // Dropdown arrow while nothing is selected or the menu is open, otherwise a clear button
                Crossfade(targetState = selectedModel.value.id == null || showDialogState.show) {
                    when (it) {
                        true -> {
                            IconButton(onClick = { focusRequester.requestFocus() }) {
                                Icon(
                                    painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                                    Modifier.rotate(rotateState.value),
                                )
                            }
                        }
                        false -> {
                            // Resets the choice to the first defList entry and reloads through
                            // loadTaskTypeData, which always reloads, even when that entry equals
                            // previousModel, unlike the menu path.
                            IconButton(onClick = {
                                selectedModel.value = ValidModel.defList.first()
                                coroutineScope.launch {
                                    loadTaskTypeData(
                                        vm,
                                        selectedModel,
                                        previousModel,
                                        ultraState,
                                        showModel,
                                        listState,
                                    )
                                }
                            }) {
                                Icon(
                                    painterResource(id = R.drawable.ic_baseline_close_24),
                                    Modifier
                                        .rotate(rotateState.value)
                                        .size(16.dp),
                                )
                            }
                        }
                    }

                }
            }

        },
        actions = {

        },
        onNavigateBack = onNavigateBack
    ) {
        Column(modifier = Modifier.fillMaxSize()) {

            DropdownMenu(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .width(with(LocalDensity.current) {
                        // Converts the measured row width from pixels to dp so the menu spans
                        // exactly the row.
                        size.value.width.toDp()
                    }),
                expanded = expanded.value,
                onDismissRequest = {
                    showDialogState.show = false
                    expanded.value = false
                }) {
                ValidModel.defList.forEach {
                    // Items mark the current choice by comparing ids, not whole models: a faint
                    // green background plus a check icon whose alpha is 0 on other rows, so every
                    // row keeps the same trailing space.
                    DropdownMenuItem(
                        text = { Text(text = it.name) },
                        onClick = {
                            selectedModel.value = it
                            focus.clearFocus(true)
                            showDialogState.show = false
                            expanded.value = false
                            coroutineScope.launch {
                                // selectedModel is already set to the picked entry before this
                                // launch, so the helper sees the new entry there and the last
                                // reloaded one in previousModel; note this helper takes previous
                                // before selected, the reverse of the other two.
                                selectAndReloadTaskType(
                                    vm,
                                    previousModel,
                                    selectedModel,
                                    ultraState,
                                    showModel,
                                    listState,
                                )
                            }
                        },
                        modifier = Modifier.background(
                            color = if (selectedModel.value.id == it.id) {
                                colorResource(id = R.color.green_v5).copy(alpha = 0.1f)
                            } else {
                                colorResource(id = R.color.white)
                            }
                        ),
                        trailingIcon = {
                            Icon(
                                painterResource(id = R.drawable.ic_baseline_check_24),
                                Modifier.alpha(if (selectedModel.value.id == it.id) 1f else 0f),
                                colorResource(id = R.color.green_v5),
                            )
                        }
                    )
                }
            }

            // Retry goes through loadTaskTypePage, which calls vm.loadPage with no type id instead
            // of loadData.
            StateLayout(
                pageStateData = vm.pageStateData,
                onRetry = {
                    coroutineScope.launch {
                        loadTaskTypePage(
                            vm,
                            selectedModel,
                            previousModel,
                            ultraState,
                            showModel,
                            listState,
                        )
                    }
                },
            ) {
            }

        }
    }
}

/**
 * 执行完整的刷新流程
 */
suspend fun loadTaskTypeData(
    vm: TaskTypeViewModel,
    selectedModel: MutableState<ValidModel>,
    previousModel: MutableState<ValidModel>,
    ultraState: UltraSwipeRefreshState,
    showModel: MutableState<ValidModel>,
    listState: LazyListState,
) {
    // Loads first; previousModel and showModel are updated only after loadData returns, so they
    // still hold the old entry while it runs, and the refresh state and list position are reset
    // last.
    vm.loadData(selectedModel.value.id)
    previousModel.value = selectedModel.value
    ultraState.scrollTo(false)
    showModel.value = selectedModel.value
    listState.animateScrollToItem(0)
}

/**
 * 加载任务类型页面数据
 */
suspend fun loadTaskTypePage(
    vm: TaskTypeViewModel,
    selectedModel: MutableState<ValidModel>,
    previousModel: MutableState<ValidModel>,
    ultraState: UltraSwipeRefreshState,
    showModel: MutableState<ValidModel>,
    listState: LazyListState,
) {
    // Same steps as loadTaskTypeData except the view model call takes no id, so the selection only
    // affects the bookkeeping after the load.
    vm.loadPage()
    previousModel.value = selectedModel.value
    ultraState.scrollTo(false)
    showModel.value = selectedModel.value
    listState.animateScrollToItem(0)
}

/**
 * 选择并重新加载任务类型
 */
suspend fun selectAndReloadTaskType(
    vm: TaskTypeViewModel,
    previousModel: MutableState<ValidModel>,
    selectedModel: MutableState<ValidModel>,
    ultraState: UltraSwipeRefreshState,
    showModel: MutableState<ValidModel>,
    listState: LazyListState,
) {
    // Compares with ==; re-picking the entry already used skips loading and only jumps back to the
    // first item without animation.
    if (previousModel.value == selectedModel.value) {
        ultraState.scrollTo(false)
        listState.scrollToItem(0)
    } else {
        // 检查选择的类型是否需要重置页面索引
        vm.pageIndex = when (selectedModel.value.id) {
            null -> 0  // "全部任务"类型
            previousModel.value.id -> vm.pageIndex  // 相同类型保持页面索引
            else -> 0  // 不同类型重置页面索引
        }

        // 更新 UI 状态和重新加载数据
        showModel.value = selectedModel.value
        // Must stay after the pageIndex choice above, which reads the old previousModel id: with
        // previous id A and a new entry that differs under == but also has id A, the index is
        // kept, while id B or null gives 0.
        previousModel.value = selectedModel.value
        // Reloads with selectedModel's id, as loadTaskTypeData does.
        vm.loadData(selectedModel.value.id)
        // Unlike loadTaskTypeData, previousModel and showModel are updated here before vm.loadData
        // is called, and the reset steps run after it returns.
        ultraState.scrollTo(false)
        listState.animateScrollToItem(0)
    }
}
