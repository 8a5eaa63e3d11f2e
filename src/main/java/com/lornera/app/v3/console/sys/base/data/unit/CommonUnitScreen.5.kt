/*
 * Builds a unit list screen whose top bar holds a search field that fades in, and adds a helper
 * that reports whether a lazy list is scrolling toward its start. The caller and
 * CommonUnitViewModel share the search text, the page state and several model fields, and the
 * search bar's actions write to them. Submitting a search copies the text into model.keyword,
 * shows loading, loads through getUnitList and then picks a content or empty state. Clearing wipes
 * the keyword and the list. Cancelling hides the bar and restores the list and page saved in
 * listTemp and pageTemp.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.Common_unit
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.TextFieldCopy
import com.lornera.app.v3.helper.WaitLoginScreen
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller owns searchText and pageState. Only this screen's search-bar callbacks write them,
 * and the body reads pageState to choose what DefaultStateLayout shows, so the caller should
 * create both with remember.
 */
@Composable
internal fun CommonUnitListScreen(
    scope: CoroutineScope,
    model: CommonUnitViewModel,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    controller: SoftwareKeyboardController?,
    searchText: MutableState<String>,
    units: State<List<Common_unit>>,
    pageState: MutableState<PageStateData>,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Scaffold(
        topBar = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp)
            ) {
                // Collapse/expand animation for the search bar
                AnimatedVisibility(
                    visible = model.showSearch.value,
                    enter = fadeIn(animationSpec = tween(durationMillis = 1000)),
                    exit = fadeOut(animationSpec = tween(durationMillis = 0)),
                    label = "",
                ) {
                    // This sits inside the AnimatedVisibility content, which leaves composition
                    // once the exit ends, so each time the bar is shown again it gets a fresh
                    // FocusRequester.
                    val focusRequester = remember { FocusRequester() }
                    val focusManager = LocalFocusManager.current
                    // SideEffect runs after every recomposition of this block is applied, when the
                    // focusRequester modifier is already attached. While showSearch is true, the
                    // field therefore takes focus as soon as it appears and again on each
                    // recomposition.
                    SideEffect {
                        if (model.showSearch.value) {
                            focusRequester.requestFocus()
                        }
                    }
                    ListItem(
                        headlineContent = {
                            // Search field
                            TextFieldCopy(
                                value = searchText.value,
                                onValueChange = { searchText.value = it },
                                modifier = Modifier
                                    .padding(end = 10.dp)
                                    .fillMaxWidth()
                                    .height(40.dp)
                                    .focusRequester(focusRequester)
                                    .onFocusChanged { state ->
                                        if (!state.isFocused) {
                                            // Losing focus (submit, cancel, or tapping elsewhere)
                                            // also hides the keyboard. If no controller was
                                            // passed, nothing happens.
                                            controller?.hide()
                                        }
                                    },
                                placeholder = { Text(text = "搜索") },
                                singleLine = true,
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                                keyboardActions = KeyboardActions(onSearch = {
                                    focusManager.clearFocus(force = true) // 失去焦点
                                    model.keyword.value = searchText.value // 获取搜索框文本
                                    pageState.value = PageState.LOADING.obtain() // 状态加载中
                                    scope.launch {
                                        // The request reads its parameters from model.helperJson,
                                        // not from searchText, so it depends on the model building
                                        // helperJson from the keyword just stored above.
                                        val response = model.getUnitList(model.helperJson)
                                        // The result only decides between CONTENT and EMPTY. For
                                        // example, a response with 3 items gives CONTENT and one
                                        // with 0 items gives EMPTY. The items themselves are not
                                        // copied into pageState here.
                                        var state: PageState = PageState.CONTENT
                                        if (response.list.isNotEmpty()) {
                                        } else {
                                            state = PageState.EMPTY
                                        }
                                        // This runs only after getUnitList returns. Until then the
                                        // page stays in the LOADING state set before the launch.
                                        pageState.value = state.obtain() // 状态改变
                                    }
                                }),
                                shape = CircleShape,
                                colors = TextFieldDefaults.textFieldColors(
                                    backgroundColor = colorResource(id = com.alrezo.tornado.R.color.carbon_grey_200), // 背景色
                                    focusedIndicatorColor = Color.Transparent,
                                    unfocusedIndicatorColor = Color.Transparent
                                ),
                                contentPadding = PaddingValues(
                                    horizontal = 16.dp,
                                    vertical = 4.dp
                                ),
                                trailingIcon = {
                                    if (searchText.value.isNotEmpty()) {
                                        // The clear button appears only while the field has text.
                                        // It resets the keyword and empties model.list but sets
                                        // CONTENT rather than EMPTY, so the layout shows its
                                        // content slot over an empty list. It then puts focus back
                                        // in the field and reopens the keyboard, so the user can
                                        // type a new search at once.
                                        IconButton(
                                            onClick = {
                                                searchText.value = ""
                                                model.keyword.value = ""
                                                model.list.value = emptyList()
                                                pageState.value = PageState.CONTENT.obtain()
                                                scope.launch {
                                                    // 重新获取焦点并弹出键盘
                                                    focusRequester.requestFocus()
                                                    controller?.show()
                                                }
                                            }) {
                                            // The icon has a fixed content description that does
                                            // not change with the field's state.
                                            Icon(
                                                Icons.Default.Clear,
                                                contentDescription = "buttonDesc"
                                            )
                                        }
                                    }
                                }
                            )
                        },
                        trailingContent = {
                            // Leaves search mode and restores the list shown before the search
                            TextButton(onClick = {
                                focusManager.clearFocus(force = true)
                                searchText.value = ""
                                model.keyword.value = ""
                                model.showSearch.value = false
                                model.list.value = model.listTemp.value
                                model.page = model.pageTemp.value
                                model.hasMore.value = true
                                pageState.value =
                                    (if (!model.list.value.isNullOrEmpty()) PageState.CONTENT else PageState.EMPTY).obtain()
                            }) {
                                // The page state after cancel is chosen from model.list, so it
                                // reflects the list just restored, not the search results.
                                Text(text = "取消")
                            }
                        }
                    )
                }
            }
        }
    ) { padding ->
        WaitLoginScreen(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
        ) {
            // The header sits in its own ListItem above the state layout. Modifier.weight(1f)
            // gives the state layout all the remaining height of the column. The layout's onRetry
            // writes whatever state it is handed back into pageState, so any reload after a retry
            // has to be driven by observers of pageState.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                ListItem(
                    headlineContent = { header() }
                )
                // 根据状态展示
                DefaultStateLayout(
                    modifier = Modifier.weight(1f),
                    pageStateData = pageState.value, onRetry = {
                        pageState.value = it
                    },
                    content = { content() },
                )
            }
        }
    }
}

