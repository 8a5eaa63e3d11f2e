/*
 * Builds private pieces of a unit list screen: a button beside the filter, the dropdown entries
 * for picking a ValidModel filter, a retry hook and the list body. Each piece reads and writes the
 * same hoisted states for selection, search text and page number. Every change of filter ends by
 * launching refreshUnitList on the given scope with those states, so the reload reads the
 * selection written just before it. The list itself is drawn by unitListContent inside a box that
 * adds a back-to-top button bound to the same LazyListState.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.R
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows one of two buttons, chosen by descending. When true, it is an arrow that only moves focus.
 * When false, it is a small close button that sets the selection back to the first default entry.
 * Both icons turn by the angle taken from rotationState.
 */
@Composable
private fun sortIconButton(
    scope: CoroutineScope,
    model: CommonUnitViewModel,
    swipeState: UltraSwipeRefreshState,
    listState: LazyListState,
    focusRequester: FocusRequester,
    rotationState: State<Float>,
    selectedState: MutableState<ValidModel>,
    searchState: MutableState<String>,
    pageState: MutableState<Int>,
    descending: Boolean
) = if (descending) {
    // This branch starts no reload; its click only requests focus on the given requester.
    IconButton(
        onClick = {
            focusRequester.requestFocus()
        }
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
            modifier = Modifier.rotate(rotationState.arrowRotation())
        )
    }
} else {
    IconButton(
        onClick = {
            // Reset the selection to the first default entry and reload
            setSelectedModel(selectedState, ValidModel.defList.first())
            scope.launch { refreshUnitList(model,searchState,selectedState,swipeState,pageState,listState) }
        }
    ) {
        // Drawn at 16.dp, while the arrow icon in the other branch sets no size.
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_close_24),
            modifier = Modifier
                .rotate(rotationState.arrowRotation())
                .size(16.dp)
        )
    }
}

/**
 * Emits one DropdownMenuItem for each entry of ValidModel.defList inside the menu's ColumnScope. A
 * row counts as selected when its id equals the selected model's id, so a different instance with
 * the same id still matches.
 */
@Composable
private fun dropdownMenuItems(
    manager: FocusManager,
    commonShowState: CommonShowState,
    scope: CoroutineScope,
    model: CommonUnitViewModel,
    swipeState: UltraSwipeRefreshState,
    listState: LazyListState,
    selectedState: MutableState<ValidModel>,
    searchState: MutableState<String>,
    pageState: MutableState<Int>,
    menuScope: ColumnScope,
) = with(menuScope) {
    ValidModel.defList.forEach {
        // The selected row gets green_v5 at 10% alpha; every other row is white.
        val backgroundColor =
            if (selectedModel(selectedState).id == it.id)
                colorResource(id = R.color.green_v5).copy(alpha = 0.1f)
            else colorResource(id = R.color.white)
        // On click, the selection is written before the refresh is launched, so the reload sees
        // the new entry. Focus is force-cleared and the menu hidden without waiting for the
        // reload. The check icon is laid out on every row but is fully transparent unless the row
        // is selected, so all rows keep the same width.
        DropdownMenuItem(
            text = {
                Text(
                    text = it.name,
                )
            },
            onClick = {
                setSelectedModel(selectedState, it)
                manager.clearFocus(true)
                commonShowState.show = false
                scope.launch { refreshUnitList(model,searchState,selectedState,swipeState,pageState,listState) }
            },
            modifier = Modifier.background(backgroundColor),
            trailingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_check_24),
                    modifier = Modifier.alpha(if (selectedModel(selectedState).id == it.id) 1f else 0f),
                    tint = colorResource(id = R.color.green_v5)
                )
            }
        )
    }

}

// Reloads the list when the state layout reports a page state change
private fun retryUnitList(
    scope: CoroutineScope,
    model: CommonUnitViewModel,
    searchState: MutableState<String>,
    selectedState: MutableState<ValidModel>,
    swipeState: UltraSwipeRefreshState,
    pageState: MutableState<Int>,
    listState: LazyListState,
    pageStateData: PageStateData,
) {
    // Launches the reload and returns at once; it uses the current search text and selection.
    scope.launch { refreshUnitList(model,searchState,selectedState,swipeState,pageState,listState) }
}

@Composable
private fun unitListBody(
    listState: LazyListState,
    swipeState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    model: CommonUnitViewModel,
    itemsState: State<List<AppInfo>?>,
    countState: State<Int>,
    hasMoreState: State<Boolean>,
    searchState: MutableState<String>,
    pageState: MutableState<Int>,
    sortState: MutableState<Int>,
    selectedState: MutableState<ValidModel>,
    onItemSelected: (AppInfo) -> Unit,
    loadingState: LoadingState,
) =
    BoxWithBackToTopButton(lazyListState = listState) {

        // Passes the box's own scope last so unitListContent can place its content within it.
        unitListContent(swipeState,scope,model,listState,itemsState,countState,
            hasMoreState,searchState,pageState,sortState,selectedState,onItemSelected,loadingState,this)

    }
