/*
 * Draws a button that asks the server for a new share QR code for one tenant user. On success it
 * stores a share link in the shared `CommonShowState`, which `QrCodeContent` renders. The spinner
 * is controlled through `LoadingState`, and the request runs on the given coroutine scope.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.Base64Util
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RegenerateQrButton(
    private val loadingState: LoadingState,
    private val composeScope: CoroutineScope,
    private val tenant: AllUserForTenant,
    private val state: CommonShowState
) {
    @Composable
    operator fun invoke() {
        // The lambda is remembered and keyed on all four inputs, so a change to any of them
        // rebuilds it.
        val onClick: () -> Unit = remember(loadingState, composeScope, tenant, state) {
            {
                // The loading flag is set before the coroutine starts, so it shows straight away.
                loadingState.show = true
                composeScope.launch {
                    // The request pairs the currently selected tenant's id with this user's id and
                    // type 1027. It needs `currentTenant` to hold a value, because `!!` throws on
                    // null.
                    val shareModel = ShareModel(
                        tenantId = fengViewModel.currentTenant.value!!.id,
                        userLocId = tenant.id,
                        type = 1027
                    )
                    val result = fengViewModel.generateQRCode(shareModel)
                    // The loading flag is cleared before the result is checked, so it is cleared
                    // on both success and failure.
                    loadingState.show = false
                    // On failure, the exception's message is shown as a toast. The shown state is
                    // left unchanged.
                    result.exceptionOrNull()?.let {
                        ToastUtil.showToast(it.message)
                    }
                    if (result.isSuccess) {
                        // On success, the result's `toString()` is Base64-encoded into the link's
                        // query, and `show` is set afterwards.
                        state.content = "https://share.example/t.html?s=${
                            Base64Util.encodeData(
                                result.getOrThrow().toString()
                            )
                        }"
                        state.show = true
                    }
                }
            }
        }
        OutlinedButton(
            onClick = onClick
        ) {
            Text(text = "重新生成")
        }
    }
}
