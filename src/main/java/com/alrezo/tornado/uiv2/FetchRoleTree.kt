/*
 * Fetches the role tree for a tenant, turning call failures into ApiException. On success it
 * applies the tree on the main thread and returns it. Any failure is printed and yields null.
 */
package com.alrezo.tornado.uiv2

import com.lornera.app.http.apiService
import com.lornera.app.http.model.api.ResponseModel
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.model.passResponseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 拉取当前用户在当前租户的角色权限树；成功后更新全局状态
suspend fun fetchRoleTree(tenant: Tenant): RoleTree? {
    @Throws(ApiException::class)
    suspend fun run(tenantId: Int): RoleTree {
        val response: ResponseModel<RoleTree> = runCatching {
            apiService.consoleSelfRoleTree(tenantId)
        }.getOrElse {
            // Transport errors are mapped through ResponseError, so they reach the outer
            // runCatching as ApiException.
            throw ApiException(ResponseError.handle(it))
        }
        return response.passResponseModel()
    }

    val result = kotlin.runCatching { run(tenant.id) }

    result.exceptionOrNull()?.printStackTrace()

    val tree = result.getOrNull() ?: return null

    // The view model is updated on the main dispatcher, since applyRoleTree writes its values.
    withContext(Dispatchers.Main) {
        applyRoleTree(tree)
    }

    return tree
}
