/*
 * Renders a row of two read-only pickers, one for a category and one for a task type. Each picker
 * opens its own dropdown menu when its field gains focus. Selections live in MutableState holders
 * passed in by the caller, so the category field's clear icon can also reset the task type choice
 * and its list. Each field records its measured size so its menu can match its width, and an
 * animated rotation value turns the trailing arrow. Dismissing a menu closes it and clears focus,
 * so the next tap focuses the field again and reopens the menu; clearing the category reloads all
 * categories through the view model while the swipe-refresh header shows progress.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.OutlinedTextFieldM3Copy
import com.alrezo.tornado.compose.helper.clickableWithoutRipple
import com.alrezo.tornado.compose.helper.pxToDp
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.model.api.agri.sys.SelectAllCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 类别与任务类型两个只读选择框，各自带一个下拉菜单
@Composable
private fun CategoryFields(
    controller: SoftwareKeyboardController?,
    manager: FocusManager,
    expandedCategory: MutableState<SelectAllCategory?>,
    allCategoryList: State<List<SelectAllCategory>>,
    scope: CoroutineScope,
    model: TaskTypeViewModel,
    headerState: UltraSwipeRefreshState,
    listState: LazyListState,
    expandedMultiTaskType: MutableState<TaskType>,
    multiTaskTypeList: MutableState<List<TaskType>>
) {
    val config = LocalConfiguration.current
    val thirdScreenWidth = config.screenWidthDp / 3
    // Used for both the gap between the two fields and the top and bottom content padding inside
    // each field, so changing it shifts both at once.
    val fieldPadding = 10
    // The row has a fixed height of 48dp and aligns its children to the top, with fieldPadding dp
    // of space between the two pickers.
    Row(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(space = fieldPadding.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Both boxes take weight 1f, so they split the width left after the gap; on a 360dp-wide
        // row each gets (360 - 10) / 2 = 175dp.
        Box(modifier = Modifier
            .weight(weight = 1f), contentAlignment = Alignment.TopStart) {
            //管理 焦点
            val requester = remember { FocusRequester() }
            // 管理 DropdownMenu 显示
            val showState = rememberCommonShowState()
            //记录 扩展折叠图标 的动画 值
            val rotationDegree by animateFloatAsState(
                targetValue = if (showState.show) -180f else 0f
            )
            // 记录 TextField 的 size
            val categorySize = remember { mutableStateOf<IntSize?>(null) }

            // text
            val text = selectedCategory(expandedCategory)?.categoryName ?: ""
            // 已选择时的颜色
            val colors = OutlinedTextFieldDefaults.colors(
                unfocusedTextColor = if (selectedCategory(expandedCategory)?.category == null) Color.Unspecified else colorResource(id = R.color.green_v5),
                unfocusedLabelColor = if (selectedCategory(expandedCategory)?.category == null) Color.Unspecified else colorResource(id = R.color.green_v5),
                unfocusedBorderColor = if (selectedCategory(expandedCategory)?.category == null) Color.Unspecified else colorResource(id = R.color.green_v5),
            )

            // The field never edits its own text: onValueChange does nothing and readOnly is true.
            // Its text is the selected categoryName, or empty when nothing is selected. The
            // unfocused text, label and border turn green_v5 only when the selected item's
            // category is non-null; otherwise they keep the default colors.
            OutlinedTextFieldM3Copy(
                value = text,
                onValueChange = {  },
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { storeCategorySize(categorySize, it) }
                    .focusRequester(requester)
                    .onFocusChanged {
                        // Tapping a read-only field still gives it focus, and that is what opens
                        // the menu. onDismissRequest clears focus so that the next tap produces a
                        // new focus change; a field that stayed focused would not reopen its menu.
                        if (it.hasFocus) {
                            showState.show = true
                        }

                        // isFocused is true only for this node, unlike hasFocus. The keyboard is
                        // hidden as soon as this field stops being focused, and a null controller
                        // makes the call do nothing.
                        if (!it.isFocused) {
                            controller?.hide()
                        }
                    },
                label = { Text("类别") },
                placeholder = { Text("请选择类别") },
                trailingIcon = {
                                categoryTrailing(showState, expandedCategory, allCategoryList,
                                    scope, model,headerState, listState, requester, rotationDegree,
                                    expandedMultiTaskType, multiTaskTypeList)
                },
                colors = colors,
                // 调整内容的padding
                contentPadding = OutlinedTextFieldDefaults.contentPadding(top = fieldPadding.dp, bottom = fieldPadding.dp),
                readOnly = true // 此处设置该编辑框是只读的
            )
            // DropdownMenu
            DropdownMenu(
                modifier = Modifier
                    .width(width = categorySize.value?.width?.pxToDp() ?: 0.dp),
                expanded = showState.show,
                onDismissRequest = {
                    showState.show = false
                    manager.clearFocus(true)
                },
                shape = RoundedCornerShape(5.dp),
                containerColor = colorResource(id = R.color.white),
                border = BorderStroke(1.dp,colorResource(id = R.color.grey_v2))
            ) {
                //内容
                categoryMenuItems(allCategoryList, manager, showState, scope, model, headerState,
                listState, expandedCategory, expandedMultiTaskType, multiTaskTypeList)
            }
        }
        // The task type picker mirrors the category picker, but it reads expandedMultiTaskType,
        // which is typed as non-null. Its text is therefore always the selection's name, and the
        // green highlight depends on that selection's id being non-null. Until the first
        // measurement is stored, subCategorySize returns null and the menu width falls back to
        // 0.dp.
        Box(modifier = Modifier
            .weight(weight = 1f), contentAlignment = Alignment.TopStart) {
            //管理 焦点
            val requester = remember { FocusRequester() }
            // 管理 DropdownMenu 显示
            val showState = rememberCommonShowState()
            //记录 扩展折叠图标 的动画 值
            val rotationDegree by animateFloatAsState(
                targetValue = if (showState.show) -180f else 0f
            )
            // 记录 TextField 的 size
            val categorySize = remember { mutableStateOf<IntSize?>(null) }

            // text
            val text = selectedTaskType(expandedMultiTaskType).name
            // 已选择时的颜色
            val colors = OutlinedTextFieldDefaults.colors(
                unfocusedTextColor = if (selectedTaskType(expandedMultiTaskType).id == null) Color.Unspecified else colorResource(id = R.color.green_v5),
                unfocusedLabelColor = if (selectedTaskType(expandedMultiTaskType).id == null) Color.Unspecified else colorResource(id = R.color.green_v5),
                unfocusedBorderColor = if (selectedTaskType(expandedMultiTaskType).id == null) Color.Unspecified else colorResource(id = R.color.green_v5),
            )

            // The trailing content also receives expandedCategory and multiTaskTypeList, so the
            // task type field's icons can see the category choice and the list it was built from.
            OutlinedTextFieldM3Copy(
                value = text,
                onValueChange = {  },
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { storeSubCategorySize(categorySize, it) }
                    .focusRequester(requester)
                    .onFocusChanged {
                        // This uses the same open-on-focus rule as the category field, and it
                        // depends on dismissal clearing focus in the same way.
                        if (it.hasFocus) {
                            showState.show = true
                        }

                        if (!it.isFocused) {
                            controller?.hide()
                        }
                    },
                trailingIcon = {
                    subCategoryTrailing(showState, expandedMultiTaskType, scope, model,
                        headerState, listState, requester, rotationDegree, expandedCategory, multiTaskTypeList)
                },
                colors = colors,
                label = { Text("任务类型") },
                placeholder = { Text("请选择任务类型") },
                // 调整内容的padding
                contentPadding = OutlinedTextFieldDefaults.contentPadding(top = fieldPadding.dp, bottom = fieldPadding.dp),
                readOnly = true // 此处设置该编辑框是只读的
            )
            // DropdownMenu
            DropdownMenu(
                modifier = Modifier
                    .width(width = subCategorySize(categorySize)?.width?.pxToDp() ?: 0.dp),
                expanded = showState.show,
                onDismissRequest = {
                    showState.show = false
                    manager.clearFocus(true)
                },
                shape = RoundedCornerShape(5.dp),
                containerColor = colorResource(id = R.color.white),
                border = BorderStroke(1.dp,colorResource(id = R.color.grey_v2))

            ) {
                //内容
                subCategoryMenuItems(manager, showState, scope, model, headerState, listState,
                    expandedMultiTaskType, expandedCategory, multiTaskTypeList)
            }
        }
    }
}

/**
 * Builds the category field's trailing content: a clear icon that shows only while a category is
 * selected, and an arrow turned by rotationDegree, which is 0 with the menu closed and animates to
 * -180 while it is open.
 */
