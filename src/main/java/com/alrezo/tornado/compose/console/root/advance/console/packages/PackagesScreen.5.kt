/*
 * Builds the Compose pieces behind a package model selector: a crossfading trailing icon, the
 * dropdown rows listing every entry of ValidModel.defList, and a retry handler for the page state.
 * All three share the same selectedModel state, loading flags, swipe-refresh state and list state,
 * and pass them into a load function run on the caller's CoroutineScope. A click always writes the
 * new selection first and then launches the load, so the load reads the updated model.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The trailing icon is chosen by a boolean: an id of null from selectedModel(selectedModel), or an
 * open dropdownMenu, gives true. Both icons use the same rotate value, so an animated rotation
 * carries across the crossfade.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class, ExperimentalAnimationApi::class)
private fun PackagesCrossfadeContent(
    dropdownMenu: CommonShowState,
    selectedModel: MutableState<ValidModel>,
    scope: CoroutineScope,
    viewModel: PackagesViewModel,
    selectedModelRefresh: UltraSwipeRefreshState,
    listState: LazyListState,
    focusRequester: FocusRequester,
    rotate: State<Float>,
    loading: MutableState<Boolean>,
    pageStateLoading: MutableState<Boolean>,
) {
    // Arrow while nothing is selected or the menu is open, otherwise a button that resets to the default model
    Crossfade(
        targetState = selectedModel(selectedModel).id == null || dropdownMenu.show,
    ) {
        // Here it is the crossfaded boolean target, so Crossfade animates between the two branches
        // each time that condition flips.
        if (it) {
            // This button only requests focus on the passed focusRequester. It changes neither
            // selectedModel nor dropdownMenu itself.
            IconButton(onClick = { focusRequester.requestFocus() }) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                    modifier = Modifier.rotate(rotate.value)
                )
            }
        } else {
            // The lambda is rebuilt only when one of these four keys changes. The three
            // MutableState objects it also uses are taken from the composition in which it was
            // built.
            val onCloseClick = remember(scope, viewModel, selectedModelRefresh, listState) {
                {
                    // The selection is set synchronously before the launch, so loadDefaultPackages
                    // runs with defList's first entry already stored in selectedModel.
                    setSelectedModel(selectedModel, ValidModel.defList.first())
                    scope.launch {
                        loadDefaultPackages(
                            viewModel = viewModel,
                            loading = loading,
                            selectedModel = selectedModel,
                            selectedModelRefresh = selectedModelRefresh,
                            pageStateLoading = pageStateLoading,
                            lazyListState = listState,
                        )
                    }
                }
            }
            IconButton(onClick = onCloseClick) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_close_24),
                    modifier = Modifier
                        .rotate(rotate.value)
                        .size(16.dp)
                )
            }
        }
    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun ColumnScope.PackagesDropdownItems(
    focusManager: FocusManager,
    dropdownMenu: CommonShowState,
    scope: CoroutineScope,
    viewModel: PackagesViewModel,
    selectedModelRefresh: UltraSwipeRefreshState,
    listState: LazyListState,
    selectedModel: MutableState<ValidModel>,
    loading: MutableState<Boolean>,
    pageStateLoading: MutableState<Boolean>,
) {
    // One menu row is drawn per defList entry. A row whose id equals the current selection gets
    // green_v5 at 10% alpha, and every other row is white.
    ValidModel.defList.forEach {
        val bgColor = if (selectedModel(selectedModel).id == it.id) {
            colorResource(id = R.color.green_v5).copy(alpha = 0.10f)
        } else {
            colorResource(id = R.color.white)
        }
        // The click runs in a fixed order: store the model, force-clear focus, set
        // dropdownMenu.show to false, then launch loadSelectedPackages. For example, choosing the
        // second entry while the first is selected moves both the highlight and the check to the
        // second row on the next recomposition.
        val onModelItemClick = remember(it, focusManager, dropdownMenu, scope, viewModel, selectedModelRefresh, listState) {
            {
                setSelectedModel(selectedModel, it)
                focusManager.clearFocus(true)
                dropdownMenu.show = false
                scope.launch {
                    loadSelectedPackages(
                        viewModel = viewModel,
                        loading = loading,
                        selectedModel = selectedModel,
                        selectedModelRefresh = selectedModelRefresh,
                        pageStateLoading = pageStateLoading,
                        lazyListState = listState,
                    )
                }
            }
        }
        DropdownMenuItem(
            text = { Text(it.name) },
            onClick = onModelItemClick,
            modifier = Modifier.background(bgColor),
            trailingIcon = {
                Icon(
                    painter = painterResource(
                        id = R.drawable.ic_baseline_check_24
                    ),
                    tint = colorResource(id = R.color.green_v5),
                    modifier = Modifier.alpha(if (selectedModel(selectedModel).id == it.id) 1f else 0f)
                )
            }
        )
    }
}

/**
 * This is a plain function, not a composable, so a page-state retry callback can call it directly
 * with the current states.
 */
private fun onPageRetry(
    scope: CoroutineScope,
    viewModel: PackagesViewModel,
    selectedModel: MutableState<ValidModel>,
    loading: MutableState<Boolean>,
    selectedModelRefresh: UltraSwipeRefreshState,
    pageStateLoading: MutableState<Boolean>,
    listState: LazyListState,
    it: PageStateData,
) {
    // The load runs fire-and-forget on scope. This function returns before loadPackagesPage
    // finishes, and the load updates the passed loading and refresh states itself.
    scope.launch {
        loadPackagesPage(
            viewModel = viewModel,
            selectedModel = selectedModel,
            loading = loading,
            selectedModelRefresh = selectedModelRefresh,
            pageStateLoading = pageStateLoading,
            listState = listState,
        )
    }
}
