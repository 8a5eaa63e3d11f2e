/*
 * Builds the body of a dropdown that applies one operation policy to every permission in a tenant
 * role tree at once. The user toggles operations in a local selection string that starts as "r".
 * Confirm walks the flattened permission list and writes into each permission's local curdState
 * the selected operations that the permission itself supports. It then stores the tree back into
 * TenantsEditViewModel.availableRoleTree and closes the menu through flag, while cancel only
 * closes it. The private helpers at the end just read or write the State objects passed in.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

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

// Dropdown menu content for configuring the operation policy (c/r/u/d) of all permissions
// at once, followed by the cancel and confirm buttons.
@Composable
fun ColumnScope.dropdownMenuContent(
    model: TenantsEditViewModel,
    role: State<RoleTree?>,
    flag: MutableState<Boolean>
) {
    Text(
        text = "一键配置功能操作权限",
        modifier = Modifier.padding(horizontal = 15.dp),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
    Text(
        text = "配置所有功能的操作策略",
        modifier = Modifier.padding(horizontal = 10.dp),
        fontSize = 12.sp,
        color = colorResource(id = R.color.grey_v4)
    )
    // Starts with read selected; the read item is disabled, so read cannot be toggled from this
    // menu.
    val selectedCurd: MutableState<String> = remember { mutableStateOf("r") }
    "rcdu".toList().forEach { char ->
        DropdownMenuItem(
            text = {
                val text = buildAnnotatedString {
                    // Each operation label underlines one of its two characters. No other
                    // characters occur, since the loop only visits "rcdu".
                    when (char) {
                        'c' -> {
                            append("新")
                            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                                append("增")
                            }
                        }
                        'r' -> {
                            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                                append("读")
                            }
                            append("取")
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
                }
                Text(
                    text = text,
                    modifier = Modifier.padding(start = 10.dp, end = 0.dp, top = 0.dp, bottom = 0.dp)
                )
            },
            onClick = {
                toggleCurd(char, selectedCurd)
            },
            modifier = Modifier.background(colorResource(id = R.color.white)),
            trailingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_check_24),
                    modifier = Modifier.alpha(
                        alpha = if (selectedCurdValue(selectedCurd)
                                .contains(char)
                        ) 1f else 0f
                    ),
                    tint = colorResource(id = if (char == 'r') R.color.grey_v4 else R.color.green_v5),
                )
            },
            enabled = char != 'r',
            colors = MenuDefaults.itemColors(
                disabledTextColor = colorResource(id = R.color.black)
            )
        )

    }
    // align(Alignment.End) is the ColumnScope modifier, which is why this function is an extension
    // on ColumnScope.
    Row(
        modifier = Modifier
            .align(Alignment.End)
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Closes the menu without applying the selection to any permission.
        TextButton(onClick = { setFlag(flag, false) }) {
            Text(text = "取消")
        }
        // Applies the selection to every permission in the flattened tree, then closes the menu.
        OutlinedButton(
            onClick = {
                model.availableRoleTree.value =
                    tenantRoleTree(role)?.let {
                        // When the tree has no permissions, nothing is changed and the tree is
                        // still assigned back. When tenantRoleTree returns null, availableRoleTree
                        // is set to null.
                        it.permissions?.let { permissions -> flatPermissions(permissions) }?.forEach { permission ->
                            permission.localState?.apply {
                                // Permissions with no localState or curdState are skipped. The
                                // result follows the order c, u, r, d rather than the order of
                                // picking. For example, selection "rc" on a permission with curd
                                // "crud" gives "cr", and on a permission with curd "r" gives "r".
                                curdState?.apply {
                                    // Keep only the selected operations that the permission supports
                                    val userOps = listOf("c", "u", "r", "d")
                                        .filter { it in selectedCurdValue(selectedCurd) }
                                        .filter { permission.curd?.contains(it) == true }
                                        .joinToString("")
                                    // Can be an empty string when no selected operation is
                                    // supported by this permission.
                                    value = userOps
                                }
                            }
                        }
                        // Returns the same tree object, with its permissions' local state changed
                        // in place.
                        it
                    }
                setFlag(flag, false)
            },
        ) {
            Text(text = "确定")
        }

    }
}

/**
 * Read during composition for the check marks, so toggling recomposes the menu items with the new
 * marks.
 */
private fun selectedCurdValue(state: MutableState<String>): String = state.value

// Toggles c in the selected operations, keeping each at most once.
private fun toggleCurd(c: Char, state: MutableState<String>) {
    // Going through a set keeps each letter once, and removal keeps the others in place. For
    // example, "r" with 'u' gives "ru", and toggling 'u' again gives "r".
    state.value = if (selectedCurdValue(state).contains(c)) {
        selectedCurdValue(state).toSet().toMutableSet().apply { remove(c) }.joinToString("")
    } else {
        selectedCurdValue(state).toSet().toMutableSet().apply { add(c) }.joinToString("")
    }
}

/**
 * The flag is owned by the caller; both buttons here only ever set it to false.
 */
private fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Read when confirm is clicked, so the current tree is used rather than the one present when the
 * menu was composed.
 */
private fun tenantRoleTree(state: State<RoleTree?>): RoleTree? = state.value
