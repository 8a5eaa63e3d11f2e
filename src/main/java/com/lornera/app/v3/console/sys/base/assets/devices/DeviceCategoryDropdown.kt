/*
 * Shows a generic single-choice dropdown built from a read-only outlined text field and a
 * DropdownMenu. Options are key/label pairs; the chosen key is reported through onSelect, and
 * every item whose key == selected gets a check mark and a tinted background. One show flag ties
 * the pieces together: focus on the field sets it, the arrow angle animates from it, and the menu
 * opens from it, while dismissing or picking clears it along with focus. displayText is shown as
 * given and is not derived from selected or options, so the caller must keep them in step.
 * highlighted tints only the unfocused text, label and border, and the disabled colors are fixed
 * greys.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.OutlinedTextFieldM3Copy
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import kotlin.Pair

/**
 * 设备申请下拉选择框
 */
@Composable
internal fun <T> DeviceCategoryDropdown(
    displayText: String,
    label: String,
    highlighted: Boolean,
    enabled: Boolean = true,
    options: List<Pair<T, String>>,
    selected: T,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier
) {
    // The DropdownMenu is composed inside this Box and is positioned against it, so the menu opens
    // at the field.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // Remembered so that, across recompositions, the trailing button's requestFocus targets
        // the same requester that is attached to the field.
        val requester = remember { FocusRequester() }
        // Used with force = true after dismiss or a choice, so the field loses focus even if it
        // would otherwise keep it.
        val focusManager = LocalFocusManager.current
        // Can be null when no keyboard controller is available; the ?. call then skips hiding.
        val softwareKeyboardController = LocalSoftwareKeyboardController.current
        // The single show flag for this dropdown's menu; each dropdown instance remembers its own.
        val state = rememberCommonShowState()
        // Uses the default animation spec, so the arrow eases between angles instead of jumping.
        val angle: State<Float> = animateFloatAsState(if (state.show) -180f else 0f)
        // The field is read-only and opens its menu through focus, not through a click handler.
        // The trailing button only requests focus, so both routes go through onFocusChanged below.
        OutlinedTextFieldM3Copy(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(requester)
                .onFocusChanged {
                    // A disabled dropdown never opens, even if it somehow gains focus.
                    if (it.hasFocus && enabled) {
                        // Opening happens only here; losing focus never closes the menu.
                        state.show = true
                    }
                    // Hides the keyboard once focus leaves, so focus passing through the read-only
                    // field does not leave a keyboard showing.
                    if (!it.isFocused) {
                        softwareKeyboardController?.hide()
                    }
                },
            value = displayText,
            onValueChange = {},
            label = {
                Text(
                    text = label,
                    modifier = Modifier
                        .border(1.dp, colorResource(id = R.color.grey_v2), CircleShape)
                        .padding(horizontal = 5.dp, vertical = 1.dp),
                    fontSize = 12.sp
                )
            },
            placeholder = { Text(text = "请选择") },
            readOnly = true,
            enabled = enabled,
            colors = OutlinedTextFieldDefaults.colors(
                unfocusedTextColor = if (highlighted) colorResource(id = R.color.green_v5) else Color.Unspecified,
                unfocusedLabelColor = if (highlighted) colorResource(id = R.color.green_v5) else Color.Unspecified,
                unfocusedBorderColor = if (highlighted) colorResource(id = R.color.green_v5) else Color.Unspecified,
                disabledTextColor = colorResource(id = R.color.grey_v3),
                disabledBorderColor = colorResource(id = R.color.grey_v2),
            ),
            contentPadding = OutlinedTextFieldDefaults.contentPadding(top = 10.dp, bottom = 10.dp),
            minWidth = 120.dp,
            trailingIcon = {
                IconButton(onClick = { requester.requestFocus() }) {
                    // The arrow turns by the animated angle: -180 degrees while the menu is open,
                    // 0 when closed.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                        modifier = Modifier.rotate(angle.value)
                    )
                }
            },
        )
        // Dismissing and choosing an item both clear focus. Focus changes are only reported when
        // focus moves, so if the field kept focus, the next tap or button press would not reopen
        // the menu. The check mark is hidden with alpha 0 instead of being removed, so every item
        // keeps the same trailing space. The selected entry is found by == between the option key
        // and the selected value; if several options have equal keys, all of them show as
        // selected.
        DropdownMenu(expanded = state.show,
            onDismissRequest = {
                state.show = false
                focusManager.clearFocus(true)
            },
            border = BorderStroke(1.dp, colorResource(id = R.color.grey_v2)),
            shape = RoundedCornerShape(5.dp),
            containerColor = colorResource(id = R.color.white),
            content = {
                options.forEach { (key, display) ->
                    DropdownMenuItem(
                        text = { Text(text = display) },
                        trailingIcon = {
                            Icon(painter = painterResource(id = R.drawable.ic_baseline_check_24),
                                modifier = Modifier.alpha(if (selected == key) 1f else 0f),
                                tint = colorResource(id = R.color.green_v5)) },
                        onClick = {
                            onSelect(key)
                            focusManager.clearFocus(true)
                            state.show = false
                        },
                        modifier = Modifier.background(
                            if (selected == key) colorResource(id = R.color.green_v5).copy(
                                alpha = 0.1f
                            ) else colorResource(id = R.color.white)
                        )
                    )
                }
            })

    }
}
