/*
 * Lists selectable package levels as dropdown rows, and each row reads the shared selection to
 * decide its highlight and check mark. Rows come from the shared allPackageLevel list, so their
 * order and names are the list's own. A click writes the level into the selection, clears focus
 * with force and then sets the menu's show flag to false.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import com.lornera.app.http.model.api.console.allPackageLevel
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

// Menu items of the package picker dropdown, plus a small helper that reads an IntSize from state.

private fun sized(state: MutableState<IntSize>): IntSize = state.value

/**
 * Each row reads this twice during composition, for the background and for the check alpha, so a
 * new selection recomposes every row.
 */
private fun packageSelection(state: MutableState<String>): String = state.value

/**
 * Stores the level name exactly as listed, so the picker field then shows that same string and the
 * equality checks match it.
 */
private fun setPackageSelection(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * Adds one item per level after the first. With ten levels, indices 1 to 7 are shown. With fewer
 * than eight levels, take keeps them all. With zero or one level, no items render.
 */
@Composable
internal fun ColumnScope.packageMenuItems(
    focus: FocusManager,
    dropdownMenuState: CommonShowState,
    selectedPackage: MutableState<String>
) {
    // Skip the first level and list at most the next seven
    allPackageLevel.take(8).drop(1).forEach {
        // Selection is matched by string equality, so duplicate level names would all highlight.
        // The check icon stays laid out at alpha 0, so every row keeps the same width.
        DropdownMenuItem(
            text = { Text(text = it) },
            onClick = {
                setPackageSelection(selectedPackage, it)
                focus.clearFocus(true)
                //关闭dropDownMenu
                dropdownMenuState.show = false
            },
            modifier = Modifier.background(
                if (packageSelection(selectedPackage) == it)
                    colorResource(id = R.color.green_v5).copy(alpha = 0.1f)
                else
                    colorResource(id = R.color.white)
            ),
            trailingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_check_24),
                    modifier = Modifier.alpha(if (packageSelection(selectedPackage) == it) 1f else 0f),
                    tint = colorResource(id = R.color.green_v5),
                )
            }
        )
    }
}
