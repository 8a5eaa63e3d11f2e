/*
 * Wraps the calls that load the available role tree and create or edit a role, alongside two flows
 * that callers fill; neither method writes them. Each method returns a Result, and any failure is
 * printed rather than thrown.
 */
package com.lornera.app.v3.console.sys.base.account.role

import androidx.lifecycle.ViewModel
import com.lornera.app.http.apiService
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.Role_wb
import com.lornera.app.http.model.api.console.ro.UpdateRoleTreeInfo
import com.lornera.app.http.model.passResponseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

class RoleEditModel(

    val availableRoleTree: MutableStateFlow<RoleTree?> = MutableStateFlow(null),

    val roleForEdit: MutableStateFlow<Role_wb?> = MutableStateFlow(null),
) : ViewModel() {

    suspend fun consoleAvailableRoleTree(): Result<RoleTree> = runCatching {
        // The inner runCatching turns transport errors into ApiException via ResponseError.handle,
        // while errors raised later by passResponseModel reach the outer Result unchanged.
        val response = runCatching {
            apiService.consoleAvailableRoleTree()
        }
        response.exceptionOrNull()?.let {
            throw ApiException(ResponseError.handle(it))
        }
        response.getOrThrow().passResponseModel()
    }.onFailure { it.printStackTrace() }

    suspend fun postConsoleRoleTree(body: UpdateRoleTreeInfo, roleTreeId: Int? = null): Result<Role_wb> = runCatching {
        val response = runCatching {
            // A null roleTreeId creates a role; any other id edits the role with that id.
            val isCreating = roleTreeId == null
            if (isCreating) apiService.consoleRoleTreeCreate(body)
            else apiService.consoleRoleTreeEdit(roleTreeId!!, body)
        }
        response.exceptionOrNull()?.let {
            throw ApiException(ResponseError.handle(it))
        }
        response.getOrThrow().passResponseModel()
    }.onFailure { it.printStackTrace() }
}
