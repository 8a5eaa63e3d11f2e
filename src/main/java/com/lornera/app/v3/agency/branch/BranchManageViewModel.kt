/*
 * Wraps the branch-manager calls on fengAppService in Result values. Transport errors and "fail"
 * responses become ApiException, and their stack traces are printed. Callers read list, hasMore
 * and page, but this class never updates them. Adding and removing managers both go through
 * modifyManagers.
 */
package com.lornera.app.v3.agency.branch

import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.BranchManager
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

class BranchManageViewModel(
    val list: MutableStateFlow<List<BranchManager>?> = MutableStateFlow(null),
    val hasMore: MutableStateFlow<Boolean> = MutableStateFlow(true),
    var page: Int = 1,
) : ViewModel() {

    /**
     * The page defaults to the page field, which nothing here advances, so callers must change it
     * to fetch later pages.
     */
    suspend fun branchManagers(page: Int = this.page): Result<List<BranchManager>> {
        return runCatching {
            // The inner runCatching separates network or parsing failures, mapped by
            // ResponseError.handle, from failures the server reports.
            val model = runCatching { fengAppService.branchManagers(page) }.getOrElse { throw ApiException(ResponseError.handle(it)) }
            // The exempt error-code array is empty, so every "fail" result throws with the
            // server's error text.
            if (model.result == "fail" && !intArrayOf().contains(model.errCode)) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure {
            it.printStackTrace()
        }
    }

    suspend fun modifyManagers(option: Int, userPhone: String): Result<String> {
        return runCatching {
            // This follows the same two failure paths as branchManagers, with option choosing the
            // server action.
            val model = runCatching { fengAppService.modifyManagers(option, userPhone) }.getOrElse { throw ApiException(ResponseError.handle(it)) }
            if (model.result == "fail" && !intArrayOf().contains(model.errCode)) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure {
            it.printStackTrace()
        }
    }

    /** Option 1 of modifyManagers adds the user with this phone number as a manager. */
    suspend fun addBranchManager(userPhone: String): Result<String> = modifyManagers(1, userPhone)

    /** Option 0 of modifyManagers removes the manager, named by phone number. */
    suspend fun removeBranchManager(manager: BranchManager): Result<String> = modifyManagers(0, manager.userPhone.orEmpty())
}
