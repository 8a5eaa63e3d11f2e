/*
 * After a two-second pause, completes a pending auth success: clears the fragment's pending
 * action, publishes the model to the activity ViewModel's preAuthModel, shows a fresh
 * BaoXianAuthFragment and dismisses the dialog. These steps run on the caller's dispatcher, so run
 * belongs in a main-thread coroutine.
 */
package com.alrezo.tornado.uiv2.seller.auth

import com.afollestad.materialdialogs.MaterialDialog
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class PendingSuccessAction(
    private val fragment: BaoXianAuthFragment,
    private val model: AuthInfosContentModel,
    private val dialog: MaterialDialog
) {
    suspend fun run() {
        // Only the wait runs off the main thread; the UI work below stays on the caller's context
        withContext(Dispatchers.IO) {
            delay(2000)
        }

        fragment.pendingAction = null

        fragment.activityViewModel.preAuthModel.value = model

        // requireActivity throws if the fragment was detached during the pause; a host that is not
        // a BaseImmersionFragmentActivity skips the swap, but the dialog is still dismissed.
        val act = fragment.requireActivity() as? BaseImmersionFragmentActivity<*>
        act?.replaceFragment(BaoXianAuthFragment.Companion.newInstance())

        dialog.dismiss()
    }
}
