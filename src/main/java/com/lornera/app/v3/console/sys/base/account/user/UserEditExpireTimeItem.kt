/*
 * Builds the expiry-time row of the user edit screen: a heading with a hint, a read-only text
 * field and a dropdown menu anchored under it. One CommonShowState from rememberCommonShowState is
 * shared by three parts. The field opens the menu when it gains focus, the menu's dismiss handler
 * closes it, and UserEditDropdownContent hides it on confirm after writing the chosen time into
 * selectTime. The field's text is staffName, and its clear button empties staffName and sets
 * selectTime to null. The leading icon appears only while staffRole holds a role.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import java.time.LocalDateTime
import com.lornera.app.http.model.api.console.Role_wb

// Reads the measured size held in the given state.
private fun userEditScreenLambda38_1_0_1_3(state: MutableState<IntSize>): IntSize {
    return state.value
}

// List item with the read-only staff field and the dropdown that opens when the field gains focus.
@Composable
internal fun LazyItemScope.userEditExpireTimeItem(
    controller: SoftwareKeyboardController?,
    focusManager: FocusManager,
    staffName: MutableState<String>,
    staffRole: State<Role_wb?>,
    selectTime: MutableState<LocalDateTime?>
) {
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment =
        Alignment.Start
    ) {
        val show = rememberCommonShowState()
                ListItem(
            headlineContent = {
                Text(
                    "过期时间（可选）",
                    fontSize = 16.sp
                )
            },
            supportingContent = {
                Text(
                    "此附加权限的过期时间，过期后自动恢复使用角色权限。",
                    fontSize = 14.sp
                )
            }
        )

        // The field and the menu share this Box, so the menu is positioned against the Box's
        // bounds, and TopStart puts the field at its top-left corner.
        Box(modifier = Modifier.padding(bottom = 10.dp), contentAlignment = Alignment.TopStart) {
            // TextFieldDefaults.colors changes only the unfocused container colour to grey; all
            // other colours keep their defaults.
            TextField(
                value = staffName.value,
                onValueChange = {
                    staffName.value = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .onFocusChanged {
                        // Focus is the only way the menu opens. The field is read-only, so its
                        // text changes only through the menu or the clear button.
                        if (it.hasFocus) show.show = true
                        // The keyboard is hidden whenever the field loses focus, and this is
                        // skipped when no keyboard controller is available.
                        if (!it.isFocused && controller != null) {
                            controller.hide()
                        }
                    },
                readOnly = true,
                placeholder = {
                    Text(
                        "请选择过期时间",
                        fontSize = 14.sp
                    )
                }
                ,
                leadingIcon = if (staffRole.value != null) {
                    {
                        Icon(
                            painterResource(id = R.drawable.ic_gender_circle),
                            contentDescription = "",
                            modifier = Modifier.width(35.dp),
                            tint = Color.Black
                        )
                    }
                } else null,
                trailingIcon = if (staffName.value.isEmpty()) null else ({
                    // Clearing resets both the chosen time and the name, so neither is left
                    // behind. The button is shown only while the name is non-empty.
                    IconButton(onClick = {
                        selectTime.value = null
                        staffName.value = ""
                    }) {
                        // The clear icon is drawn at 18dp, smaller than the default icon size,
                        // inside the standard IconButton touch area.
                        Icon(
                            painterResource(R.drawable.ic_filter_close),
                            contentDescription = "",
                            tint = Color.Black,
                            modifier = Modifier.size(18.dp, 18.dp)
                        )
                    }
                }),
                colors = TextFieldDefaults.colors(unfocusedContainerColor = colorResource(R.color.grey_v2))
            )
            // The menu is the screen width minus 40dp and is shifted 20dp right, which matches the
            // field's 20dp padding on each side. For example, a 360dp screen gives a 320dp menu
            // starting at x = 20dp.
            val configuration = LocalConfiguration.current
            // screenWidthDp is an Int in dp. It sizes the menu here and is also passed as the
            // width to UserEditDropdownContent, which makes the wheel that width minus 60dp. So a
            // 360dp screen gives a 320dp menu holding a 300dp wheel.
            val screenWidth = configuration.screenWidthDp

            // Dismissing also clears focus. Otherwise the field would keep focus, the next tap
            // would cause no focus change, and the menu would not reopen.
            DropdownMenu(
                expanded = show.show, onDismissRequest = {
                    show.show = false
                    focusManager.clearFocus(true)
                }, modifier = Modifier.width(screenWidth.dp - 40.dp).padding(0.dp), offset = DpOffset(20
                    .dp, 0.dp),
                shape = RoundedCornerShape(5.dp),
                containerColor = colorResource(R.color.white),
                border = BorderStroke(1.dp, colorResource(R.color.grey_v2))
            ) {
                // Confirming inside this content writes selectTime first, then closes the menu and
                // clears focus the same way the dismiss handler does.
                UserEditDropdownContent(screenWidth, show, focusManager, selectTime)
            }

        }
    }
}
