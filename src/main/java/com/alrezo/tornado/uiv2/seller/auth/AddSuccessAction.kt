/*
 * Finishes an accepted authorization: after a pause it stores the model on the activity view
 * model, swaps in a new QiYeAuthFragment and closes the passed dialog.
 */
package com.alrezo.tornado.uiv2.seller.auth

import com.afollestad.materialdialogs.MaterialDialog
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AddSuccessAction(
    private val fragment: QiYeAuthFragment,
    private val model: AuthInfosContentModel,
    private val dialog: MaterialDialog
) {
    suspend operator fun invoke() {
        // The two-second wait runs on the IO dispatcher, and the steps after it resume in the
        // caller's context.
        withContext(Dispatchers.IO) {
            delay(2000)
        }
        fragment.pendingAction = null
        fragment.activityViewModel.preAuthModel.value = model
        (fragment.requireActivity() as? BaseImmersionFragmentActivity<*>)?.replaceFragment(QiYeAuthFragment.newInstance())
        dialog.dismiss()
    }
}
