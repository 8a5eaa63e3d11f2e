/*
 * Deletes one message notice on the server through the view model, then drops it from the shown
 * message list; on failure it shows the error text as a toast instead, and both outcomes set the
 * delete state's show flag to false.
 */
package com.lornera.app.v3.wemedia.mine

import com.lornera.app.moshi.fromJson
import com.lornera.app.moshi.toJson
import com.lornera.app.v3.helper.CommonShowState
import com.alrezo.tornado.model.bean.XcMessageNotice
import com.alrezo.tornado.utils.ToastUtil

@JvmName("deleteMessageNotice")
internal suspend fun deleteMessageNotice(
    viewModel: XcMyMessageViewModel,
    model: XcMessageNotice,
    deleteMessageState: CommonShowState
) {
    val deleteRsp: Result<String> = viewModel.xcDeleteNotify(model.notifyKeyID.toString())
    deleteRsp.onFailure {
        ToastUtil.showToast(
            msg = it.message
        )
        deleteMessageState.show = false
    }.onSuccess {
        val oldList = viewModel.messages.value?.toMutableList()
        // remove drops the first element equal to model; if messages holds no list, oldList is
        // null and the value is set to null.
        oldList?.remove(model)
        // Round-trip through JSON to hand the LiveData a fresh list instance
        viewModel.messages.value = oldList?.toJson()?.fromJson()
        deleteMessageState.show = false
    }
}
