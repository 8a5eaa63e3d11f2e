/*
 * Builds a dropdown section that sets one create, read, update and delete policy across a whole
 * role tree at once. The chosen policy lives in singleOpCurdState as a string of letters from
 * "rcdu". Each menu item toggles its own letter and shows a check mark while that letter is
 * present. Only the save button writes anything. It walks every permission reachable through
 * flatPermissions, sets each one's curdState to the policy filtered by that permission's own curd,
 * stores the tree into model.availableRoleTree and closes the menu through showMenu.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.flatPermissions
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

// Dropdown content that applies one chosen CRUD policy to every permission of the role tree.
@Composable
internal fun ColumnScope.CurdPresetMenuContent(showMenu: MutableState<Boolean>, roleTree: State<RoleTree?>, model: UserEditModel) {
    // The policy starts as read-only and is remembered only while this menu content stays
    // composed, so reopening the menu starts again from "r".
    val singleOpCurdState = remember {
        mutableStateOf("r")
    }
    // Title and subtitle of the menu; the subtitle is grey and has slightly less horizontal
    // padding.
    Text("一键配置功能操作权限", fontWeight = FontWeight.Bold,fontSize = 16.sp, modifier = Modifier.padding(horizontal = 15.dp))
    Text("配置所有功能的操作策略", fontSize = 12.sp, color = colorResource(id = R.color.grey_v4), modifier = Modifier.padding(horizontal = 10.dp))

    // This order sets both the order of the menu items and the order of letters in the stored
    // policy string.
    val keys = "rcdu"
    // One menu item is emitted per letter, and each item's click handler and check mark read the c
    // captured for its own iteration.
    for (c in keys) {
        // The read item is disabled so its letter cannot be toggled off. Its disabledTextColor is
        // black so it still reads like the other items, and its check mark is grey instead of
        // green. Unselected check marks are drawn at alpha 0 rather than left out, so every row
        // keeps the same width.
        DropdownMenuItem(
            text = {
                Text(
                    buildAnnotatedString {
                        // Each label is two characters with one of them underlined: read and
                        // delete underline their first character, and create and update underline
                        // their second.
                        when(c) {
                            'r' -> {
                                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                                    append("读")
                                }
                                append("取")
                            }
                            'c' -> {
                                append("新")
                                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                                    append("增")
                                }
                            }
                            'd' -> {
                                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                                    append("删")
                                }
                                append("除")
                            }
                            'u' -> {
                                append("修")
                                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                                    append("改")
                                }
                            }
                        }
                    }, modifier = Modifier.padding(start = 10.dp)
                )
            },
            onClick = {
                // toggle c, keeping the other selected keys in the order of keys
                singleOpCurdState.value = buildString {
                    // Rebuilding from keys keeps the letters in r, c, d, u order. With "r" stored,
                    // clicking create keeps r, adds c and skips the absent d and u, giving "rc".
                    // Clicking create again drops c and gives "r".
                    for (v in keys) {
                        if (v == c) {
                            // 'r' is always kept, so the policy can never lose read access. The
                            // 'r' item is also disabled, so this branch only toggles c, d and u.
                            if (c == 'r' || !singleOpCurdState.value.contains(c)) {
                                append(v)
                            }
                        } else if (singleOpCurdState.value.contains(v)) {
                            append(v)
                        }
                    }
                }
            },
            modifier = Modifier.background(colorResource(id = R.color.white)),
            trailingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_check_24),
                    tint = if (c == 'r') colorResource(id = R.color.grey_v4) else colorResource(
                        id = R.color.green_v5
                    ),
                    modifier = Modifier.alpha(if (singleOpCurdState.value.contains(c)) 1f else 0f)
                )
            },
            enabled = c != 'r',
            colors = MenuDefaults.itemColors(disabledTextColor = colorResource(id = R.color.black))
        )
    }
    // The button row aligns to the end of the menu column, with 5dp between the two buttons.
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .align(Alignment.End)
            .padding(horizontal = 10.dp)
    ,horizontalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        // Cancelling only closes the menu, and the selected policy is never written to the tree.
        TextButton(
            onClick = {
                showMenu.value = false
            }
        ) {
            Text(text = "取消")
        }

        // apply changes the tree's permissions in place and returns the same tree, which is then
        // stored in model.availableRoleTree. When roleTree.value is null, availableRoleTree is set
        // to null.
        OutlinedButton(
            onClick = {
                // set single op's curd state back every permission items
                model.availableRoleTree.value = roleTree.value?.apply {
                    // If the tree has no permissions, nothing changes, but the menu still closes.
                    permissions?.flatPermissions()?.forEach {
                        // Permissions whose localState or curdState is null are skipped.
                        it.localState?.curdState?.run {
                            // The chosen policy is cut down to what each permission's own curd
                            // allows, so a permission never gains an operation it does not offer.
                            // The result is always ordered c, u, r, d: with "rcu" chosen and a
                            // curd of "rd", the permission gets "r". A null curd gives an empty
                            // string.
                            value = (setOf("c", "u", "r", "d").filter { singleOpCurdState.value.contains(it) }).filter { _singlePermission ->
                                it.curd?.contains(_singlePermission) ?: false
                            }.joinToString("")
                        }
                    }
                }
                showMenu.value = false
            }
        ) {
            Text(text = "保存配置并完成")
        }
    }
}
