/*
 * Draws the body of the operation-permission submenu: a title, four rows for read, create, delete
 * and update, and cancel and confirm buttons. The rows toggle letters in one remembered string.
 * Confirm walks the flattened permissions of the given tree and writes into each curdState the
 * selected letters that permission allows. It then stores that tree in model.availableRoleTree and
 * closes the menu through showDropdownMenu. The ColumnScope receiver is what lets the button row
 * align itself to the end.
 */
package com.lornera.app.v3.console.root.advance.console.packages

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

// One-click permission menu placed in the dropdown of the package edit screen:
// the chosen operations are applied to every permission of the role tree.
@Composable
internal fun ColumnScope.OneClickPermissionMenu(model: PackageEditModel, availableRoleTree: State<RoleTree?>, showDropdownMenu: MutableState<Boolean>) {
    // Read is always granted: the set starts as "r", and the read item is disabled and returns
    // early on click, so "r" is never removed.
    val selectedHTTPMethods = remember { mutableStateOf("r") }
    // The title is padded 15dp and the subtitle below it 10dp, so the subtitle starts 5dp further
    // toward the edge.
    Text(
        text = "一键配置功能操作权限",
        modifier = Modifier.padding(horizontal = 15.dp),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
    // The subtitle uses grey_v4, the same colour as the fixed read tick.
    Text(
        text = "配置所有功能的操作策略",
        modifier = Modifier.padding(horizontal = 10.dp),
        color = colorResource(R.color.grey_v4),
        fontSize = 12.sp
    )
    // The letters match the curd codes used when applying the selection on confirm.
    for (it in "rcdu") {
        // Clicking an item other than read removes its letter if present, otherwise appends it.
        // The string therefore stays in click order, for example "rdc".
        DropdownMenuItem(
            text = {
                Text(
                    text = buildAnnotatedString {
                        // Each label underlines one of its two characters; the loop only yields r,
                        // c, d and u, so every row gets a label.
                        when(it) {
                            'r' -> {
                                // Read is the only row whose tick is always visible, since 'r'
                                // never leaves the set; its tick is tinted grey_v4 and its
                                // disabled text colour is forced to black, so it looks fixed
                                // rather than faded.
                                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) { append("读") }
                                append("取")
                            }
                            'c' -> {
                                append("新")
                                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) { append("增") }
                            }
                            'd' -> {
                                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) { append("删") }
                                append("除")
                            }
                            'u' -> {
                                append("修")
                                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) { append("改") }
                            }
                        }
                    },
                    modifier = Modifier.padding(start = 10.dp)
                )
            },
            onClick = {
                if (it == 'r') return@DropdownMenuItem
                if (it in selectedHTTPMethods.value)
                    selectedHTTPMethods.value = selectedHTTPMethods.value.filterNot { it1 -> it1 == it }
                else selectedHTTPMethods.value += it
            },
            modifier = Modifier.background(colorResource(R.color.white)),
            trailingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_baseline_check_24),
                    tint = colorResource(if (it != 'r') R.color.green_v5 else R.color.grey_v4),
                    modifier = Modifier.alpha(if (selectedHTTPMethods.value.contains(it)) 1f else 0f)
                )
            },
            enabled = it != 'r',
            colors = MenuDefaults.itemColors(disabledTextColor = colorResource(R.color.black))
        )
    }
    // Both buttons set showDropdownMenu to false; on the edit screen that flag is the submenu's
    // own expanded flag, so the outer menu stays open.
    Row(
        modifier = Modifier.align(Alignment.End).padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        // Cancel only closes the menu and applies nothing. The toggled selection stays remembered
        // for as long as this composable stays in composition.
        TextButton(onClick = { showDropdownMenu.value = false }) {
            Text("取消")
        }
        // Each flattened permission gets the selected letters that its own curd also allows,
        // always ordered c, u, r, d. For example, selected "rd" and curd "cr" give "r". A null
        // curd gives "". A null tree leaves availableRoleTree null.
        OutlinedButton(
            onClick = {
                model.availableRoleTree.value = availableRoleTree.value?.also { root ->
                    root.permissions?.flatPermissions()?.forEach { perm ->
                        perm.localState?.curdState?.value = setOf("c", "u", "r", "d")
                            .filter { it in selectedHTTPMethods.value }
                            .filter { it in perm.curd.orEmpty() }
                            .joinToString("")
                    }
                }
                showDropdownMenu.value = false
            }
        ) {
            // On press, also runs its block before returning the tree, so every curdState is
            // edited in place first and the same tree object is then assigned to the model; the
            // menu closes last, even when the tree is null.
            Text("确定")
        }
    }
}
