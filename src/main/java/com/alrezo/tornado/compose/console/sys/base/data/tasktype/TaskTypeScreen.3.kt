/*
 * Draws the top bar used while the task type list is in search mode. The bar has a single-line
 * search field, a clear button and a cancel action. Typing only changes the local keyword. The IME
 * search action copies that keyword into taskTypeViewModel, shows the loading state and launches
 * searchTaskTypes in the given scope, passing the list, refresh and data states. Cancel restores
 * the list and page saved in listTemp and pageTemp, leaves search mode, and chooses the content or
 * empty state. The local keyword and the view-model keyword are separate states, so each reset
 * path clears both.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.TextFieldCopy
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.model.api.agri.sys.Common_task_type
import com.alrezo.tornado.utils.getFontIconfont
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Top app bar shown while searching: a search field with a clear button and a cancel action.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AnimatedVisibilityScope.TaskTypeSearchBar(
    taskTypeViewModel: TaskTypeViewModel,
    scope: CoroutineScope,
    refreshLayout: UltraSwipeRefreshState,
    list: LazyListState,
    context: Context,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    keyword: MutableState<String>,
    pageState: MutableState<PageStateData>,
    taskData: MutableState<List<Common_task_type>>,
    sysTaskTypeData: MutableState<List<Common_task_type>>,
    taskList: State<List<Common_task_type>?>
) {
    // The lambda is remembered against the focus manager, view model and taskList. It reads
    // keyword and pageState through their MutableState objects, so a click always sees their
    // current values.
    val cancelClickLambda: () -> Unit = remember(focusManager, taskTypeViewModel, taskList) {
        {
            // clearFocus(true) forces focus off the field even if it resists. That fires the
            // onFocusChanged handler below, which hides the keyboard.
            focusManager.clearFocus(true)
            // The local keyword only drives the text field. The view-model keyword is the one the
            // search action sets, so both are cleared here.
            keyword.value = ""
            taskTypeViewModel.keyword.value = ""
            taskTypeViewModel.showSearch.value = false
            // Puts back the list saved in listTemp, so leaving search shows the entries that were
            // there before.
            taskTypeViewModel.list.value = taskTypeViewModel.listTemp.value

            // Restores the page from pageTemp. If pageTemp holds null, the page falls back to 1.
            taskTypeViewModel.page = taskTypeViewModel.pageTemp.value as Int? ?: 1
            // hasMore is set back to true so paging can continue from the restored page.
            taskTypeViewModel.hasMore.value = true

            // taskList is read when the click happens. A null or empty list gives EMPTY, and a
            // list of three items gives CONTENT.
            val currentList = taskList.value
            pageState.value =
                if (currentList?.isNotEmpty() == true) PageState.CONTENT.obtain() else PageState.EMPTY.obtain()
        }
    }
    val cancelClick = cancelClickLambda

    TopAppBar(
        title = {
            TextFieldCopy(
                value = keyword.value,
                onValueChange = remember {
                    { newValue ->
                        keyword.value = newValue
                    }
                },
                modifier = Modifier
                    .padding(end = 10.dp)
                    .fillMaxWidth()
                    .height(40.dp)
                    .focusRequester(focusRequester)
                    .onFocusChanged(remember(keyboardController) {
                        {
                            // Any loss of focus hides the keyboard, including the clearFocus calls
                            // made by cancel and search.
                            if (!it.isFocused) {
                                keyboardController?.hide()
                            }
                        }
                    }),
                trailingIcon = {
                    if (keyword.value.isNotEmpty()) {
                        // This button is composed only while the field has text, so an empty field
                        // shows no clear icon.
                        IconButton(onClick = remember(taskTypeViewModel, scope, keyboardController) {
                            {
                                keyword.value = ""
                                taskTypeViewModel.keyword.value = ""

                                // Clearing empties the shown list instead of restoring listTemp.
                                // The bar stays in search mode with no results and shows CONTENT
                                // rather than EMPTY.
                                taskTypeViewModel.list.value = emptyList()

                                pageState.value = PageState.CONTENT.obtain()
                                // Focus and the keyboard are requested in a coroutine after a 300
                                // ms wait, not directly inside the click handler.
                                scope.launch {
                                    delay(300)
                                    focusRequester.requestFocus()
                                    keyboardController?.show()
                                }
                            }
                        }) {
                            // The close drawable is tinted with SrcIn, which keeps its shape and
                            // replaces its colours with the grey resource.
                            val iconColor = colorResource(R.color.grey_v2)
                            Image(
                                painterResource(R.drawable.ic_close_black),
                                null,
                                colorFilter = ColorFilter.tint(iconColor, BlendMode.SrcIn),
                                modifier = Modifier.width(16.dp)
                            )
                        }
                    }
                },
                placeholder = { Text("搜索") },
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = colorResource(R.color.carbon_grey_200),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(
                    onSearch = remember<KeyboardActionScope.() -> Unit>(
                        focusManager, taskTypeViewModel, scope, list, refreshLayout
                    ) {
                        {
                            /*隐藏软键盘*/
                            focusManager.clearFocus(true)
                            // Only this action copies the typed text into the view model. Typing
                            // alone never starts a search.
                            taskTypeViewModel.keyword.value = keyword.value
                            // The loading state is set at once, before the search coroutine is
                            // launched.
                            pageState.value = PageState.LOADING.obtain()
                            scope.launch {
                                // The search runs in the caller's scope, so cancelling that scope
                                // also cancels a search that is still running.
                                searchTaskTypes(
                                    listState = list,
                                    taskTypeViewModel = taskTypeViewModel,
                                    taskData = taskData,
                                    sysTaskTypeData = sysTaskTypeData,
                                    refreshLayout = refreshLayout,
                                    pageState = pageState
                                )
                            }
                        }
                    }
                ),
                shape = CircleShape,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)
            )
        },
        actions = {
            val iconFont = context.getFontIconfont()
            Text(
                "取消", modifier = Modifier.minimumInteractiveComponentSize().clickableNoRipple {
                    // The Text has no ripple but uses the minimum interactive size, which gives
                    // the cancel label a full-size touch target.
                    cancelClick()
                }, color = colorResource(R.color.grey_v1),
                fontFamily = FontFamily(iconFont)
            )
        },
        modifier = Modifier.fillMaxWidth(),
        colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(id = R.color.white)),
        windowInsets = WindowInsets.statusBars
    )

    // Keyed on Unit, this runs once each time the bar enters composition. It runs again only after
    // the bar leaves composition and comes back.
    LaunchedEffect(Unit) {
        // When the bar appears in search mode, the field takes focus and the keyboard opens
        // without the user tapping the field.
        if (taskTypeViewModel.showSearch.value) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }
}
