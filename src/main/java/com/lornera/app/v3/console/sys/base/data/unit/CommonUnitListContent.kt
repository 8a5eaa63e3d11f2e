package com.lornera.app.v3.console.sys.base.data.unit

import android.content.Context
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontIconfont
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.http.model.api.agri.sys.Common_unit
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.v3.console.PermissionTitle
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.TextFieldCopy
import com.lornera.app.v3.helper.WaitLoginScreen
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Top bar of the unit list: the permission's title with add (when the permission allows "c") and
 * search, or, in search mode, the keyword field and a cancel that restores the list saved before
 * searching.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun topBarContent(
    showSearch: Boolean,
    model: CommonUnitViewModel,
    owner: OnBackPressedDispatcherOwner?,
    onAdd: () -> Unit,
    controller: SoftwareKeyboardController?,
    manager: FocusManager,
    scope: CoroutineScope,
    lazyListState: LazyListState,
    refreshState: UltraSwipeRefreshState,
    requester: FocusRequester,
    keyword: MutableState<String>,
    pageState: MutableState<PageStateData>,
    category: MutableState<SelectAllCategory?>,
    valid: MutableState<ValidModel>,
    context: Context,
    list: State<List<Common_unit>?>,
) {
    // showSearch arrives as a plain value, so both bars below use the same one and only one of
    // them is visible at a time.
    AnimatedVisibility(visible = !showSearch, enter = fadeIn(), exit = fadeOut()) {
        TopAppBar(
            title = { PermissionTitle(model.permission) },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(onClick = { owner?.onBackPressedDispatcher?.onBackPressed() }) {
                    Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
                }
            },
            actions = {
                if (model.permission.curd?.contains("c") == true) {
                    // Add appears only when the permission's curd string contains "c".
                    IconButton(onClick = onAdd) { Icon(painterResource(R.drawable.ic_baseline_add_24)) }
                }
                IconButton(onClick = { model.showSearch.value = true }) {
                    Icon(painterResource(R.drawable.ic_outline_search_24))
                }
            },
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(R.color.white)),
        )
    }
    // The offset -it is the bar's full height upward, so the search bar slides down from above the
    // screen.
    AnimatedVisibility(
        visible = showSearch,
        enter = fadeIn() + slideInVertically { -it },
        exit = fadeOut() + slideOutVertically { -it },
    ) {
        // Typing changes only the local keyword. model.keyword is set, and refreshData runs, only
        // on the IME search action.
        TopAppBar(
            title = {
                TextFieldCopy(
                    value = keyword.value,
                    onValueChange = { keyword.value = it },
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .fillMaxWidth()
                        .height(40.dp)
                        .focusRequester(requester)
                        .onFocusChanged { if (!it.isFocused) controller?.hide() },
                    placeholder = { Text("搜索") },
                    singleLine = true,
                    trailingIcon = {
                        if (keyword.value.isNotEmpty()) {
                            // Clearing the keyword empties the results and focuses the field
                            // again for the next search.
                            IconButton(onClick = {
                                keyword.value = ""
                                model.keyword.value = ""
                                pageState.value = PageState.CONTENT.obtain()
                                scope.launch { clearListFocusAndShowKeyboard(model, requester, controller) }
                            }) {
                                Icon(painterResource(R.drawable.ic_baseline_close_24), tint = colorResource(R.color.grey))
                            }
                        }
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                        manager.clearFocus(true)
                        model.keyword.value = keyword.value
                        pageState.value = PageState.LOADING.obtain()
                        scope.launch { refreshData(model, category, valid, refreshState, pageState, lazyListState) }
                    }),
                )
            },
            modifier = Modifier.fillMaxWidth(),
            actions = {
                Text(
                    text = "取消",
                    modifier = Modifier
                        .minimumInteractiveComponentSize()
                        .clickableNoRipple { clearSearch(manager, model, keyword, list, pageState) },
                    color = colorResource(R.color.grey_v1),
                    fontFamily = FontFamily(context.getFontIconfont()),
                )
            },
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(R.color.white)),
        )
        // Entering search with no saved keyword focuses the field and opens the keyboard.
        LaunchedEffect(Unit) {
            // LaunchedEffect(Unit) runs again each time the search bar enters composition. A saved
            // keyword means a search is being resumed, so the keyboard stays closed.
            if (model.keyword.value.isEmpty()) focusAndShowKeyboard(requester, controller)
        }
    }
}

/**
 * Body of the unit list: the category and status filters, then the paged, pull-to-refresh list.
 * Each row shows the unit's name and code with a switch that enables or disables it; tapping a row
 * opens it for editing.
 */
