/*
 * Finishes a successful addition: after a two-second pause it clears the pending action, publishes
 * the returned model to the activity view model, swaps in a fresh BaoXianAuthFragment and
 * dismisses the dialog.
 */
package com.alrezo.tornado.uiv2.seller.auth

import com.afollestad.materialdialogs.MaterialDialog
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun finishAddSuccess(fragment: BaoXianAuthFragment, model: AuthInfosContentModel, dialog: MaterialDialog) {
    withContext(Dispatchers.IO){
        delay(2000)
    }
    fragment.pendingAction = null
    fragment.activityViewModel.preAuthModel.value = model
    with(fragment.requireActivity()) {
        (this as? BaseImmersionFragmentActivity<*>)?.replaceFragment(BaoXianAuthFragment.newInstance())

    }
    dialog.dismiss()
}
