/*
 * Renders the user picker of the edit list as one lazy-list item. The item stacks a required
 * label, a read-only text field, an optional pending notice and a drop-down menu that holds the
 * user list. The field never takes typed input: gaining focus, from a tap or from the arrow
 * button's requestFocus, opens the menu. Dismissing the menu closes it and forces focus off so the
 * field can open it again. The field's text, avatar and notice come from state the caller owns.
 * The search query and the open flag are remembered here and handed on to dropdownContent.
 */
package com.lornera.app.v3.console.sys.base.account.user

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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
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

/**
 * Must be called inside a LazyColumn item block, since it extends LazyItemScope. editingNameStr is
 * both read and written as the field's text, and userContent supplies only the avatar.
 * pendingUserName only decides whether the notice shows, and dest.id only decides whether the
 * field is enabled. context is used for the asterisk's font. controller, manager, scope and model
 * reach the focus handlers and dropdownContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LazyItemScope.userEditItemContent(
    dest: UserEditScreenDest,
    controller: SoftwareKeyboardController?,
    manager: FocusManager,
    context: Context,
    editingNameStr: MutableState<String>,
    userContent: State<UserBean.Content?>,
    pendingUserName: State<String?>,
    scope: CoroutineScope,
    model: UserEditModel,
) {
    // The menu is a popup, so it adds no height to this column. The column's own children are the
    // label, the field and, when present, the notice, in that order.
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        // Remembered, so the same requester survives recompositions. The field attaches it and the
        // arrow button calls requestFocus on it.
        val focusRequester = remember { FocusRequester() }
        // The one open flag for this item. The focus listener sets it, menu dismissal clears it,
        // and the arrow rotation and the menu's expanded state both read it.
        val userDropdownState = rememberCommonShowState()
        // The drop-down arrow turns upside down, animated, while the menu is open.
        val arrowRotationDegree by animateFloatAsState(
            targetValue = if (userDropdownState.show) -180f else 0f,
        )
        val selectedUser = remember { mutableStateOf<Any?>(null) }
        ListItem(
            headlineContent = {
                Text(
                    text = buildAnnotatedString {
                        // The label and its asterisk are one AnnotatedString. Only the asterisk
                        // span takes the red colour and the getFontJinBuTi font, and the rest
                        // keeps the default style at 16sp.
                        append("用户")
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(id = R.color.red),
                                fontFamily = FontFamily(getFontJinBuTi(context)),
                            )
                        ) {
                            // A red asterisk marks the field as required.
                            append(" *")
                        }
                    },
                    fontSize = 16.sp
                )
            }
        )
        // The field is read-only: focusing it only opens the user list, and the name is set from
        // the list. It is enabled only when dest.id is null, so an existing entry's user cannot be
        // changed here.
        TextField(
            value = editingNameStr.value,
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Opens the user list on focus, hides the keyboard when focus is lost
                    if (it.hasFocus) {
                        userDropdownState.show = true
                    }
                    // The field is read-only, so any keyboard left open is hidden once focus
                    // leaves.
                    if (!it.isFocused) {
                        controller?.hide()
                    }
                },
            onValueChange = {
                editingNameStr.value = it
            },
            placeholder = {
                Text(text = "请选择用户")
            },
            leadingIcon = if (userContent.value?.userImage == null) {
                // With no user image the leading slot is null, so the text is not indented by an
                // empty icon space.
                null
            } else {
                {
                    // The image model is read from userContent again inside the slot, and the
                    // picture is clipped to a 40dp circle.
                    AsyncImage(
                        model = userContent.value?.userImage,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(40.dp),
                    )
                }
            },
            trailingIcon = {
                IconButton(
                    onClick = {
                        focusRequester.requestFocus()
                    }
                ) {
                    // Pressing the arrow only requests focus, so the list opens through the same
                    // focus listener as a tap on the field. The icon turns with
                    // arrowRotationDegree: it reads 0 while the menu is closed and -180 once it is
                    // fully open.
                    Icon(
                        painter = painterResource(
                            id = R.drawable.ic_outline_arrow_drop_down_24,
                        ),
                        modifier = Modifier
                            .rotate(arrowRotationDegree)
                            .size(24.dp)
                    )
                }
            },
            isError = false,
            enabled = dest.id==null,
            readOnly = true,
            colors = TextFieldDefaults.colors(
                unfocusedContainerColor = colorResource(id = R.color.grey_v2),
            )
        )

        // The pending label shows only for a non-null, non-empty name.
        if(pendingUserName.value?.isNotEmpty()==true){
            // Its 20dp horizontal padding matches the field's, so the notice lines up with the
            // field's edge, 5dp below it.
            Text(
                text = "预添加用户",
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 0.dp)
                    .padding(top = 5.dp),
                color = colorResource(id = R.color.orange),
                fontSize = 13.sp
            )
        }

        // The query is remembered outside the menu, so it persists across menu closes: the menu's
        // content leaves composition when it is not expanded.
        val query = remember {
            mutableStateOf("")
        }
        // The menu's width is the screen width minus 40dp and its offset is 20dp, so it lines up
        // under the text field, which has 20dp of padding on each side. Dismissing it also clears
        // focus. Without that, the field would stay focused, the next tap or arrow press would
        // fire no focus change, and the menu would not reopen.
        DropdownMenu(
            expanded = userDropdownState.show,
            onDismissRequest = {
                userDropdownState.show = false
                manager.clearFocus(true)
            },
            offset = DpOffset(20.dp, 0.dp),
            modifier = Modifier.width(LocalConfiguration.current.screenWidthDp.dp - 40.dp),
            shape = RoundedCornerShape(5.dp),
            containerColor = colorResource(id = R.color.white),
            border = BorderStroke(width = 1.dp, color = colorResource(id = R.color.grey_v2)),
        ) {
            // dropdownContent gets the same show flag that drives expanded here, so any change it
            // makes to show also opens or closes this menu and turns the arrow. It also gets the
            // query remembered above rather than one of its own.
            dropdownContent(controller, scope, model, query, manager, userDropdownState)
        }
    }
}
