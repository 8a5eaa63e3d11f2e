/*
 * Builds the agency discover top bar and its back handling. The search row is the title; the
 * navigation slot holds a back arrow while search is hidden, and the actions slot holds a cancel
 * text while it is shown, so the two swap on the same showSearch state. handleBack is the
 * back-press path: a press first only drops focus, and a later press closes the search with the
 * same resets that closeSearch makes.
 */
package com.lornera.app.v3.agency

import android.content.Context
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowLeft
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontIconfont
import com.zj.statelayout.PageStateData

/**
 * Returns the current page state; a read during composition subscribes the caller.
 */
private fun pageStateValue(state: MutableState<PageStateData>): PageStateData = state.value

private fun searchTextValue(state: MutableState<String>): String = state.value

// Back press: a focused field only loses focus; otherwise an open search is closed and cleared.
internal fun handleBack(
    focusManager: FocusManager,
    searchModel: AgencyDiscoverSearchViewModel,
    clearFocusOnly: State<Boolean>,
    showSearch: State<Boolean>,
    searchText: MutableState<String>,
) {
    // Focus is cleared and the method returns here, so one back press never also closes the
    // search; a second press is needed for that.
    if (isExpanded(clearFocusOnly)) {
        focusManager.clearFocus(force = true)
        return
    }
    // Reached only when no focus had to be dropped; with the search hidden as well, a back press
    // does nothing here.
    if (isExpanded(showSearch)) {
        // The visibility flag is global state on AgencyManageDest, not the passed showSearch, so
        // closing here affects every reader of that flag.
        AgencyManageDest.showSearch.value = false
        // Focus is dropped too, so the keyboard does not stay open over the closed search.
        focusManager.clearFocus(force = true)
        // Both the local field text and the view model keyword are reset to "", keeping the shown
        // text and the active query in step.
        setQuery(searchText, "")
        searchModel.keyword.value = ""
    }
}

/**
 * The opt-in is required because Material 3 marks TopAppBar as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AgencyDiscoverTopBar(
    focusManager: FocusManager,
    searchModel: AgencyDiscoverSearchViewModel,
    focusRequester: FocusRequester,
    showSearch: State<Boolean>,
    searchText: MutableState<String>,
    showResults: State<Float>,
    appContext: Context,
) {
    // Read once per composition, and the click lambda captures this value.
    val dispatcherOwner = LocalOnBackPressedDispatcherOwner.current

    // showSearch is passed to the row as isSearchCollapsed and showResults as focusWeightState, so
    // the title hides while search is shown; the status-bar insets keep the bar's content below
    // the status bar.
    TopAppBar(
        title = {
            AgencyDiscoverSearchRow(
                focusManager,
                searchModel,
                focusRequester,
                showSearch,
                searchText,
                showResults
            )
        },
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            if (!isExpanded(showSearch)) {
                // With no dispatcher owner in the composition, the safe calls make the tap do
                // nothing instead of throwing.
                IconButton(onClick = { dispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }) {
                    // contentDescription gives the arrow a spoken label for accessibility
                    // services.
                    Icon(
                        imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowLeft,
                        contentDescription = "返回",
                    )
                }
            }
        },
        actions = {
            AnimatedVisibility(visible = isExpanded(showSearch)) {
                // "取消" shows only while search is visible, and the back arrow shows only while it
                // is hidden, so exactly one of the two is offered at a time.
                Text(
                    text = "取消",
                    modifier = Modifier
                        .minimumInteractiveComponentSize()
                        .clickableNoRipple(onClick = {
                            closeSearch(focusManager, searchModel, searchText)
                        }),
                    color = colorResource(R.color.grey_v1),
                    fontFamily = FontFamily(getFontIconfont(appContext)),
                )
            }
        },
        windowInsets = WindowInsets.statusBars,
    )

}
