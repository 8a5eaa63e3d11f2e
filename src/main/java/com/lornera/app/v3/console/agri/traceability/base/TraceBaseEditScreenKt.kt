package com.lornera.app.v3.console.agri.traceability.base

import com.alrezo.tornado.model.bean.huawei.Site
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import com.alrezo.tornado.web.WebViewActivity

/**
 * Builds the pick-address intent from the given context and hands it to the caller's launcher, so
 * the picked result is delivered to whatever callback registered that launcher, not to this
 * function.
 */
private fun launchAddressPicker(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
) {
    launcher.launch(WebViewActivity.newIntentForPickAddress(context))
}

// Opens the address picker when the site field gains focus while no site is chosen yet.
internal fun onSiteFieldFocusChanged(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    selectedSiteState: State<Site?>,
    focusState: FocusState,
) {
    // Only an empty selection opens the picker, so focusing the field while a site is already
    // chosen leaves it editable as usual.
    if (focusState.hasFocus && selectedSiteState.value == null) {
        launchAddressPicker(launcher = launcher, context = context)
        // Focus is dropped with force so the field does not stay focused behind the picker, and a
        // later tap produces a fresh focus gain that can open it again.
        focusManager.clearFocus(force = true)
    }
    // The keyboard is hidden whenever the field itself is not focused, including right after the
    // forced clear above; a null controller skips this.
    if (!focusState.isFocused) {
        keyboardController?.hide()
    }
}

@Composable
internal fun BoxScope.clearSiteButton(
    model: TraceBaseEditViewModel,
    siteAddressText: MutableState<String?>,
    siteSearchText: MutableState<String>,
) {
    IconButton(
        onClick = remember(model) { { clearSite(model, siteAddressText, siteSearchText) } },
        modifier = Modifier.align(Alignment.TopEnd).offset(x = 24.dp, y = (-24).dp),
    ) {
        Icon(
            painterResource(id = R.drawable.ic_baseline_close_24),
            Modifier.size((16).dp),
            colorResource(id = R.color.green_v5),
        )
    }
}

/**
 * Resets the three pieces of site state together: the shown address and the model's stored site
 * become null, and the search text, being non-null, becomes an empty string.
 */
private fun clearSite(
    model: TraceBaseEditViewModel,
    siteAddressText: MutableState<String?>,
    siteSearchText: MutableState<String>,
) {
    siteAddressText.value = null
    model.storeLocationSite.value = null
    siteSearchText.value = ""
}

/**
 * Reading the state's value inside composition subscribes the caller to later size changes.
 */
private fun MutableState<IntSize>.menuAnchorSize(): IntSize = value

@Composable
internal fun ColumnScope.storeTypeMenu(
    focusManager: FocusManager,
    menuExpanded: CommonShowState,
    selectedTabIndex: MutableState<Int?>,
) {
    // A label's position in this list is the index written to selectedTabIndex, so this menu only
    // ever stores 0 or 1, and null matches no row.
    listOf("普通商城", "农卷风商城").forEachIndexed { index, text ->
        val backgroundColor = if (selectedTabIndex.value == index) {
            // The selected row gets the green colour at 10% alpha as its background, and every
            // other row stays white.
            colorResource(id = R.color.green_v5).copy(alpha = 0.1f)
        } else {
            colorResource(id = R.color.white)
        }
        DropdownMenuItem(
            text = { Text(text) },
            onClick = remember(index, focusManager, menuExpanded) {
                { selectStoreType(index, focusManager, menuExpanded, selectedTabIndex) }
            },
            modifier = Modifier.background(color = backgroundColor),
            trailingIcon = { storeTypeCheckIcon(index, selectedTabIndex) },
        )
    }
}

/**
 * Saves the choice first, then drops focus and closes the menu, so the menu is collapsed only
 * after the new index is stored.
 */
private fun selectStoreType(
    index: Int,
    focusManager: FocusManager,
    menuExpanded: CommonShowState,
    selectedTabIndex: MutableState<Int?>,
) {
    selectedTabIndex.value = index
    focusManager.clearFocus(force = true)
    // The dropdown's visibility is driven by this shared flag, so setting it false collapses the
    // menu the caller renders.
    menuExpanded.show = false
}

// The check mark stays in the layout for every item and is only shown for the selected one.
@Composable
private fun storeTypeCheckIcon(index: Int, selectedTabIndex: MutableState<Int?>) {
    Icon(
        painterResource(id = R.drawable.ic_baseline_check_24),
        Modifier.alpha(if (selectedTabIndex.value == index) 1f else 0f),
        colorResource(id = R.color.green_v5),
    )
}

/**
 * Like menuAnchorSize, this returns the state's current size, and reading it during composition
 * recomposes on change.
 */
private fun MutableState<IntSize>.fieldAnchorSize(): IntSize = value
