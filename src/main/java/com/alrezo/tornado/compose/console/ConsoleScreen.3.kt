/*
 * Renders pieces of the console screen's top bar and its permission menu, and starts drawer
 * actions in a coroutine. The drawer helpers launch a view-model call in the caller's scope and
 * return at once. topBarActions shows one button, or nothing, based on the editable and console
 * states. permissionMenuContent draws one dropdown row for each permission in the current role
 * tree; a tap closes the menu and sets that permission as the model's current main permission.
 */
package com.alrezo.tornado.compose.console

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.api.console.RoleTree
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fire-and-forget: the launched job is not kept, so it runs until drawerFirstAction finishes or
 * the scope is cancelled.
 */
private fun launchFirstDrawerAction(scope: CoroutineScope, model: DrawerForMainActViewModel) {
    scope.launch {
        model.drawerFirstAction()
    }
}

/**
 * Same pattern as the first drawer action, but calls drawerSecondAction.
 */
private fun launchSecondDrawerAction(scope: CoroutineScope, model: DrawerForMainActViewModel) {
    scope.launch {
        model.drawerSecondAction()
    }
}

@Composable
private fun RowScope.topBarActions(
    editable: State<Boolean>,
    model: ConsoleViewModel,
    scope: CoroutineScope,
    loading: LoadingState,
    isConsole: State<Boolean>
) {
    // When isSaveButtonVisible is false, nothing is added to the row at all.
    if (!isSaveButtonVisible(isConsole)) return
    TextButton(
        onClick = { onSaveClick(model, scope, editable, loading) },
        modifier = Modifier.padding(end = 5.dp)
    ) {
        // The label follows isEditing: "保存" (save) while editing and "编辑" (edit) otherwise. The
        // click passes the same editable state to onSaveClick.
        Text(
            text = if (isEditing(editable)) "保存" else "编辑",
            fontWeight = FontWeight.Bold
        )
    }
}

@Suppress("DEPRECATION")
@Composable
private fun permissionMenuContent(
    rolTree: State<RoleTree>,
    model : ConsoleViewModel,
    selectedPermission: State<Permission?>,
    permission: Permission,
    menuExpanded: MutableState<Boolean>,
    columnScope: ColumnScope
) {
    // If the role tree or its permissions list is null, the menu gets no items.
    val effective = currentRoleTree(rolTree)?.permissions ?: return
    effective.forEach { perm ->
        val isSelected = currentPermission(selectedPermission) == perm
        // The selected row gets green_v5 at 10% alpha; every other row stays white.
        val backgroundColor =
            if (isSelected) colorResource(R.color.green_v5).copy(alpha = 0.1f)
            else colorResource(R.color.white)
        // The check icon is always composed; alpha 0 hides it but keeps its space. Start padding
        // and the leading icon both depend on the permission argument's icon, so every row makes
        // the same choice.
        DropdownMenuItem(
            text = {
                Text(
                    perm.name ?: "",
                    modifier = Modifier.padding(
                        start = if (permission.icon.isNullOrEmpty()) 10.dp else 0.dp
                    )
                )
            },
            onClick = {
                setMenuExpanded(menuExpanded, false)
                model.currentMainPermission.value = perm
            },
            modifier = Modifier.background(backgroundColor),
            leadingIcon = if (permission.icon.isNullOrEmpty()) null else {
                { AsyncImage(perm.icon, modifier = Modifier
                    .clip(CircleShape)
                    .size(24.dp)
                    .background(colorResource(R.color.white))) }
            },
            trailingIcon = {
                Icon(
                    painterResource(R.drawable.ic_baseline_check_24),
                    modifier = Modifier.alpha(if (isSelected) 1f else 0f),
                    tint = colorResource(R.color.green_v5),
                )
            }
        )
    }
}
