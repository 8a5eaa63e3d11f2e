/*
 * Sends an edited nickname or signature to the server, picking the field by the dialog title, then
 * on success copies the returned values into the shown profile and the shared user state and
 * closes the dialog.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.utils.ToastUtil

class SaveUserInfoBlock(
    private val textFieldState: CommonShowState,
    private val viewModel: XcHomeMineViewModel,
    private val text: MutableState<TextFieldValue>,
    private val loadingState: LoadingState,
    private val userInfo: State<UserBean.Content?>,
) {

    suspend operator fun invoke() {
        // At most one of the two values is set; a title matching neither label sends both as null.
        val nickName = if (textFieldState.title == "昵称") {
            text.value.text
        } else null

        val signature = if (textFieldState.title == "签名") {
            text.value.text
        } else null

        val request = viewModel.changeUserInfos(signature, nickName).onFailure {
            ToastUtil.showToast(it.message)
            loadingState.show = false
        }
        // On failure the dialog stays open with its text, while the loading indicator is hidden on
        // both paths.
        if (request.isSuccess) {
            val uinInfo = request.getOrThrow()
            loadingState.show = false
            userInfo.value?.userName = uinInfo.userName
            userInfo.value?.signature = uinInfo.signature
            getFengViewModel().onLoadInfoSuccess(uinInfo)
            textFieldState.show = false
            ToastUtil.showToast("修改成功")
        }
    }
}