/**
 * Returns true while the list moves toward its first item or stands still, and false while it
 * moves toward its end. It compares the current first visible item and offset with the values seen
 * on the previous evaluation.
 */
@Composable
fun LazyListState.isScrollingUp(): Boolean {
    // Both snapshots are keyed on this LazyListState, so a different list state starts from its
    // own current position instead of an old one.
    var previousIndex by remember(this) { mutableIntStateOf(firstVisibleItemIndex) }
    var previousScrollOffset by remember(this) { mutableIntStateOf(firstVisibleItemScrollOffset) }
    // derivedStateOf re-evaluates only when firstVisibleItemIndex or firstVisibleItemScrollOffset
    // changes, and callers recompose only when the Boolean result flips.
    return remember(this) {
        derivedStateOf {
            // A change in index settles the direction by itself. For example, going from item 5 to
            // item 3 gives true (scrolling up), and going from item 3 to item 5 gives false.
            if (previousIndex != firstVisibleItemIndex) {
                previousIndex > firstVisibleItemIndex
            } else {
                // With the same index, the offsets decide. A previous offset of 40 and a current
                // one of 20 gives true, and a current one of 60 gives false. Equal offsets give
                // true, so the first evaluation, where nothing has moved, reports scrolling up.
                previousScrollOffset >= firstVisibleItemScrollOffset
            }.also {
                // The current position is stored after each evaluation, so the next call compares
                // against this frame rather than the starting position. The result therefore shows
                // only the latest step of movement.
                previousIndex = firstVisibleItemIndex
                previousScrollOffset = firstVisibleItemScrollOffset
            }
        }
    }.value
}
