/*
 * Submits an edit to the user's name or signature from a text dialog. A failure is reported by
 * toast; on success the new values are synced into local and shared user state and the dialog
 * closes.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ToastUtil

class SaveUserInfoAction(
    private val textFieldState: CommonShowState,
    private val viewModel: XcHomeMineViewModel,
    private val text: MutableState<TextFieldValue>,
    private val loadingState: LoadingState,
    private val userInfo: State<UserBean.Content?>
) {
    suspend operator fun invoke() {
        // Only the field being edited is sent; the other stays null
        var userName: String? = null
        var signature: String? = null
        // The dialog title decides which field the text goes to; a title matching neither label
        // sends both as null.
        if (textFieldState.title == "昵称") {
            userName = text.value.text
        }
        if (textFieldState.title == "签名") {
            signature = text.value.text
        }
        val result = viewModel.changeUserInfos(signature, userName)
        result.exceptionOrNull()?.let {
            ToastUtil.showToast(it.message)
            // On failure the loading indicator hides but the dialog stays open, so the text is
            // still there to retry.
            loadingState.show = false
        }
        if (result.isSuccess) {
            val data = result.getOrThrow()
            loadingState.show = false
            // Updated in place on the existing object; skipped when no user info is loaded yet.
            userInfo.value?.userName = data.userName
            userInfo.value?.signature = data.signature
            fengViewModel.onLoadInfoSuccess(data = data)
            textFieldState.show = false
            ToastUtil.showToast("修改成功")
        }
    }
}
