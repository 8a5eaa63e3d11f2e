/*
 * Holds the console screen's UI state in mutable state flows and offers suspend wrappers around
 * the console endpoints of apiService, each returning a Result instead of throwing. All wrappers
 * except applyForMyPackage turn a failed request into an ApiException built by
 * ResponseError.handle, then run passResponseModel on the response to get the typed payload. Any
 * failure is printed and carried in the failed Result, so callers must check the Result. Callers
 * read and write the flows; no method here changes them.
 */
package com.lornera.app.v3.console

import androidx.lifecycle.ViewModel
import com.lornera.app.http.apiService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.http.model.api.ResponseModelExt
import com.lornera.app.http.model.api.console.ApplyTenantExt
import com.lornera.app.http.model.api.console.ConsoleHomeInfo
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.model.api.console.ro.PendingUserInfo
import com.lornera.myktx.mutableCopyOf
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * localConsoleHomePerms is seeded once, at construction, from fengViewModel.consoleHomePerms, and
 * is null when that value is null.
 */
class ConsoleViewModel(
    var fromHome: MutableStateFlow<Boolean> = MutableStateFlow(false),
    var wantToSecondlyPermissionId: MutableStateFlow<String?> = MutableStateFlow(null),
    var wantToThirdPermissionId: MutableStateFlow<String?> = MutableStateFlow(null),
    var editHomeService: MutableStateFlow<Boolean> = MutableStateFlow(false),
    var showWarning: MutableStateFlow<Boolean> = MutableStateFlow(false),
    var showApplyReuse: MutableStateFlow<Boolean> = MutableStateFlow(false),
    var currentMainPermission: MutableStateFlow<Permission?> = MutableStateFlow(null),
    val localConsoleHomePerms: MutableStateFlow<List<Permission>?> = MutableStateFlow(fengViewModel.consoleHomePerms.value?.mutableCopyOf())
): ViewModel() {
    suspend fun consoleSelfTenants(): Result<List<Tenant>> {
        // The outer runCatching also captures exceptions thrown by passResponseModel; onFailure
        // only prints the stack trace before the failed Result is returned.
        return  kotlin.runCatching {
            // Request failures are converted into an ApiException before the response is checked
            kotlin.runCatching {
                apiService.consoleSelfTenants()
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * xTenantId goes to the service as given, including null.
     */
    suspend fun consoleSelfRoleTree(xTenantId: Int?): Result<RoleTree> {
        return kotlin.runCatching {
            kotlin.runCatching {
                apiService.consoleSelfRoleTree(xTenantId)
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }
    }

    suspend fun consolePendingUserStatus(body: PendingUserInfo): Result<RoleTree> {
        return kotlin.runCatching {
            kotlin.runCatching {
                apiService.consolePendingUserStatus(body)
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }
    }

    suspend fun consoleExit(xTenantId: Int): Result<String> {
        return kotlin.runCatching {
            kotlin.runCatching {
                apiService.consoleExit(xTenantId)
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * perms goes straight to the service; an empty list is not treated specially.
     */
    suspend fun postConsoleHome(perms: List<String>): Result<ConsoleHomeInfo> {
        return kotlin.runCatching {
            kotlin.runCatching {
                apiService.postConsoleHome(perms)
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Unlike the other wrappers, request errors are not converted into ApiException, so the Result
     * holds the raw exception.
     */
    suspend fun applyForMyPackage(): Result<ResponseModelExt<Tenant, ApplyTenantExt>> {
        return kotlin.runCatching {
            // The whole response is returned; it is only checked here
            apiService.applyForMyPackage().also { it.passResponseModel() }
        }.onFailure {
            it.printStackTrace()
        }
    }

}
