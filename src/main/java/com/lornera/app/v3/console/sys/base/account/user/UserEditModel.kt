/*
 * Holds the state of a user edit screen and wraps the console API calls it needs. The
 * constructor's StateFlows all start as null, and no method here writes them, so callers must
 * store results themselves. Most functions share one pattern. The inner runCatching turns a failed
 * request into an ApiException built by ResponseError.handle, and passResponseModel is applied to
 * the reply. The outer runCatching then catches anything thrown, prints it and returns it as a
 * Result failure. userPublic skips both steps and hands back the raw response.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.lifecycle.ViewModel
import com.lornera.app.http.getApiService
import com.lornera.app.http.model.api.ResponseModelExt
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.Role_wb
import com.lornera.app.http.model.api.console.User_permission_wb
import com.lornera.app.http.model.api.console.ro.PostUserPermissionInfo
import com.lornera.app.http.model.api.console.ro.PostUserPermissionInfoStatus
import com.lornera.app.http.model.api.console.ro.UpdateConsoleUser
import com.lornera.app.http.model.api.console.ro.UpdateConsoleUserRole
import com.lornera.app.http.model.passResponseModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Each flow defaults to its own MutableStateFlow holding null, so a collector sees null until a
 * caller assigns a value.
 */
class UserEditModel(
    //加载可用的角色
    val availableRoleTree: MutableStateFlow<RoleTree?> = MutableStateFlow(null),
    //加载用户信息，为编辑做准备
    val consoleUserForEdit: MutableStateFlow<AllUserForTenant?> = MutableStateFlow(null),
    val allRole: MutableStateFlow<List<Role_wb>?> = MutableStateFlow(null),
    val pickUser: MutableStateFlow<UserBean.Content?> = MutableStateFlow(null),
    val pendingPhone: MutableStateFlow<String?> = MutableStateFlow(null),
    val pickRole: MutableStateFlow<Role_wb?> = MutableStateFlow(null),

    val userPermission: MutableStateFlow<User_permission_wb?> = MutableStateFlow(null),
) : ViewModel() {


    suspend fun consoleAvailableRoleTree(): Result<RoleTree> = runCatching {
        runCatching {
            getApiService().consoleAvailableRoleTree()
        }.getOrElse {
            // The exception is rethrown rather than returned, so the outer runCatching records it
            // as the Result's failure and prints its stack trace.
            throw ApiException(ResponseError.handle(it))
        }.passResponseModel()
    }.onFailure { it.printStackTrace() }

    /**
     * Failures are not converted to ApiException and passResponseModel is not applied. A success
     * can therefore still carry an error reply that the caller must check.
     */
    suspend fun userPublic(account: String): Result<ResponseModelExt<UserBean.Content, Any?>> =
        runCatching { getApiService().userPublic(account = account) }
            .onFailure { it.printStackTrace() }

    suspend fun consoleRoleTress(): Result<List<Role_wb>> = runCatching {
        runCatching {
            // withChildren false and status 1 are fixed here, so callers cannot ask for a
            // different filter.
            getApiService().consoleRoleTress(withChildren = false, status = 1)
        }.getOrElse {
            throw ApiException(ResponseError.handle(it))
        }.passResponseModel()
    }.onFailure { it.printStackTrace() }

    suspend fun postConsoleUser(body: UpdateConsoleUser): Result<AllUserForTenant> = runCatching {
        runCatching {
            getApiService().postConsoleUser(body)
        }.getOrElse {
            throw ApiException(ResponseError.handle(it))
        }.passResponseModel()
    }.onFailure { it.printStackTrace() }

    suspend fun postConsoleUserRoleTree(body: UpdateConsoleUserRole): Result<String> = runCatching {
        runCatching {
            getApiService().postConsoleUserRoleTree(body)
        }.getOrElse {
            throw ApiException(ResponseError.handle(it))
        }.passResponseModel()
    }.onFailure { it.printStackTrace() }

    suspend fun userPermission(id: Int): Result<User_permission_wb> = runCatching {
        runCatching {
            getApiService().userPermission(id)
        }.getOrElse {
            throw ApiException(ResponseError.handle(it))
        }.passResponseModel()
    }.onFailure { it.printStackTrace() }

    suspend fun postUserPermission(body: PostUserPermissionInfo): Result<User_permission_wb> = runCatching {
        runCatching {
            getApiService().postUserPermission(body)
        }.getOrElse {
            throw ApiException(ResponseError.handle(it))
        }.passResponseModel()
    }.onFailure { it.printStackTrace() }

    /**
     * The updated User_permission_wb is only returned, not written to userPermission, so the
     * caller must store it if that flow should reflect the change.
     */
    suspend fun postUserPermissionStatus(body: PostUserPermissionInfoStatus): Result<User_permission_wb> = runCatching {
        runCatching {
            getApiService().postUserPermissionStatus(body)
        }.getOrElse {
            throw ApiException(ResponseError.handle(it))
        }.passResponseModel()
    }.onFailure { it.printStackTrace() }

}
