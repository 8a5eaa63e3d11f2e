/*
 * Waits two seconds on the IO dispatcher, then clears the fragment's pending action, publishes the
 * model to the activity view model, replaces the screen with a fresh ZhengXinAuthFragment and
 * dismisses the dialog.
 */
package com.alrezo.tornado.uiv2.seller.auth

import com.afollestad.materialdialogs.MaterialDialog
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ZhengXinAddSuccessAction(
    private val fragment: ZhengXinAuthFragment,
    private val model: AuthInfosContentModel,
    private val dialog: MaterialDialog
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            delay(2000L)
        }
        fragment.pendingAction = null
        fragment.activityViewModel.preAuthModel.value = model
        (fragment.requireActivity() as? BaseImmersionFragmentActivity<*>)?.replaceFragment(ZhengXinAuthFragment.newInstance())
        // The dialog closes only after the fragment swap has been requested.
        dialog.dismiss()
    }
}
