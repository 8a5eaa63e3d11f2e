/*
 * Renders the task-type management screen as one composable that reads and writes state held on
 * TaskTypeViewModel. A type selector built from ValidModel.defList picks the form. Choosing an
 * option, clearing it, pulling to refresh and the state layout's retry all run the same steps:
 * drop the selected row, call retry with the chosen form, reset the refresh flags and scroll the
 * list to the top. A load-more from the swipe-refresh container calls loadMore with the same form.
 * The view model's commonShowState.show flag links several controls: a downward drag sets it,
 * picking a type clears it, and it hides the add button and enables the submit button.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultButton
import com.lornera.app.v3.helper.DefaultDropdownMenu
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.NavDrawerOpenCloseButton
import com.lornera.app.v3.helper.TopLoadingLinearProgressIndicator
import com.lornera.app.v3.helper.WarningCard
import com.lornera.app.v3.helper.enterVerticalSlideAnim
import com.lornera.app.v3.helper.exitVerticalSlideAnim
import com.alrezo.tornado.R
import com.zj.statelayout.StateLayout
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Builds the whole screen from one view model, with no callbacks out. Local UI state lives in
 * remembered holders inside the outer Box. Page-level flags such as enabledRetry, pageLoaded,
 * bottomBarState and fabState are read from, and partly written back to,
 * taskTypeViewModel.pageViewState.
 */
