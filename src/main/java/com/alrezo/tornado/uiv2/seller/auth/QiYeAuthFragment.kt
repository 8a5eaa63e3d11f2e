package com.alrezo.tornado.uiv2.seller.auth

import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity
import com.alrezo.tornado.utils.ToastUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 企业认证
 */
class QiYeAuthFragment : Fragment() {
    /**
     * Each run shows a progress toast and then calls ocrFront; it returns a new Runnable on every
     * call rather than a shared instance.
     */
    private fun postOcrFrontRunnable(): Runnable = Runnable {
        ToastUtil.showToast("正在识别...")
        ocrFront()
    }

    private suspend fun pendingSuccessFinish(model: AuthInfosContentModel, loadingDialog: MaterialDialog) {
        // 稍等片刻再跳转，期间加载框保持显示
        withContext(Dispatchers.IO) {
            delay(2000L)
        }
        // Cleared only after the delay, so the dialog stays visible and the stored action is
        // dropped before the view model receives the model.
        pendingAction = null
        getActivityViewModel().preAuthModel.value = model

        (requireActivity() as? BaseImmersionFragmentActivity)?.replaceFragment(QiYeAuthFragment.newInstance())
        // The dialog is dismissed last, after the fragment replacement has been requested.
        loadingDialog.dismiss()
    }
}
