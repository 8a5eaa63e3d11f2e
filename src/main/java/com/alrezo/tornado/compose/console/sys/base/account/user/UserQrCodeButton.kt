/*
 * Builds a button that asks the view model for a QR code for the given tenant user and turns the
 * result into a share link. A click shows the loading state, then launches the request on the
 * caller's coroutine scope and hides loading when the request returns. A failure is shown as a
 * toast. On success the link is written into the CommonShowState, the same kind of state that
 * UserQrCodeContent draws its code from.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.api.console.AllUserForTenant
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.Base64Util
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UserQrCodeButton(
    private val loadingState: LoadingState,
    private val composeScope: CoroutineScope,
    private val tenant: AllUserForTenant,
    private val state: CommonShowState,
) {

    @Composable
    fun Content() {
        // Keyed on all four constructor values, so recomposition reuses the same lambda and builds
        // a new one only when one of them changes.
        val onClick: () -> Unit =
            remember(loadingState, composeScope, tenant, state) {
                {
                    // Set before launching so the loading indicator appears at once, not after the
                    // coroutine starts.
                    loadingState.show = true
                    composeScope.launch {
                        val currentTenantItem = fengViewModel.currentTenant.value!!
                        val shareModel =
                            ShareModel(
                                channel = 1027,
                                targetId = tenant.id,
                                tenantId = currentTenantItem.id,
                            )
                        val result = fengViewModel.generateQRCode(shareModel)
                        // Cleared before the result is checked, so loading is hidden after both
                        // success and failure.
                        loadingState.show = false
                        // exceptionOrNull is null for a successful Result, so the toast appears
                        // only on failure.
                        result.exceptionOrNull()?.let {
                            ToastUtil.showToast(it.message)
                        }
                        // The generated code id is Base64-encoded into the share link
                        if (result.isSuccess) {
                            // Content is filled before show is set, so anything that reacts to
                            // show already has the finished link to read.
                            state.content =
                                "https://app.example/share/t.html?s=${Base64Util.encodeData(result.getOrThrow().toString())}"
                            state.show = true
                        }
                    }
                }
            }
        OutlinedButton(onClick = onClick) {
        }
    }
}
