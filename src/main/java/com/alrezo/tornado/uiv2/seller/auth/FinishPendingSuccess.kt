/*
 * Completes a pending authorization after a two-second pause: it clears the pending action, stores
 * the model, swaps in a fresh ZhengXinAuthFragment and closes the dialog.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ZhengXinAuthFragment.finishPendingSuccess(model: AuthInfosContentModel, dialog: MaterialDialog){
    lifecycleScope.launch {
        withContext(Dispatchers.IO) {
            // The pause runs inside lifecycleScope, so if the fragment is destroyed during it, the
            // steps below never run.
            delay(2000L)
        }
        pendingAction = null
        // Stored before replaceFragment runs.
        activityViewModel.preAuthModel.value = model
        (requireActivity() as? BaseImmersionFragmentActivity<*>)?.replaceFragment(ZhengXinAuthFragment.newInstance())
        dialog.dismiss()
    }
}
