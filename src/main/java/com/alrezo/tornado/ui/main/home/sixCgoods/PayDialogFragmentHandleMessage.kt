/*
 * Asks viewModel.isPay about the fragment's order numbers, key ids and authID, and reports the
 * outcome through the default EventBus as a FirstEvent. A failed Result shows its message in an
 * error toast and posts PAY_FAIL_ACTION.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods

import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

@Suppress("UNCHECKED_CAST")
internal suspend fun PayDialogFragment.handleMessageResult() {

    loadingDialog.showDialog()
    val action = viewModel.isPay(
        mergeWeikuanOrderNo = mergeWeikuanOrderNo,
        mergeUnionOrderNo = unionOrderNo,
        mergeOrderNo = mergeOrderNo,
        orderNo = orderNo,
        keyID = keyIDs,
        authID = authID,
        otherType = null
    )
    loadingDialog.closeDialog()

    // A Result is either failed or successful, so exactly one of the two events is posted.
    action.exceptionOrNull()?.let {
        ToastUtil.showToastError(it.message)
        EventBus.getDefault().post(FirstEvent("PAY_FAIL_ACTION"))
    }
    if (action.isSuccess) {
        // The success value must be a non-null String, or this cast throws before
        // PAY_SUCCESS_ACTION is posted.
        val data = action.getOrNull() as String
        EventBus.getDefault().post(FirstEvent("PAY_SUCCESS_ACTION"))

    }
}
