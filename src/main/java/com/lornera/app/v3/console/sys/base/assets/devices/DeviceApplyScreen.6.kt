/*
 * Lays out the device apply screen as one full-size column: a filter panel that a shared Boolean
 * shows and hides, a row of two linked category dropdowns, a status tab row, and a list area that
 * switches on the page state. Each part receives the same hoisted states: the view model, the
 * coroutine scope, the lazy list and refresh state, the request and load-more state, the apply
 * list state and the page state. Every filter choice is therefore handed, with those states, to
 * helper functions outside this body. The body itself writes no state; it reads state only for
 * labels, enabling, highlighting and the selected tab index.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.DeviceCategory
import com.lornera.app.http.model.api.agri.sys.DeviceCategoryMakers
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.ScrollableTabRow
import com.alrezo.tornado.R
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope

// Body of the device apply screen: the collapsible filter panel, the category
// filter row, the status tabs and the paged list.
@Composable
private fun DeviceApplyScreenBody(
    model: DeviceApplyViewModel,
    applyListState: State<*>,
    refreshState: UltraSwipeRefreshState,
    lazyListState: LazyListState,
    requestState: MutableState<*>,
    loadMoreState: MutableState<*>,
    pageState: MutableState<PageStateData>,
    scope: CoroutineScope,
    filterVisibleState: MutableState<Boolean>,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    searchTextState: MutableState<*>,
    categoryState: State<DeviceCategory?>,
    categoryListState: State<List<DeviceCategory>?>,
    makersState: State<DeviceCategoryMakers?>,
    statusState: State<Int?>,
    listItemsState: State<*>,
    detailState: State<*>,
    showState: CommonShowState,
    selectedApplyState: MutableState<*>,
    operateDialogState: MutableState<*>,
    remarkState: MutableState<*>,
) {
    // The Unit key makes this effect start once, when the body enters composition. Recomposition
    // does not restart it, and it is cancelled when the body leaves composition.
    LaunchedEffect(Unit) {
        // Gets the list, refresh, request, load-more, page and lazy list states so that the
        // startup work uses the same holders as the filter handlers below.
        deviceApplyScreenEffect(
            model,
            applyListState,
            refreshState,
            requestState,
            loadMoreState,
            pageState,
            lazyListState,
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // When filterVisibleState turns false, the panel fades out and shrinks, then leaves
        // composition. It gets no layout height while hidden.
        AnimatedVisibility(
            visible = filterVisibleState.value,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            // Gets the search text state with the same paging and list states as the dropdowns and
            // tabs, so a search works through the same holders.
            DeviceApplyFilterPanel(
                focusManager,
                keyboardController,
                model,
                scope,
                lazyListState,
                refreshState,
                applyListState,
                searchTextState,
                pageState,
                requestState,
                loadMoreState,
            )
        }

        // Background comes before padding in the chain, so the white fills the whole 48dp row,
        // including the 10dp horizontal insets.
        Row(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.white))
                .padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When no category is chosen, the label shows "全部" and the dropdown is not
            // highlighted.
            DeviceCategoryDropdown(
                text = categoryState.value?.name ?: "全部",
                label = "一级类型",
                highlighted = categoryState.value != null,
                options = buildList {
                    // The leading null option lets the user clear the first-level filter, because
                    // choosing "全部" passes null to selectCategoryOne.
                    add(null to "全部")
                    // A null category list is read as empty, so the dropdown then offers only the
                    // "全部" option. With two categories loaded, it offers three options.
                    for (category in categoryListState.value ?: emptyList()) {
                        add(category to category.name)
                    }
                },
                selected = categoryState.value,
                onSelected = { category ->
                    selectCategoryOne(
                        model,
                        scope,
                        pageState,
                        lazyListState,
                        refreshState,
                        requestState,
                        loadMoreState,
                        applyListState,
                        category,
                    )
                },
                modifier = Modifier.weight(1f),
            )
            // Both dropdowns use weight(1f), so after this 10dp gap they split the remaining row
            // width equally.
            Spacer(modifier = Modifier.width(10.dp))
            // The second level is disabled until a first-level category is chosen. Its options
            // come from that category's markers and are empty when none is chosen or markers is
            // null.
            DeviceCategoryDropdown(
                text = makersState.value?.name ?: "请选择",
                label = "二级类型",
                highlighted = makersState.value != null,
                enabled = categoryState.value != null,
                options = (categoryState.value?.markers ?: emptyList()).map { it to it.name },
                selected = makersState.value,
                onSelected = { makers ->
                    selectCategoryTwo(
                        model,
                        scope,
                        pageState,
                        lazyListState,
                        refreshState,
                        requestState,
                        loadMoreState,
                        applyListState,
                        makers,
                    )
                },
                modifier = Modifier.weight(1f),
            )
        }

        // The selected index is the first statusTabs pair whose first element equals
        // statusState.value. A null status matches only a pair whose first element is null, and no
        // match gives -1.
        ScrollableTabRow(
            selectedTabIndex = statusTabs.indexOfFirst { it.first == statusState.value },
            modifier = Modifier.fillMaxWidth(),
            containerColor = colorResource(R.color.white),
            edgePadding = 10.dp,
            divider = {},
            tabs = {
                DeviceApplyStatusTabs(
                    model,
                    scope,
                    lazyListState,
                    refreshState,
                    applyListState,
                    statusState,
                    pageState,
                    requestState,
                    loadMoreState,
                )
            },
        )

        // weight(1f) gives this layout all the column height left below the panel, the category
        // row and the tabs.
        DefaultStateLayout(
            Modifier.weight(1f),
            pageState.value,
            {
                // Passes the new page state from DefaultStateLayout on to onPageStateChange as its
                // last argument, together with the shared refresh, request, load-more and list
                // states.
                onPageStateChange(
                    scope,
                    refreshState,
                    model,
                    requestState,
                    loadMoreState,
                    applyListState,
                    pageState,
                    lazyListState,
                    it,
                )
            },
        ) {
            // Renders the paged list only in the content slot of DefaultStateLayout. Beyond the
            // paging states, it also gets the detail, selection, dialog and remark holders, so row
            // actions can set them.
            DeviceApplyListContent(
                refreshState,
                scope,
                model,
                applyListState,
                lazyListState,
                listItemsState,
                requestState,
                loadMoreState,
                pageState,
                detailState,
                showState,
                selectedApplyState,
                operateDialogState,
                remarkState,
            )
        }
    }
}
