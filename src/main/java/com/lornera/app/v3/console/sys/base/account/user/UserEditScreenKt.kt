/*
 * Loads what is needed to add extra permissions for a user: the user's current permission record
 * with its expiry time, then the tree of roles the console can grant. In that tree, the
 * permissions the user already holds are marked. Control enters at loadUserPermission, which does
 * work only while adding is true and some piece is still missing, and then hands off to
 * loadAvailableRoleTree. A loading indicator is shown around each network call. A failure clears
 * adding and shows a toast. The small read helpers only return a state's value.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.state.ToggleableState
import androidx.lifecycle.LifecycleOwner
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.User_permission_wb
import com.lornera.app.http.model.api.console.flatPermissions
import com.lornera.app.v3.console.sys.base.account.role.inflateState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageStateData
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private fun readPageState(state: MutableState<PageStateData>) = state.value

private fun readText1(state: MutableState<String>) = state.value

private fun readText2(state: MutableState<String>) = state.value

private fun readExpireTime(state: MutableState<LocalDateTime>) = state.value

private fun readText3(state: MutableState<String>) = state.value

private fun readBoolean(state: MutableState<Boolean>) = state.value

private fun writeBoolean(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private suspend fun loadAvailableRoleTree(
    owner: LifecycleOwner,
    model: UserEditModel,
    roleTreeState: State<RoleTree?>,
    loadingState: LoadingState,
    adding: MutableState<Boolean>,
    userPermissionState: State<User_permission_wb?>
) {
    // An already loaded tree is reused. Otherwise the tree is fetched, and the loader is hidden
    // before the result is checked, so it clears on both success and failure.
    val roleTree = roleTreeState.value ?: run {
        loadingState.show = true
        model.consoleAvailableRoleTree()
            .also { loadingState.show = false }
            .getOrElse {
                writeBoolean(adding, false)
                ToastUtil.showToast(it.message ?: "您暂时无法添加附加权限")
                return
            }
    } ?: kotlin.run {
        writeBoolean(adding, false)
        ToastUtil.showToast("您暂时无法添加附加权限")
        return
    }

    // Runs before the loop below, which writes into each node's localState.
    roleTree.permissions?.let {
        it.inflateState(owner)
    }

    // Mark the permissions the user already holds as checked and carry over their CRUD flags.
    userPermissionState.value?.permission?.permissions?.flatPermissions()
        ?.let { permissions ->
            roleTree.permissions?.flatPermissions()?.let { tree ->
                for (t in tree) {
                    // Nodes whose id is not in the user's flat list keep their state. A missing
                    // curd becomes an empty string.
                    val selected =
                        permissions.firstOrNull { it.id == t.id } ?: continue
                    t.localState?.toggleableState?.value = ToggleableState.On
                    t.localState?.curdState?.value = selected.curd ?: ""
                }
            }
        }
    // The tree is stored only after marking, so observers see it with the user's selections
    // already applied.
    model.availableRoleTree.value = roleTree
}

internal suspend fun loadUserPermission(
    loadingState: LoadingState,
    model: UserEditModel,
    dest: UserEditScreenDest,
    adding: MutableState<Boolean>,
    userPermissionState: State<User_permission_wb?>,
    roleTreeState: State<RoleTree?>,
    expireTimeState: MutableState<LocalDateTime?>,
    owner: LifecycleOwner
) {
    // Nothing is loaded unless the add flow is active.
    if (!adding.value) return

    // When both pieces are already present, repeated calls skip refetching.
    if (userPermissionState.value != null && roleTreeState.value != null) return

    // When the record exists but the tree is missing, only the tree is fetched.
    if (userPermissionState.value != null) {
        loadAvailableRoleTree(
            owner,
            model,
            roleTreeState,
            loadingState,
            adding,
            userPermissionState
        )
        return
    }

    loadingState.show = true

    // dest.id must be non-null here, or this throws.
    model.userPermission(dest.id!!).also { loadingState.show = false }
        .onFailure {
            ToastUtil.showToast("您暂时无法添加附加权限")
            writeBoolean(adding, false)
        }
        .onSuccess {
            model.userPermission.value = it
            // The expiry must match the pattern below. A null or differently formatted value gives
            // null instead of an exception.
            val expireTime = kotlin.runCatching {
                LocalDateTime.parse(
                    it?.expireTime,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                )
            }.getOrNull()
            expireTimeState.value = expireTime
            // The tree is fetched only after a successful permission fetch. A failure above ends
            // the flow there.
            loadAvailableRoleTree(
                owner,
                model,
                roleTreeState,
                loadingState,
                adding,
                userPermissionState
            )
        }
}
