/*
 * Draws the required "用户" entry of the tenants edit list: a read-only TextField showing the
 * current user with avatar, and a DropdownMenu that hosts TenantsEditDropdownContent for
 * searching. Focus drives the menu. Tapping the field or pressing the arrow, which requests focus,
 * sets the shared show state to true. Dismissal sets it false and clears focus. The same show
 * state is passed to the dropdown content, so picking a user there also closes the menu. The
 * displayed name and avatar come from the caller's user state and userPrimaryWorkList, while the
 * pick itself is written by the dropdown content to model.pickUser.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.getFontJinBuTi
import kotlinx.coroutines.CoroutineScope

// Item content of the tenants edit list: the read-only user field with its avatar,
// and the dropdown menu opened when the field gains focus.
@Composable
internal fun LazyItemScope.TenantsEditItemContent(
    dest: TenantsEditScreenDest,
    controller: SoftwareKeyboardController?,
    manager: FocusManager,
    context: Context,
    user: State<UserBean.Content?>,
    userPrimaryWorkList: MutableState<String?>,
    scope: CoroutineScope,
    model: TenantsEditViewModel,
) {
    // Stacks the label, the field and the menu anchor top-left in one list item.
    Column(modifier = Modifier,
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The arrow button calls requestFocus on this requester, so it opens the menu through the
        // same focus path as a tap on the field.
        val focusRequester = remember { FocusRequester() }
        // One show state is shared by the arrow rotation, the menu's expanded flag and the
        // dropdown content, which sets it false after a pick.
        var userNameEditShowState =
            rememberCommonShowState()
        // The arrow animates to -180 degrees while the menu is open and back to 0 when closed.
        var rotate = animateFloatAsState(if (userNameEditShowState.show) -180f else 0f)
        val selection = remember { mutableStateOf<Any?>(null) }
        
        // Only a headline is given, so the row shows just the label above the field.
        ListItem(headlineContent = {
            val title = buildAnnotatedString {
                // The label text keeps the default style; only the asterisk gets the red color and
                // custom font.
                append("用户")
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = R.color.red),
                        fontFamily = FontFamily(getFontJinBuTi(context))
                    )
                ) {
                    // The red asterisk marks the user as required.
                    append(" *")
                }
            }
            
            Text(text = title, fontSize = 16.sp)
        })
        // Display name falls back from userName to updalsTassy, then userPhone, then
        // userPrimaryWorkList; the final "" keeps the value non-null, so the placeholder shows
        // when all are missing.
        val userName = user.value?.userName ?: user.value?.updalsTassy ?: user.value?.userPhone
        ?: userPrimaryWorkList.value
        ?: ""
        // Only userImage decides the avatar; the fallbacks used for the name never supply an
        // image.
        val userAvatar = user.value?.userImage
        // No avatar gives a null icon, so the field reserves no leading slot.
        val leadingIcon: @Composable (() -> Unit)? = if (userAvatar != null) {
            {
                // The avatar is clipped to a 40dp circle, matching the avatar in the dropdown's
                // user row.
                AsyncImage(model = userAvatar,
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(40.dp))
            }
        } else {
            // Null keeps the field without a leading slot rather than leaving an empty one.
            null
        }
        // onValueChange ignores input because the field is read-only; the shown value comes only
        // from the user state. The field is enabled only when dest.id is null, so the user cannot
        // be changed once the record has an id.
        TextField(value = userName,
            onValueChange =  { },
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    if (focusState.hasFocus) {
                        // hasFocus is also true when a child of the field holds focus, so any
                        // focus inside it opens the menu.
                        userNameEditShowState.show = true
                    }
                    // Hides the soft keyboard whenever the field is not itself focused.
                    if (!focusState.isFocused) {
                        controller?.hide()
                    }
                },
            placeholder = { Text(text = "请选择用户") },
            leadingIcon = leadingIcon,
            trailingIcon = {
                IconButton(onClick = {
                    focusRequester.requestFocus()
                }) {
                    // Rotated by the animated value, so the arrow points up while the menu is
                    // open.
                    Icon(painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                        modifier = Modifier
                            .rotate(rotate.value)
                            .size(24.dp)
                    )
                }
            },
            readOnly = true, colors = TextFieldDefaults.colors(
                unfocusedContainerColor = colorResource(id = R.color.grey_v2)
            ), enabled = dest.id == null
        )
        
        // Held outside the menu so the chosen role survives the menu closing, when its content
        // leaves composition.
        val selectRole = remember { mutableStateOf("") }
        // Dismissing must also clear focus (forced). If the field kept focus, a later requestFocus
        // from the arrow would not change focus state, onFocusChanged would not fire, and the menu
        // could not reopen.
        DropdownMenu(expanded = userNameEditShowState.show,
            modifier = Modifier
                .width(LocalConfiguration.current.screenWidthDp.dp - 40.dp),
            onDismissRequest = {
                userNameEditShowState.show = false
                manager.clearFocus(true)
            },
            shape = RoundedCornerShape(5.dp),
            border = BorderStroke(1.dp, colorResource(id = R.color.grey_v2)),
            offset = DpOffset(20.dp, 0.dp),
            containerColor = colorResource(
                id = R.color.white
            )
        ) {
            // The menu is the screen width minus 40dp and shifted 20dp right, lining up with the
            // field's 20dp side padding; a 360dp screen gives a 320dp menu. The content gets
            // selectRole as its query state and the show state as state1.
            TenantsEditDropdownContent(
                controller = controller,
                scope = scope,
                model = model,
                state = selectRole,
                manager = manager,
                state1 = userNameEditShowState,
            )
        }
    }
}
