/*
 * Wraps a set of console user-editing API calls as suspend functions that each return a Kotlin
 * Result, and holds LiveData fields that callers can read and post to. Most methods follow the
 * same two-layer pattern. The inner runCatching turns a failed network call into an ApiException
 * via ResponseError.handle. Its value then goes through passResponseModel. The outer runCatching
 * captures whatever escapes, so callers get a failed Result rather than an exception. No method
 * here reads or writes the LiveData fields.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.api.console.AllUserForTenant
import com.alrezo.tornado.model.api.console.RoleTree
import com.alrezo.tornado.model.api.console.Role_wb
import com.alrezo.tornado.model.api.console.User_permission_wb
import com.alrezo.tornado.model.api.console.ro.PostUserPermissionInfo
import com.alrezo.tornado.model.api.console.ro.PostUserPermissionInfoStatus
import com.alrezo.tornado.model.api.console.ro.UpdateConsoleUser
import com.alrezo.tornado.model.api.console.ro.UpdateConsoleUserRole
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.model.http.getApiService
import com.alrezo.tornado.utils.ResponseError

/**
 * Every LiveData starts empty because each default is a new MutableLiveData with no value, so
 * observers see nothing until a caller sets one.
 */
class UserEditModel(

    val availableRoleTree: MutableLiveData<RoleTree> = MutableLiveData(),
    val consoleUserForEdit: MutableLiveData<AllUserForTenant> = MutableLiveData(),

    val allRole: MutableLiveData<List<Role_wb>> = MutableLiveData(),
    val pickUser: MutableLiveData<UserBean.Content> = MutableLiveData(),
    val pendingPhone: MutableLiveData<String> = MutableLiveData(),
    val pickRole: MutableLiveData<Role_wb> = MutableLiveData(),
    val userPermission: MutableLiveData<User_permission_wb> = MutableLiveData(),
) : ViewModel() {

    suspend fun consoleAvailableRoleTree() = runCatching {
        // The throw inside onFailure leaves the inner block as an ApiException, which the outer
        // runCatching catches; without the outer layer it would reach the caller.
        runCatching {
            getApiService().consoleAvailableRoleTree()
        }.onFailure {
            // failed requests are rethrown as ApiException
            throw ApiException(ResponseError.handle(it))
        }.getOrThrow().passResponseModel()
    }.onFailure {
        // Printing does not consume the failure; the returned Result still carries it.
        it.printStackTrace()
    }

    /**
     * Unlike the other methods there is no ApiException conversion and no passResponseModel, so a
     * success holds the raw service response and a failure holds the original throwable.
     */
    suspend fun userPublic(account: String) = runCatching {
        getApiService().userPublic(account)
    }.onFailure {
        it.printStackTrace()
    }

    suspend fun consoleRoleTress() = runCatching {
        runCatching {
            // The filter arguments are fixed, so every call asks for disabled = false and type =
            // 1.
            getApiService().consoleRoleTress(disabled = false, type = 1)
        }.onFailure {
            throw ApiException(ResponseError.handle(it))
        }.getOrThrow().passResponseModel()
    }.onFailure {
        it.printStackTrace()
    }

    suspend fun postConsoleUser(body: UpdateConsoleUser) = runCatching {
        runCatching {
            getApiService().postConsoleUser(body)
        }.onFailure {
            throw ApiException(ResponseError.handle(it))
        }.getOrThrow().passResponseModel()
    }.onFailure {
        it.printStackTrace()
    }

    suspend fun postConsoleUserRoleTree(body:UpdateConsoleUserRole) = runCatching {
        runCatching {
            getApiService().postConsoleUserRoleTree(body)
        }.onFailure {
            throw ApiException(ResponseError.handle(it))
        }.getOrThrow().passResponseModel()
    }.onFailure {
        it.printStackTrace()
    }

    /**
     * The id is passed to the service unchanged.
     */
    suspend fun userPermission(id:Int) = runCatching {
        runCatching {
            getApiService().userPermission(id)
        }.onFailure {
            throw ApiException(ResponseError.handle(it))
        }.getOrThrow().passResponseModel()
    }.onFailure {
        it.printStackTrace()
    }

    suspend fun postUserPermission(body: PostUserPermissionInfo) = runCatching {
        runCatching {
            getApiService().postUserPermission(body)
        }.onFailure {
            throw ApiException(ResponseError.handle(it))
        }.getOrThrow().passResponseModel()
    }.onFailure {
        it.printStackTrace()
    }

    /**
     * This method uses the same two-layer pattern, so the returned Result holds either the
     * passResponseModel output or the captured failure.
     */
    suspend fun postUserPermissionStatus(body: PostUserPermissionInfoStatus) = runCatching {
        runCatching {
            getApiService().postUserPermissionStatus(body)
        }.onFailure {
            throw ApiException(ResponseError.handle(it))
        }.getOrThrow().passResponseModel()
    }.onFailure {
        it.printStackTrace()
    }


}
