/*
 * Holds the available role tree and the role under edit as LiveData, and fetches the tree or saves
 * a role through the API service. Neither method writes those fields, so callers must post the
 * results themselves. Any exception is printed and returned as a failed Result.
 */
package com.alrezo.tornado.compose.console.sys.base.account.role

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.api.console.RoleTree
import com.alrezo.tornado.model.api.console.Role_wb
import com.alrezo.tornado.model.api.console.ro.UpdateRoleTreeInfo
import com.alrezo.tornado.model.http.getApiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.utils.ResponseError

class RoleEditModel(
    val availableRoleTree: MutableLiveData<RoleTree?> = MutableLiveData(),
    val roleForEdit: MutableLiveData<Role_wb?> = MutableLiveData(),
) : ViewModel() {

    suspend fun consoleAvailableRoleTree(): Result<RoleTree> = runCatching {
        // The inner catch covers only the request, so its errors become ApiException, while errors
        // from passResponseModel reach the outer catch unchanged.
        runCatching {
            getApiService().consoleAvailableRoleTree()
        }.onFailure {
            // Transport errors are wrapped so callers get a readable message
            throw ApiException(ResponseError.handle(it))
        }.getOrThrow().passResponseModel()
    }.onFailure {
        it.printStackTrace()
    }

    suspend fun postConsoleRoleTree(body: UpdateRoleTreeInfo, roleTreeId: Int? = null): Result<Role_wb> = runCatching {
        runCatching {
            val apiService = getApiService()
            // A null id creates a new role tree; any id edits that one.
            if (roleTreeId == null) {
                apiService.consoleRoleTreeCreate(body)
            } else {
                apiService.consoleRoleTreeEdit(roleTreeId, body)
            }
        }.onFailure {
            throw ApiException(ResponseError.handle(it))
        }.getOrThrow().passResponseModel()
    }.onFailure {
        it.printStackTrace()
    }

}
