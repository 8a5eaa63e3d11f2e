/*
 * After a two-second wait, clears pendingAction and puts the model into preAuthModel. It then
 * requests a new ShiDiAuthFragment from the activity and dismisses the dialog.
 */
package com.alrezo.tornado.uiv2.seller.auth

import com.afollestad.materialdialogs.MaterialDialog
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 2s后dialog消失，保存认证信息并返回首界面
 */
private class PendingSuccessTask(private val fragment: ShiDiAuthFragment,private val  model : AuthInfosContentModel,private val  dialog : MaterialDialog){
    suspend fun execute(){
        withContext(Dispatchers.IO){
            delay(2000)
        }
        fragment.pendingAction = null
        fragment.activityViewModel.preAuthModel.value = model
        val instance = ShiDiAuthFragment.newInstance()
        (fragment.requireActivity() as? BaseImmersionFragmentActivity<*>)?.replaceFragment(instance)
        // Dismissed after the replacement is requested; if the safe cast skips replaceFragment,
        // the dialog still closes.
        dialog.dismiss()
    }
}
