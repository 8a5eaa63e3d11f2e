/*
 * Submits the authorization form: it gathers the IDs, the uploaded licence URL and its local
 * model, the typed name and code, and the other file URLs, calls qiYeRenZheng, then routes on the
 * returned state.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.core.view.children
import com.alrezo.tornado.databinding.ItemPickFileBinding
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity
import com.alrezo.tornado.utils.ToastUtil

class SubmitAuthAction(private val fragment: QiYeAuthFragment) {
    suspend operator fun invoke() {

        fragment.loadingDialog.showDialog()
        val viewModel = fragment.viewModel
        // authID may be null, but merchant, frontUrl and frontModel must already be set, or the !!
        // throws.
        val authID = fragment.activityViewModel.preAuthModel.value?.authID
        val merchantID = fragment.merchantViewModel.current.value!!.merchantID
        val frontUrl = fragment.viewModel.frontUrl.value!!
        val licenseLocal = fragment.viewModel.frontModel.value!!
        val licenseJson = licenseLocal.toJson()
        val name = fragment.binding.editTextName.text.toString()
        val cardId = fragment.binding.editTextCardId.text.toString()
        // Children whose cover tag is not a non-empty String are dropped, so items tagged "a" and
        // "b" give "a,b".
        val otherPic = fragment.binding.flowLayout.children.map { v ->
            ItemPickFileBinding.bind(v).imageViewCover.tag as? String ?: ""
        }.filter { it.isNotEmpty() }.joinToString(",")
        val result = viewModel.qiYeRenZheng(
            authID = authID, merchantId = merchantID,
            qiYeZhiZhao = frontUrl,
            qiYeZhiZhaoLocal = licenseJson,
            qiYeFaRen = name,
            qiYeTongYiDaiMa = cardId,
            qitaZhengJian = otherPic
        )
        // The dialog closes before the toast on failure, and before routing on success.
        result.onFailure {
            fragment.loadingDialog.closeDialog()
            ToastUtil.showToast(it.message)
        }
        if (result.isSuccess) {
            val getResult = result.getOrThrow()
            fragment.loadingDialog.closeDialog()
            when (getResult.state) {
                0 -> {
                    fragment.pendingSuccess(getResult)
                }

                1 -> {
                    fragment.addSuccess(getResult)
                }

                // State 3 shows a toast, stores the result and reloads the fragment like
                // AddSuccessAction but without its delay or dialog, and any other state does
                // nothing.
                3 -> {
                    ToastUtil.showToast("已提交")
                    fragment.pendingAction = null
                    fragment.activityViewModel.preAuthModel.value = getResult
                    (fragment.requireActivity() as? BaseImmersionFragmentActivity<*>)?.replaceFragment(
                        QiYeAuthFragment.newInstance()
                    )
                }

                else -> {}
            }
        }
    }
}