@OptIn(
    ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun TaskTypeListScreen(
    taskTypeViewModel: TaskTypeViewModel
) {
    // SideEffect runs after every successful composition and recomposition, so pageLoadEvent is
    // called on each of those passes, not only on the first.
    SideEffect {
        taskTypeViewModel.pageLoadEvent()
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Menu
        val showDefaultMenu = rememberSaveable {
            mutableStateOf(false)
        }

        // Sub Forms Controllers
        val showCUForm = rememberSaveable {
            // Set to true by the add button and by tapping a list row; it survives configuration
            // changes because it is kept with rememberSaveable.
            mutableStateOf(false)
        }
        val selectedForm = rememberSaveable {
            // first() throws NoSuchElementException if defList is empty, so this screen needs at
            // least one entry there. The first entry also serves as the default form that the
            // clear button, the bottom button and the add button return to. Because the default
            // saver only stores values a Bundle can hold, ValidModel must be such a type.
            mutableStateOf(ValidModel.defList.first())
        }
        val selectedData = rememberSaveable {
            // Holds the row last tapped in the list. Every reload path sets it back to null before
            // calling retry, so a row picked from the old results is not kept after the list
            // changes.
            mutableStateOf<TaskTypeItem?>(null)
        }

        val selectedDataList = rememberSaveable {
            // Follows the text field's focus through onFocusChanged, not the menu's open flag, and
            // only feeds the arrow rotation below.
            mutableStateOf(false) // 列表展开控制
        }

        // Shared by the text field and the arrow button: the button calls requestFocus on it, and
        // the LaunchedEffect on commonState.show calls freeFocus on it.
        val requester = remember { FocusRequester() }
        // Animates between 0 and 180 degrees. When the field gains focus, selectedDataList becomes
        // true and the arrow or close icon turns upside down; when focus is lost it turns back.
        val toggleRotationState = animateFloatAsState(
            if (selectedDataList.value) 180f else 0f,
            label = "toggleSelectedDataListRotation"
        )

        // One list state used by the LazyColumn, the back-to-top box and every reload path, which
        // all call scrollToItem(0) on it.
        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()

        //下拉刷新
        val state = rememberUltraSwipeRefreshState()
        val isRefreshing = remember { mutableStateOf(false) }

        // The same object as commonShowState read further down; both names point to
        // taskTypeViewModel.commonShowState.
        val commonState = taskTypeViewModel.commonShowState

        val focusManager = LocalFocusManager.current

        // Keyed on show, so it runs at first composition and whenever show changes. When show is
        // false, focus is cleared first and the requester is released after that. Picking a menu
        // item sets show to false, which starts this cleanup.
        LaunchedEffect(key1 = commonState.show) {
            if (!commonState.show) {
                // await makes the clearFocus call finish before freeFocus runs, so the focus is
                // released in that order.
                async {
                    focusManager.clearFocus(false)
                }.await()
                requester.freeFocus()
            }
        }

        // Restarts only when pageIndex changes. When it becomes 1, read here as a fresh first
        // page, the list jumps back to its first item. Other page numbers leave the scroll
        // position alone.
        LaunchedEffect(key1 = taskTypeViewModel.pageViewState.pageIndex) {
            if (taskTypeViewModel.pageViewState.pageIndex == 1) {
                listState.scrollToItem(0)
            }
        }

        // Extra
        val pageViewState = taskTypeViewModel.pageViewState
        val commonShowState = taskTypeViewModel.commonShowState

        Scaffold(modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // Each pan callback carries the movement since the last event. The gesture counts
                // only when the vertical part is larger than the horizontal part and the downward
                // part is above 50 pixels. Example: pan (10, 60) sets show, because 10 < 60 and 60
                // > 50. Pan (80, 60) is ignored because it is mostly horizontal, and pan (0, -70)
                // is ignored because it moves upward.
                detectTransformGestures { _, pan, _, _ ->
                    if (abs(pan.x) < abs(pan.y)) {
                        if (
                            pan.y > 50
                        ) {
                            // Writes show from a coroutine on the screen's scope, not directly
                            // inside the gesture callback.
                            scope.launch {
                                commonShowState.show = true
                            }
                        }
                    }
                }
            }
            .pointerInput(Unit) {
                detectTapGestures { offset ->

                }
            },
            topBar = {
                TopAppBar(
                    title = {
                        Text(text = "作业类型管理")
                    },
                    actions = {
                        IconButton(onClick = { showDefaultMenu.value = true }) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_outline_more_vert_24),
                                contentDescription = null
                            )
                        }
                        DefaultDropdownMenu(
                            showDefaultMenu,
                            listOf(
                                Triple("重试", R.drawable.ic_round_refresh_24) {
                                    // The overflow menu has a single entry, which calls pageRetry.
                                    // Unlike the selector paths, it does not clear selectedData or
                                    // scroll the list.
                                    taskTypeViewModel.pageRetry()
                                }
                            )
                        )
                    },
                    navigationIcon = {
                        if (!pageViewState.enableNav && !pageViewState.enableNavBack) {
                            }else {
                                when {
                                    else -> {
                                        NavDrawerOpenCloseButton()
                                    }
                                }
                            }
                    },
                    scrollBehavior = pageViewState.scrollBehavior,
                )
            },
            bottomBar = {
                AnimatedVisibility(
                    visible = pageViewState.bottomBarState.value,
                    enter = enterVerticalSlideAnim(),
                    exit = exitVerticalSlideAnim()
                ) {
                    // Shown or hidden with a vertical slide, as pageViewState.bottomBarState
                    // decides.
                    BottomAppBar {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // Sets the selector back to the first form and calls pageRetry. The
                            // button's label is always the name of that first form, whatever form
                            // is selected.
                            TextButton(
                                onClick = {
                                    selectedForm.value = ValidModel.defList.first()
                                    scope.launch {
                                        taskTypeViewModel.pageRetry()
                                    }
                                }
                            ) {
                                Text(text = ValidModel.defList.first().name)
                            }

                            Spacer(modifier = Modifier.size(20.dp))

                            // Enabled only while commonShowState.show is true, which is the same
                            // state that hides the floating add button.
                            DefaultButton(text = "提交", enable = commonShowState.show) {

                            }
                        }
                    }
                }
            },
            floatingActionButton = {
                if (!commonShowState.show) FloatingActionButton(
                    onClick = {
                        // 默认选择第一项
                        selectedForm.value = ValidModel.defList.first()

                        showCUForm.value = true
                    }) {
                    // The label text animates in only while fabState is false. The fixed spacers
                    // keep the icon padded whether or not the text is shown.
                    Row {
                        Spacer(modifier = Modifier.size(20.dp))
                        Icon(Icons.Filled.Add, contentDescription = null)
                        Spacer(modifier = Modifier.size(8.dp))
                        AnimatedVisibility(visible = pageViewState.fabState.value == false) {
                            Text(text = "添加新的作业类型")
                        }
                        Spacer(modifier = Modifier.size(20.dp))
                    }
                }
            }
        ) {
            Box(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
            ) {
                Column {
                    // Warning Card
                    WarningCard(text = "您在实名认证中进行的的任何更改，都将立即进入加固模式。")

                    // A thin progress bar slides in at the top while pageLoaded is false and
                    // slides out once it turns true.
                    AnimatedVisibility(
                        visible = pageViewState.pageLoaded == false,
                        enter = enterVerticalSlideAnim(),
                        exit = exitVerticalSlideAnim()
                    ) {
                        TopLoadingLinearProgressIndicator()
                    }

                    // 表单控制区
                    Box(
                        modifier = Modifier
                            .padding(8.dp, 0.dp)
                            .fillMaxWidth(),
                    ) {

                        Column {
                            Spacer(modifier = Modifier.size(5.dp))
                            Card(
                                modifier = Modifier
                                    .animateContentSize()
                                    .padding(horizontal = 10.dp)
                                    .fillMaxWidth()
                            ) {
                                Spacer(modifier = Modifier.height(10.dp))
                                // 选择框
                                Row {
                                    Spacer(modifier = Modifier.size(10.dp))
                                    // Whether the menu is open comes only from
                                    // pageViewState.enabledRetry. onExpandedChange is left empty,
                                    // so the box never toggles itself. Opening and closing go
                                    // through the field's clickable modifier, the menu's dismiss
                                    // callback and the flag itself.
                                    ExposedDropdownMenuBox(
                                        modifier = Modifier.fillMaxWidth(),
                                        expanded = pageViewState.enabledRetry,
                                        onExpandedChange = {
                                        },
                                    ) {
                                        // The field is disabled while the menu is open, because
                                        // enabled is the negation of enabledRetry. Clicking it
                                        // toggles the menu, and its value shows the name of
                                        // the selected type.
                                        OutlinedTextField(
                                            modifier = Modifier
                                                .menuAnchor()
                                                .focusRequester(requester = requester)
                                                .onFocusChanged { focusState ->
                                                    selectedDataList.value = focusState.isFocused
                                                }
                                                .clickable {
                                                    // Flips the shared view-model flag that both this
                                                    // box and the DropdownMenu read for expanded.
                                                    pageViewState.enabledRetry =
                                                        !pageViewState.enabledRetry
                                                },
                                            readOnly = true,
                                            enabled = !pageViewState.enabledRetry,
                                            value = selectedForm.value.name,
                                            onValueChange = {
                                            },
                                            label = {
                                                Text(text = "类型")
                                            },
                                            trailingIcon = {
                                                // 默认类型时显示展开按钮，否则显示清除按钮
                                                Crossfade(
                                                    targetState = selectedForm.value.id == ValidModel.defList.first().id
                                                ) {
                                                    // true means the default form, the first in defList,
                                                    // is selected. Then the icon is a drop-down arrow
                                                    // that only asks for focus; focus turns the arrow
                                                    // through toggleRotationState but does not open the
                                                    // menu. Any other form shows a close icon.
                                                    if (it) {
                                                        IconButton(
                                                            onClick = { requester.requestFocus() }
                                                        ) {
                                                            // Icon
                                                            Icon(
                                                                painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                                                                modifier = Modifier.rotate(
                                                                    toggleRotationState.value
                                                                )
                                                            )
                                                        }
                                                    } else {
                                                        // Clears the choice back to the default form and
                                                        // reloads. Unlike picking a menu item, it leaves
                                                        // focus and commonShowState.show as they are.
                                                        IconButton(
                                                            onClick = {
                                                                selectedForm.value = ValidModel.defList.first()
                                                                // 重试
                                                                scope.launch {
                                                                    // The steps run in order on one coroutine: raise the
                                                                    // local flag, drop the selected row, call retry with
                                                                    // the now-default form, clear both refresh flags and
                                                                    // scroll to the top. Because selectedForm was set
                                                                    // before launch, retry sees the default form.
                                                                    isRefreshing.value = true
                                                                    selectedData.value = null
                                                                    taskTypeViewModel.retry(selectedForm.value)
                                                                    state.isRefreshing = false
                                                                    isRefreshing.value = false
                                                                    listState.scrollToItem(0)
                                                                }
                                                            }) {
                                                            Icon(
                                                                modifier = Modifier
                                                                    .rotate(toggleRotationState.value)
                                                                    .size(16.dp),
                                                                painter = painterResource(id = R.drawable.ic_baseline_close_24)
                                                            )
                                                        }
                                                    }
                                                }
                                            },
                                            placeholder = {
                                                Text(text = "请选择")
                                            },
                                            supportingText = {
                                                Text(
                                                    modifier = Modifier.fillMaxWidth(),
                                                    text = "请选择任务类型",
                                                    textAlign = TextAlign.End,
                                                )
                                            },
                                            isError = false
                                        )

                                        // Shares its expanded flag with the enclosing box.
                                        // Dismissing it by tapping outside sets the flag back to
                                        // false in the view model.
                                        DropdownMenu(
                                            modifier = Modifier
                                                .animateContentSize()
                                                .fillMaxWidth(),
                                            expanded = pageViewState.enabledRetry,
                                            onDismissRequest = {
                                                pageViewState.enabledRetry = false
                                            }
                                        ) {
                                            // Builds one item per defList entry in list order. The
                                            // selected entry is matched by id, not by object
                                            // identity.
                                            for (option in ValidModel.defList) {
                                                DropdownMenuItem(
                                                    modifier = Modifier.background(
                                                        if (selectedForm.value.id == option.id) {
                                                            // The selected row gets the green colour at 10%
                                                            // opacity, and other rows get plain white.
                                                            colorResource(id = R.color.green_v5).copy(
                                                                alpha = 0.10f
                                                            )
                                                        } else {
                                                            colorResource(id = R.color.white)
                                                        }
                                                    ),
                                                    text = {
                                                        Text(option.name)
                                                    },
                                                    onClick = {
                                                        selectedForm.value = option
                                                        focusManager.clearFocus(true)
                                                        commonShowState.show = false
                                                        // 重试
                                                        scope.launch {
                                                            // 启动请求
                                                            isRefreshing.value = true
                                                            selectedData.value = null
                                                            // Here retry gets the option just assigned to
                                                            // selectedForm. Before this, focus was cleared with
                                                            // force and show was set to false, which starts the
                                                            // focus cleanup effect.
                                                            taskTypeViewModel.retry(selectedForm.value)
                                                            state.isRefreshing = false
                                                            isRefreshing.value = false
                                                            listState.scrollToItem(0)
                                                        }
                                                    },
                                                    trailingIcon = {
                                                        Icon(
                                                            modifier = Modifier
                                                                .alpha(
                                                                    if (selectedForm.value.id == option.id) 1f else 0f
                                                                ),
                                                            painter = painterResource(id = R.drawable.ic_baseline_check_24),
                                                            tint = colorResource(
                                                                id = R.color.green_v5
                                                            )
                                                        )
                                                    }
                                                )
                                            }
                                        }
                                    }
                                    Spacer(modifier = Modifier.size(10.dp))
                                }
                                Spacer(modifier = Modifier.height(10.dp))
                            }
                            Spacer(modifier = Modifier.size(5.dp))
                        }
                    }
                    // Form Container
                    StateLayout(
                        pageStateData = taskTypeViewModel.pageStateData,
                        onRetry = {
                            // 重试
                            scope.launch {
                                // The state layout's retry runs the same reload as the selector,
                                // using whatever form is selected at that moment.
                                isRefreshing.value = true
                                selectedData.value = null
                                taskTypeViewModel.retry(selectedForm.value)
                                state.isRefreshing = false
                                isRefreshing.value = false
                                listState.scrollToItem(0)
                            }
                        }
                    ) {
                        BoxWithBackToTopButton(
                            listState = listState,
                        ) {
                            // state.isRefreshing and state.isLoading belong to this container's
                            // state. Each callback sets its flag back to false after the
                            // view-model call, so the indicator ends when that call returns.
                            UltraSwipeRefresh(
                                state = state,
                                onRefresh = {
                                    scope.launch {
                                        isRefreshing.value = true
                                        selectedData.value = null
                                        taskTypeViewModel.retry(selectedForm.value)
                                        // Resets the pull-to-refresh indicator. The local
                                        // isRefreshing value is a separate holder and does not
                                        // drive the container.
                                        state.isRefreshing = false
                                        isRefreshing.value = false
                                        listState.scrollToItem(0)
                                    }
                                },
                                onLoadMore = {
                                    scope.launch {
                                        // Asks for the next page with the current form. Unlike a
                                        // refresh, it keeps selectedData and the scroll position.
                                        taskTypeViewModel.loadMore(selectedForm.value)
                                        state.isLoading = false
                                    }
                                }
                            ) {
                                // Lists taskTypeViewModel.taskTypeList directly, so the rows
                                // follow whatever the view model puts in that list after retry or
                                // loadMore.
                                LazyColumn(
                                    modifier = Modifier.fillMaxSize(),
                                    state = listState
                                ) {
                                    items(taskTypeViewModel.taskTypeList) { item ->
                                        Text(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .clickable {
                                                    // Tapping a row stores that item and sets showCUForm
                                                    // to true. Both values go into saveable state, so
                                                    // TaskTypeItem must also be a type a Bundle can
                                                    // hold.
                                                    selectedData.value = item
                                                    showCUForm.value = true
                                                }
                                                .padding(16.dp),
                                            text = item.name
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                }
            }
    }
}
