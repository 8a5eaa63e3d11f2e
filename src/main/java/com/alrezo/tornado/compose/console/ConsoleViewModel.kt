/*
 * Wraps console API calls in Kotlin Result values and holds LiveData state for the console
 * screens. Each suspend method calls apiService in an inner runCatching, converts any thrown error
 * through ResponseError.handle into ApiException, then unwraps the response with passResponseModel
 * inside an outer runCatching, so callers receive failures as Result.failure instead of thrown
 * exceptions. The LiveData fields are not read or written by these methods. localConsoleHomePerms
 * starts from the value of fengViewModel.consoleHomePerms at construction, passed through
 * mutableCopyOf, or null when that value is unset.
 */
package com.alrezo.tornado.compose.console

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornera.myktx.mutableCopyOf
import com.alrezo.tornado.model.api.ResponseModelExt
import com.alrezo.tornado.model.api.console.ApplyTenantExt
import com.alrezo.tornado.model.api.console.ConsoleHomeInfo
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.api.console.RoleTree
import com.alrezo.tornado.model.api.console.Tenant
import com.alrezo.tornado.model.api.console.ro.PendingUserInfo
import com.alrezo.tornado.model.http.apiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ResponseError

/**
 * The LiveData fields other than localConsoleHomePerms are vars, so a caller can replace the whole
 * holder as well as post values to it.
 */
class ConsoleViewModel(
    var fromHome: MutableLiveData<Boolean> = MutableLiveData(),
    var wantToSecondlyPermissionId: MutableLiveData<String> = MutableLiveData(),
    var wantToThirdPermissionId: MutableLiveData<String> = MutableLiveData(),
    var editHomeService: MutableLiveData<Boolean> = MutableLiveData(),
    var current: MutableLiveData<String> = MutableLiveData(),
    var currentMainPermission: MutableLiveData<Permission> = MutableLiveData(),
    val localConsoleHomePerms: MutableLiveData<List<Permission>> = MutableLiveData(fengViewModel.consoleHomePerms.value?.mutableCopyOf())
    ) : ViewModel() {

    // Request failures are turned into ApiException; any failure is printed before being returned
    suspend fun consoleSelfTenants(): Result<List<Tenant>> = runCatching {
        val response = runCatching { apiService.consoleSelfTenants() }
        // The inner runCatching keeps request errors apart: only those go through
        // ResponseError.handle, while an exception from passResponseModel on the next line reaches
        // the outer runCatching unchanged.
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        response.getOrThrow().passResponseModel()
    }.onFailure { it.printStackTrace() }

    /**
     * A null xTenantId is passed to the API as is.
     */
    suspend fun consoleSelfRoleTree(xTenantId: Int?): Result<RoleTree> = runCatching {
        val response = runCatching { apiService.consoleSelfRoleTree(xTenantId) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        response.getOrThrow().passResponseModel()
    }.onFailure { it.printStackTrace() }

    suspend fun consolePendingUserStatus(body: PendingUserInfo): Result<RoleTree> = runCatching {
        val response = runCatching { apiService.consolePendingUserStatus(body) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        response.getOrThrow().passResponseModel()
    }.onFailure { it.printStackTrace() }

    /**
     * Unlike consoleSelfRoleTree, this takes a non-null tenant id.
     */
    suspend fun consoleExit(xTenantId: Int): Result<String> = runCatching {
        val response = runCatching { apiService.consoleExit(xTenantId) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        response.getOrThrow().passResponseModel()
    }.onFailure { it.printStackTrace() }

    suspend fun postConsoleHome(perms: List<String>): Result<ConsoleHomeInfo> = runCatching {
        val response = runCatching { apiService.postConsoleHome(perms) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        response.getOrThrow().passResponseModel()
    }.onFailure { it.printStackTrace() }

    // Checks the response but returns the whole model instead of its data
    suspend fun applyForMyPackage(): Result<ResponseModelExt<Tenant, ApplyTenantExt>> = runCatching {
        // The result of passResponseModel is discarded, so it acts only as a check; a request
        // error here skips ResponseError.handle and becomes the failure directly.
        apiService.applyForMyPackage().also { it.passResponseModel() }
    }.onFailure { it.printStackTrace() }
}
