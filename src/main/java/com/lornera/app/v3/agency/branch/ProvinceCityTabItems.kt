/*
 * Provides two pill-shaped tabs that switch the branch upgrade pager between page 0 and page 1.
 * Each tab compares the shared pager index with its own page to choose its text, border and fill
 * colours. A tap goes to a select function that returns early on the current page. Otherwise it
 * clears focus, hides the soft keyboard and writes the new index to the view model's pagerState.
 * Both tabs are extensions on AnimatedVisibilityScope, so they can only be called inside such a
 * scope.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.R

// Pager header tab for page 0; highlighted while that page is shown.
@Composable
private fun AnimatedVisibilityScope.ProvinceTabItem(
    pagerPage: State<Int>,
    model: BranchUpgradeViewModel,
    manager: FocusManager,
    controller: SoftwareKeyboardController,
    enabledState: State<Boolean>
) {
    // selected sets only the text colour. The border and fill repeat the same page-0 test, so all
    // three change together.
    val selected = pagerPage.value == 0
    val textColor = if (selected) {
        MaterialTheme.colorScheme.primary
    } else {
        colorResource(R.color.carbon_grey_700)
    }
    // The enabled flag only gates the click; the selected colours still follow the current page,
    // so a disabled tab can still be drawn highlighted.
    val enabled = enabledState.value
    val borderColor = if (pagerPage.value == 0) {
        MaterialTheme.colorScheme.primary
    } else {
        colorResource(R.color.carbon_grey_300)
    }
    val backgroundColor = if (pagerPage.value == 0) {
        // The selected fill is the primary colour at 20% alpha, drawn inside the circular clip
        // behind the text.
        MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
    } else {
        colorResource(R.color.white)
    }
    // Modifier order matters here. clip comes first so that the ripple, border and fill stay
    // inside the circle. padding comes last so that the pill has 25dp beside the text and 10dp
    // above and below it.
    Text(
        text = "省级分公司",
        modifier = Modifier
            .clip(CircleShape)
            .clickable(enabled) { selectProvince(model, pagerPage, manager, controller) }
            .border(1.dp, borderColor, CircleShape)
            .background(backgroundColor)
            .padding(horizontal = 25.dp, vertical = 10.dp),
        color = textColor
    )
}

/**
 * pagerPage is passed as State and read when the tap happens, so the early return sees the page
 * current at that moment, not the page at composition.
 */
private fun selectProvince(
    model: BranchUpgradeViewModel,
    pagerPage: State<Int>,
    manager: FocusManager,
    controller: SoftwareKeyboardController
) {
    // Tapping the tab that is already shown does nothing, so focus and the soft keyboard are left
    // alone and the pager state is not rewritten.
    if (pagerPage.value == 0) return
    // Focus is cleared and the keyboard hidden before the page changes, so an input on the page
    // being left does not keep focus or the keyboard once it scrolls away.
    manager.clearFocus(true)
    controller.hide()
    // Writing the view model's pager state is the only page switch here; every tab reads the
    // current page back through pagerPage, so the highlight follows this value.
    model.pagerState.value = 0
}

// Pager header tab for page 1; highlighted while that page is shown.
@Composable
private fun AnimatedVisibilityScope.CityTabItem(
    pagerPage: State<Int>,
    model: BranchUpgradeViewModel,
    manager: FocusManager,
    controller: SoftwareKeyboardController,
    enabledState: State<Boolean>
) {
    // Mirrors the province tab with page 1 as the selected page. The colours and modifier order
    // are the same.
    val selected = pagerPage.value == 1
    val textColor = if (selected) {
        MaterialTheme.colorScheme.primary
    } else {
        colorResource(R.color.carbon_grey_700)
    }
    // As with the province tab, enabled only gates the click.
    val enabled = enabledState.value
    val borderColor = if (pagerPage.value == 1) {
        MaterialTheme.colorScheme.primary
    } else {
        colorResource(R.color.carbon_grey_300)
    }
    val backgroundColor = if (pagerPage.value == 1) {
        MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
    } else {
        colorResource(R.color.white)
    }
    Text(
        text = "市级分公司",
        modifier = Modifier
            .clip(CircleShape)
            .clickable(enabled) { selectCity(model, pagerPage, manager, controller) }
            .border(1.dp, borderColor, CircleShape)
            .background(backgroundColor)
            .padding(horizontal = 25.dp, vertical = 10.dp),
        color = textColor
    )
}

/**
 * Takes the same steps as selectProvince, with 1 as the target page.
 */
private fun selectCity(
    model: BranchUpgradeViewModel,
    pagerPage: State<Int>,
    manager: FocusManager,
    controller: SoftwareKeyboardController
) {
    // Same guard as the province tab: a tap on the page already shown returns early.
    if (pagerPage.value == 1) return
    manager.clearFocus(true)
    controller.hide()
    // Writing 1 switches CityTabItem's colours to selected on the next composition and switches
    // the province tab's colours back.
    model.pagerState.value = 1
}