@Composable
private fun categoryTrailing(
    showState: CommonShowState,
    expandedCategory: MutableState<SelectAllCategory?>,
    allCategoryList:State<List<SelectAllCategory>>,
    scope: CoroutineScope,
    model: TaskTypeViewModel,
    headerState: UltraSwipeRefreshState,
    listState: LazyListState,
    requester: FocusRequester,
    rotationDegree: Float,
    expandedMultiTaskType: MutableState<TaskType>,
    multiTaskTypeList: MutableState<List<TaskType>>
) {
    // The controller and manager are read from the composition here instead of being passed in,
    // unlike in CategoryFields.
    val controller = LocalSoftwareKeyboardController.current
    val manager = LocalFocusManager.current
    // The clear icon animates in and out as selectedCategory switches between null and non-null.
    AnimatedVisibility(
        selectedCategory(expandedCategory) != null
    ) {
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = null,
            modifier = Modifier
                .clickableWithoutRipple {
                    // The reset happens in order: the category is cleared, the task type is
                    // replaced by a fresh TaskType(), and the task type list is emptied, so the
                    // second field cannot keep a choice that belonged to the old category.
                    expandedCategory.value = null
                    expandedMultiTaskType.value = TaskType()
                    multiTaskTypeList.value = emptyList()
                    // The current value of the category list is read once and handed to
                    // getAllCategory, inside a coroutine on the caller's scope.
                    allCategoryList.value.let { array ->
                        scope.launch {
                            // onStart and onComplete start and finish the header's refresh
                            // indicator. Only on success is the keyboard hidden, focus
                            // force-cleared and the list scrolled back to its first item.
                            model.getAllCategory( array,
                                onStart = { headerState.startRefresh() },
                                onComplete = { headerState.finishRefresh()},
                                onSuccessCallback = {
                                    controller?.hide()
                                    manager.clearFocus(true)
                                    scope.launch {
                                        // animateScrollToItem is a suspend function, so it runs in
                                        // a coroutine of its own launched on the same scope.
                                        listState.animateScrollToItem(0)
                                    }
                                }
                            )
                        }
                    }
                },
        )
    }
    // The arrow sits in a fixed 25dp box. Its click handler is empty, so tapping the arrow does
    // nothing here; its direction only reflects whether the menu is shown.
    Box(modifier = Modifier
        .size(25.dp)) {
        Icon(
            imageVector = Icons.Default.KeyboardArrowUp,
            contentDescription = null,
            modifier = Modifier
                .size(25.dp)
                .rotate(degrees = rotationDegree)
                .clickableWithoutRipple {}
        )
    }
}