@Composable
internal fun scaffoldContent(
    scope: CoroutineScope,
    model: CommonUnitViewModel,
    refreshState: UltraSwipeRefreshState,
    lazyListState: LazyListState,
    controller: SoftwareKeyboardController?,
    category: MutableState<SelectAllCategory?>,
    categories: State<List<SelectAllCategory>?>,
    valid: MutableState<ValidModel>,
    pageState: MutableState<PageStateData>,
    hasMore: State<Boolean>,
    list: State<List<Common_unit>?>,
    showSearch: State<Boolean>,
    keyword: MutableState<String>,
    onEdit: (Int) -> Unit,
    loadingState: LoadingState,
    padding: PaddingValues,
) {
    // The filter states are passed, not their values, so a reload started right after onSelect
    // sets a filter uses the new choice.
    val reload: () -> Unit = { scope.launch { refreshData(model, category, valid, refreshState, pageState, lazyListState) } }
    WaitLoginScreen(modifier = Modifier.padding(padding).fillMaxSize()) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // A null category shows "全部". Choosing a category only hides the keyboard; unlike
                // clearing focus, the search field keeps its focus. The choice is stored before
                // reload() reads it.
                FilterMenu(
                    label = category.value?.categoryName ?: "全部",
                    options = categories.value.orEmpty(),
                    optionName = { it.categoryName ?: "" },
                    selected = { it.category == category.value?.category },
                    onSelect = { category.value = it; controller?.hide(); reload() },
                    modifier = Modifier.weight(1f),
                )
                // Status options come from ValidModel.defList and are matched by id.
                FilterMenu(
                    label = valid.value.name,
                    options = ValidModel.defList,
                    optionName = { it.name },
                    selected = { it.id == valid.value.id },
                    onSelect = { valid.value = it; reload() },
                    modifier = Modifier.weight(1f),
                )
            }
            // Retry reloads with the category and status selected at that moment.
            DefaultStateLayout(
                modifier = Modifier.weight(1f),
                pageStateData = pageState.value,
                onRetry = { reload() },
            ) {
                BoxWithBackToTopButton(lazyListState) {
                    // Load more stays enabled when hasMore is false. The footer shows the no-more
                    // footer instead, and hasMore is passed to loadMore.
                    UltraSwipeRefresh(
                        state = refreshState,
                        onRefresh = {
                            refreshState.isRefreshing = true
                            reload()
                        },
                        onLoadMore = {
                            scope.launch { loadMore(refreshState, model, hasMore, category, valid, pageState, list) }
                        },
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(R.color.grey_v2)),
                        // In search mode the list only reloads once a keyword is typed.
                        refreshEnabled = !showSearch.value || keyword.value.isNotEmpty(),
                        loadMoreEnabled = true,
                        headerIndicator = { ClassicRefreshHeader(it) },
                        footerIndicator = {
                            if (hasMore.value) ClassicRefreshFooter(it) else DefaultNoMoreRefreshFooter()
                        },
                    ) {
                        // Rows sit on a grey_v2 background with 1dp spacing, which shows as thin
                        // lines between rows.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(R.color.grey_v2)),
                            state = lazyListState,
                            contentPadding = PaddingValues(bottom = 90.dp),
                            verticalArrangement = Arrangement.spacedBy(1.dp),
                        ) {
                            // valid is part of the key, so a row whose status changed starts its
                            // switch again from the new value.
                            items(list.value ?: emptyList(), key = { "${it.id}-${it.valid}" }) { unit ->
                                val checked = remember { mutableStateOf(unit.valid == 1) }
                                // A missing name shows "--" and a missing code shows nothing. The
                                // switch moves at once when tapped, before the server answers.
                                // updateUnitStatus then keeps or reverts it. On sends status 1,
                                // off sends -1.
                                ListItem(
                                    modifier = Modifier.clickable { onEdit(unit.id) },
                                    headlineContent = { Text(unit.info.name ?: "--") },
                                    supportingContent = { Text(unit.info.unitCode ?: "") },
                                    trailingContent = {
                                        Switch(checked = checked.value, onCheckedChange = {
                                            checked.value = it
                                            scope.launch { updateUnitStatus(loadingState, model, unit, checked, if (it) 1 else -1) }
                                        })
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Sends the unit's new status; on failure the switch goes back to the stored status, on success
 * the switch and the unit follow the status the server returned.
 */
internal suspend fun updateUnitStatus(
    loadingState: LoadingState,
    model: CommonUnitViewModel,
    unit: Common_unit,
    checked: MutableState<Boolean>,
    status: Int,
) {
    // The loading overlay covers only the request. It is hidden before either result branch runs,
    // so a failure never leaves it showing.
    loadingState.show = true
    val result = model.baseUnitStatus(unit.id, status)
    loadingState.show = false
    result.onFailure {
        // unit.valid changes only on success, so it still holds the last confirmed status to
        // revert to.
        checked.value = unit.valid == 1
        ToastUtil.showToast(it.message)
    }.onSuccess { updated ->
        ToastUtil.showToast("已${if (updated?.valid == 1) "启用" else "禁用"}")
        // A null reply counts as disabled. The switch turns off and unit.valid is left as it was.
        checked.value = updated?.valid == 1
        // Writing the confirmed status into the unit means a later failed toggle reverts to this
        // value, not to the status the row was loaded with.
        updated?.let { unit.valid = it.valid }
    }
}

/** An outlined button showing the current choice; it opens a menu of the options, the chosen one checked. */
@Composable
private fun <T> FilterMenu(
    label: String,
    options: List<T>,
    optionName: (T) -> String,
    selected: (T) -> Boolean,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Box anchors the DropdownMenu to the button and carries the weight given by the Row.
    Box(modifier = modifier) {
        val show = remember { mutableStateOf(false) }
        OutlinedButton(onClick = { show.value = true }, modifier = Modifier.fillMaxWidth()) {
            // weight(1f) with maxLines = 1 keeps a long label from pushing the arrow icon off the
            // button.
            Text(label, modifier = Modifier.weight(1f), maxLines = 1)
            Icon(painterResource(R.drawable.ic_outline_arrow_drop_down_24))
        }
        // The menu closes before onSelect runs. Empty options, such as categories before they
        // load, open an empty menu.
        DropdownMenu(expanded = show.value, onDismissRequest = { show.value = false }) {
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(optionName(option)) },
                    onClick = {
                        show.value = false
                        onSelect(option)
                    },
                    trailingIcon = {
                        if (selected(option)) {
                            Icon(painterResource(R.drawable.ic_baseline_check_24), tint = colorResource(R.color.green_v5))
                        }
                    },
                )
            }
        }
    }
}
