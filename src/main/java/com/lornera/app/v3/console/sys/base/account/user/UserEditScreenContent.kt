/*
 * Builds the scrolling body of the user edit screen as one LazyColumn, whose modifier also clears
 * focus on taps in empty space. The caller's states flow straight into the user and role items,
 * and the switch state links sections that would otherwise be separate. The switch disables the
 * role field and, together with a non-null roleTree, brings in the expiry item, a pinned header
 * with bulk actions and one row per root permission. The bulk actions walk the tree's root entries
 * through collapseDeep and toggleableDeep. A nested menu hands roleTree and model to
 * CurdPresetMenuContent, and PermissionItem(perms) builds each permission row from the list and an
 * index.
 */
package com.lornera.app.v3.console.sys.base.account.user

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.collapseDeep
import com.lornera.app.http.model.api.console.toggleableDeep
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontJinBuTi
import java.time.LocalDateTime
import com.alrezo.tornado.model.bean.UserBean
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.http.model.api.console.Role_wb
import kotlinx.coroutines.CoroutineScope

// Scrollable body of the user edit screen: the leading items, the additional
// permission switch with its notice, the expiry item and the permission tree
// with its menus.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserEditScreenContent(
    focusManager: FocusManager,
    context: Context,
    changedRoleId: State<UserBean.Content?>,
    dest: UserEditScreenDest,
    softInputController: SoftwareKeyboardController?,
    injectedTransition: State<String?>,
    focusScope: CoroutineScope,
    model: UserEditModel,
    roleMap: State<Role_wb?>,
    pendingExpiry: State<AllUserForTenant?>,
    roleTree: State<RoleTree?>,
    specialPerm: MutableState<String>,
    perms: MutableState<String>,
    switch: MutableState<Boolean>,
    pendingExpirity: MutableState<String>,
    isActivated: MutableState<LocalDateTime?>,
    injected: PaddingValues,
) {
    // Padding is applied before the background, so the injected insets stay unpainted.
    // animateContentSize smooths the height change when the switch adds or removes sections.
    Modifier
        .padding(injected)
        .fillMaxWidth()
        .animateContentSize()
        .background(colorResource(R.color.white))
        .let {
            // Tapping the empty area clears the focus.
            val pointerInputHandler = remember(focusManager) {
                // Remembering the handler keeps one instance across recompositions. Together with
                // the constant Unit key, the tap detector restarts only when focusManager changes.
                PointerInputEventHandler {
                    // Taps consumed by clickable children or by scrolling do not reach this
                    // detector.
                    detectTapGestures(onTap = { focusManager.clearFocus() })
                }
            }
            // The detector sits on the LazyColumn's own modifier, so it covers the whole list
            // area, including gaps between rows and the 40dp bottom padding. Because
            // padding(injected) comes first in the chain, the inset area lies outside the
            // detector.
            it.pointerInput(Unit, pointerInputHandler)
        }
        .let {
            // The bottom padding lets the last row scroll clear of the screen edge.
            LazyColumn(
                modifier = it,
                contentPadding = PaddingValues(bottom = 40.dp),
            ) {
                // Arguments are positional and the names differ on each side. specialPerm becomes
                // the user field's text, changedRoleId its userContent for the avatar, and
                // injectedTransition its pendingUserName, which decides whether the pending notice
                // shows. dest, softInputController, focusManager, focusScope and model pass
                // through unchanged.
                item {
                    // The header and info items are always present and carry no key.
                    userEditItemContent(
                        dest,
                        softInputController,
                        focusManager,
                        context,
                        specialPerm,
                        changedRoleId,
                        injectedTransition,
                        focusScope,
                        model,
                    )
                }

                // perms becomes the role field's text and roleMap its role for the ID badge.
                // switch is passed as flagState, so turning the switch on disables the role field
                // and strikes its text through, matching the warning shown below.
                item {
                    userEditRoleItem(
                        focusManager,
                        softInputController,
                        context,
                        perms,
                        roleMap,
                        switch,
                    )
                }

                // The notice is shown whenever an expiry is pending, whatever the switch state.
                // The pending value itself is not read here.
                pendingExpiry.value?.let {
                    // The switch row and its warning form one unkeyed item. When pendingExpiry is
                    // null the row is not in the list, yet the gated sections below still follow
                    // switch.value.
                    item {
                        // A Column keeps the switch row and the warning box in one item, so they
                        // scroll and animate together.
                        Column {
                            // This switch drives every switch-gated section below. The callback
                            // flips the current value instead of using the value it is given.
                            ListItem(
                                headlineContent = { Text(text = "启用附加权限", fontSize = 16.sp) },
                                supportingContent = {
                                    Text(
                                        text = "在不修改原有角色的情况下，灵活调整用户权限。",
                                        fontSize = 12.sp,
                                        color = colorResource(R.color.grey_v4),
                                    )
                                },
                                trailingContent = {
                                    Switch(
                                        checked = switch.value,
                                        onCheckedChange = {
                                            switch.value = !switch.value
                                        }
                                    )
                                },
                            )

                            // Modifier order sets the layout. The outer 20dp padding insets the
                            // box from the screen edges, clip and background then paint a rounded
                            // orange fill, and the inner 10dp padding keeps the icon and text off
                            // that fill's edge. spacedBy puts 10dp between icon and text.
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = 20.dp)
                                    .clip(RoundedCornerShape(5.dp))
                                    .background(colorResource(R.color.carbon_orange_50))
                                    .padding(10.dp),
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                            ) {
                                // Tinted with the same orange as the warning text next to it.
                                Icon(
                                    painter = painterResource(R.drawable.ic_outline_warning_amber_24),
                                    tint = colorResource(R.color.orange),
                                )
                                // The warning tells the user that additional permissions take
                                // priority over the role and disable it once set.
                                Text(
                                    text = "附加权限优先级大于角色，一旦设置此权限，此用户的角色将会失效。",
                                    color = colorResource(R.color.orange),
                                )
                            }
                        }
                    }
                }

                // switch.value and roleTree.value are read while the list content is built, so a
                // change to either rebuilds the set of items. Two similar parameters exist:
                // pendingExpiry, a State<AllUserForTenant?>, only gates the notice above.
                // pendingExpirity, a MutableState<String>, is the one handed to the expiry item.
                if (switch.value && roleTree.value != null) {
                    // A fixed key keeps this item's state attached to it as the sections above it
                    // come and go.
                    item(key = "过期时间") {
                        // The expiry item receives the keyboard controller and focus manager
                        // first, then three states. roleMap is the same role state the role item
                        // shows as its ID badge.
                        userEditExpireTimeItem(
                            softInputController,
                            focusManager,
                            pendingExpirity,
                            roleMap,
                            isActivated,
                        )
                    }
                }

                if (switch.value && roleTree.value != null) {
                    // The header stays pinned while the permission rows scroll beneath it, which
                    // keeps the bulk actions reachable.
                    stickyHeader {
                        // Both menu flags are remembered inside trailingContent, so they live only
                        // while this header is composed. Turning the switch off or losing the tree
                        // drops the header and resets both flags to false. The outer menu's
                        // minimum width is half the window, for example 200dp on a 400dp-wide
                        // window.
                        ListItem(
                            headlineContent = {
                                Text(
                                    text = buildAnnotatedString {
                                        // The title is one AnnotatedString, so only the asterisk
                                        // span is red and uses the getFontJinBuTi font. The 5dp
                                        // bottom padding adds space under the title.
                                        append("附加权限分配")
                                        withStyle(
                                            style = SpanStyle(
                                                color = colorResource(R.color.red),
                                                fontFamily = FontFamily(getFontJinBuTi(context)),
                                            )
                                        ) {
                                            // A red asterisk marks the assignment as required.
                                            append(" *")
                                        }
                                    },
                                    modifier = Modifier.padding(bottom = 5.dp),
                                    fontSize = 16.sp
                                )
                            },
                            supportingContent = {},
                            trailingContent = {
                                val isMenuExpanded = remember { mutableStateOf(false) }
                                val isItemExpanded = remember { mutableStateOf(false) }
                                DropdownMenu(
                                    expanded = isMenuExpanded.value,
                                    onDismissRequest = {
                                        isMenuExpanded.value = false
                                    },
                                    modifier = Modifier.widthIn(
                                        min = LocalWindowInfo.current.containerDpSize.width / 2f
                                    ),
                                    shape = RoundedCornerShape(15.dp),
                                    containerColor = colorResource(R.color.white),
                                    border = BorderStroke(
                                        1.dp,
                                        colorResource(isItemExpanded.value.let {
                                            // The outer menu's border turns grey while the configure
                                            // submenu is open and stays orange otherwise.
                                            if (it) R.color.grey_v2
                                            else R.color.orange
                                        })
                                    ),
                                ) {
                                    // None of these entries clears isMenuExpanded, so the menu
                                    // stays open after an action. Each action runs on every root
                                    // entry of the tree, and a null tree or list makes it a no-op.
                                    DropdownMenuItem(
                                        text = {
                                            Text(text = "全部展开")
                                        },
                                        onClick = {
                                            roleTree.value?.permissions?.forEach {
                                                // Passing false here is the expand action, and
                                                // passing true is the collapse action.
                                                it.collapseDeep(false)
                                            }
                                        },
                                        leadingIcon = {},
                                    )
                                    // Collapse all mirrors the expand entry above, passing true to
                                    // collapseDeep for each root entry. None of these entries
                                    // reassigns roleTree; they only act on the entries it already
                                    // holds.
                                    DropdownMenuItem(
                                        text = {
                                            Text(text = "全部收起")
                                        },
                                        onClick = {
                                            roleTree.value?.permissions?.forEach {
                                                it.collapseDeep(true)
                                            }
                                        },
                                        leadingIcon = {},
                                    )
                                    // Select all hands ToggleableState.On to toggleableDeep for
                                    // each root entry. Any effect below the roots comes only
                                    // through toggleableDeep.
                                    DropdownMenuItem(
                                        text = {
                                            Text(text = "全部选中")
                                        },
                                        onClick = {
                                            roleTree.value?.permissions?.forEach {
                                                it.toggleableDeep(ToggleableState.On)
                                            }
                                        },
                                        leadingIcon = {},
                                    )
                                    // Deselect all is the same walk over the roots with
                                    // ToggleableState.Off.
                                    DropdownMenuItem(
                                        text = {
                                            Text(text = "全部不选中")
                                        },
                                        onClick = {
                                            roleTree.value?.permissions?.forEach {
                                                it.toggleableDeep(ToggleableState.Off)
                                            }
                                        },
                                        leadingIcon = {},
                                    )
                                    // The Box anchors the nested menu to the position of the
                                    // one-click configure entry rather than to the edit button.
                                    Box(
                                        contentAlignment = Alignment.TopStart,
                                    ) {

                                        // This entry opens the nested menu without closing the
                                        // outer one, so both stay expanded together and the outer
                                        // border turns grey while the nested one is open.
                                        DropdownMenuItem(
                                            text = {
                                                Text(text = "一键配置操作权限")
                                            },
                                            onClick = {
                                                isItemExpanded.value = true
                                            },
                                            leadingIcon = {},
                                            trailingIcon = {},
                                        )

                                        // The nested menu is shifted down by a fixed 192dp from
                                        // its Box anchor. Its visibility depends only on
                                        // isItemExpanded, which the configure entry sets and
                                        // dismissal clears.
                                        DropdownMenu(
                                            expanded = isItemExpanded.value,
                                            onDismissRequest = {
                                                isItemExpanded.value = false
                                            },
                                            offset = DpOffset(0.dp, 192.dp),
                                            shape = RoundedCornerShape(10.dp),
                                            containerColor = colorResource(R.color.white),
                                            border = BorderStroke(1.dp, colorResource(R.color.orange)),
                                        ) {
                                            // The flag is passed along so the submenu can close
                                            // itself.
                                            CurdPresetMenuContent(isItemExpanded, roleTree, model)
                                        }
                                    }
                                }

                                IconButton(onClick = { isMenuExpanded.value = true }) {
                                    // The edit icon is the only way to open the bulk action menu.
                                    Icon(
                                        painter = painterResource(R.drawable.ic_baseline_edit_24),
                                        tint = colorResource(R.color.orange),
                                    )
                                }
                            }
                        )
                    }
                }

                // These three blocks repeat the same check, so the expiry item, the pinned header
                // and the tree appear and disappear together. With the switch off or no tree
                // loaded, none of them is shown.
                if (switch.value && roleTree.value != null) {
                    // Shadows the perms parameter. The items come from the loaded tree, and a tree
                    // without permissions yields zero rows.
                    val perms = roleTree.value?.permissions ?: listOf()
                    // Keys are the permission ids. LazyColumn rejects duplicate keys, so ids must
                    // be unique among the root entries.
                    items(
                        count = perms.size,
                        key = { perms[it].id },
                        itemContent = { PermissionItem(perms)(this, it) }
                    )
                }
            }
        }
}
