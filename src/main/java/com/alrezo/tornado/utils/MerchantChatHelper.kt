/*
 * Opens the customer-service chat with a merchant. After checking the merchant ID, it asks the
 * server for the chat group on a process-wide main-thread scope. It then opens ChatActivity with
 * the group's ID and name, falling back to a default title. Request errors, server errors and a
 * missing group ID end in a toast instead of a chat.
 */
package com.alrezo.tornado.utils

import android.content.Context
import com.lornera.app.http.apiService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.v3.chat.ChatActivity
import com.lornera.app.v3.chat.PendingCard
import com.alrezo.tornado.model.http.converter.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 进入商家客服会话的统一入口。
 *
 * - [pendingCard] 会随会话一并传给 [ChatActivity]
 * - [buyerUserID] 大于 0 时一并提交给服务端，否则不传
 */
object MerchantChatHelper {

    /** 全局协程 scope，生命周期贴近进程 */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * JvmOverloads lets Java callers pass two, three or four arguments.
     */
    @JvmOverloads
    fun start(
        context: Context,
        merchantID: Int,
        buyerUserID: Int? = null,
        pendingCard: PendingCard? = null
    ) {
        // A non-positive ID is rejected before any request.
        if (merchantID <= 0) {
            ToastUtil.showToast("店铺信息缺失")
            return
        }
        // SupervisorJob keeps one failed request from cancelling the scope that later calls use.
        scope.launch {
            runCatching {
                // The inner catch wraps any thrown request error as an ApiException through
                // ResponseError.handle. The outer catch collects that error and any failure from
                // passResponseModel.
                runCatching { apiService.jimGroupForMerchantChat(merchantID, buyerUserID?.takeIf { it > 0 }) }
                    .getOrElse { throw ApiException(ResponseError.handle(it)) }
                    .passResponseModel()
            }
                .onFailure { it.printStackTrace() }
                .onSuccess { group ->
                    val groupID = group?.groupId
                    // A null group or an empty ID counts as failure even though the request
                    // succeeded.
                    if (groupID.isNullOrEmpty()) {
                        ToastUtil.showToast("获取客服群失败")
                    } else {
                        context.startActivity(
                            ChatActivity.newIntent(
                                context, groupID, true, group.groupName ?: "商家客服", pendingCard
                            )
                        )
                    }
                }
                .onFailure { ToastUtil.showToast(it.message ?: "获取客服群失败") }
        }
    }
}
