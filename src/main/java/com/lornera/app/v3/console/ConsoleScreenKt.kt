/*
 * Compose pieces for the console home screen: a dropdown that lists the role tree's permissions,
 * and a top bar button that switches edit mode on and off. Both read State objects passed in by
 * the caller and write selection and edit flags back into ConsoleViewModel, so the caller
 * recomposes from those values. When leaving edit mode, the button compares the view model's local
 * permission list with the one held by fengViewModel, and only a difference launches
 * loadConsoleHomePerms in the caller's scope.
 */
package com.lornera.app.v3.console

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
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.fengViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Dropdown permission menu, top bar actions and the edit and save
// handlers of the console home screen.
private fun CoroutineScope.firstAction(model: DrawerForMainActViewModel) {
    launch {

    }
}

private fun CoroutineScope.secondAction(model: DrawerForMainActViewModel) {
    launch {

    }
}

@Composable
internal fun ColumnScope.PermissionMenuItem(roleTree: State<RoleTree?>, vm: ConsoleViewModel, currentMainPermission: State<Permission?>, permission: Permission, menuExpanded: MutableState<Boolean>) {
    // A null tree or null permission list renders no items. One row is built per permission, and a
    // click closes the menu before storing that permission as the current one.
    roleTree.value?.permissions?.forEach { permission1 ->
        DropdownMenuItem(text = {
            Text(
                text = permission1.name ?: "",
                modifier = Modifier.padding(start = if (permission.icon.isNullOrEmpty()) 10.dp else 0.dp)
            )
        }, onClick = {
            menuExpanded.value = false
            vm.currentMainPermission.value = permission1
        }, modifier = Modifier.background(if (currentMainPermission.value == permission1) colorResource(id = R.color.green_v5).copy(
            alpha = 0.1f) else colorResource(id = R.color.white)), leadingIcon = if (permission.icon.isNullOrEmpty()) null else {
            {
                AsyncImage(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(24.dp)
                        .background(colorResource(id = R.color.white)),
                    model = permission1.icon,
                )
            }
        }, trailingIcon = {
            Icon(
                painterResource(id = R.drawable.ic_baseline_check_24), modifier = Modifier.alpha(if (currentMainPermission.value == permission1) 1f else 0f), tint = colorResource(
                    id = R.color.green_v5
                )
            )
        })
    }
}

@Composable
internal fun RowScope.TopBarActions(isEdit: State<Boolean>, vm: ConsoleViewModel, scope: CoroutineScope, loading: LoadingState, topBarVisible: State<Boolean>) {
    if (topBarVisible.value) {
        TextButton(onClick = {
            if (isEdit.value) {
                // Lists are compared as id strings joined with ", ", so order counts: local ids
                // [a, b] against shared [b, a] gives "a, b" versus "b, a" and launches the load. A
                // null local list never launches it.
                if (vm.localConsoleHomePerms.value != null && vm.localConsoleHomePerms.value?.joinToString { t -> t.id } != fengViewModel.consoleHomePerms.value?.joinToString { t -> t.id }) {
                    scope.launch {
                        loadConsoleHomePerms(loading, vm)
                    }
                } else {
                    // Nothing changed, so edit mode ends at once without a call.
                    vm.editHomeService.value = false
                }
            } else {
                vm.editHomeService.value = true
            }
        }, modifier = Modifier.padding(end = 5.dp)) {
            // The label shows "保存" while editing and "编辑" otherwise.
            Text(
                text = if (isEdit.value) "保存" else "编辑",
                fontWeight = FontWeight.Bold
            )
        }
    }
}

private suspend fun saveHomePermissions(loading: LoadingState, vm: ConsoleViewModel) {

}
