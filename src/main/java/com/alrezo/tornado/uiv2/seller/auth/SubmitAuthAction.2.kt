/*
 * Submits the verification files. It shows the loading dialog and collects the uploaded file
 * values from the personal, enterprise and other flow layouts. It sends them to the view model's
 * authZhengxin call, which returns a Result. A failure closes the dialog and shows the exception
 * message as a toast. A success closes the dialog and routes on the returned model's state.
 */
package com.alrezo.tornado.uiv2.seller.auth

import com.alrezo.tornado.databinding.ItemPickFileBinding
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity
import com.alrezo.tornado.utils.ToastUtil
import androidx.core.view.children

internal class ZhengXinSubmitAuthAction(private val fragment: ZhengXinAuthFragment) {
    suspend fun run() {
        fragment.loadingDialog.showDialog()
        val viewModel = fragment.viewModel
        // Each list is built from the cover image tag of every child. A tag that is not a String
        // becomes empty and is filtered out, so tags "a", null and "b" join to "a,b".
        val authForm = viewModel.authZhengxin(
            fragment.binding.flowLayoutPersonal.children.map { view ->
                ItemPickFileBinding.bind(view).imageViewCover.tag as? String ?: ""
            }.filter { it.isNotEmpty() }.joinToString(","),
            fragment.binding.flowLayoutEnterprise.children.map { view ->
                ItemPickFileBinding.bind(view).imageViewCover.tag as? String ?: ""
            }.filter { it.isNotEmpty() }.joinToString(","),
            fragment.binding.flowLayoutOther.children.map { view ->
                ItemPickFileBinding.bind(view).imageViewCover.tag as? String ?: ""
            }.filter { it.isNotEmpty() }.joinToString(",")

        )

        // exceptionOrNull and isSuccess never both apply to one Result, so only one of these two
        // blocks runs.
        authForm.exceptionOrNull()?.apply {
            fragment.loadingDialog.closeDialog()
            ToastUtil.showToast(message)
        }

        if (authForm.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was checked just above.
            val model: AuthInfosContentModel = authForm.getOrThrow()
            fragment.loadingDialog.closeDialog()
            // State 0 goes to pendingSuccess and state 1 goes to addSuccess. Any state not listed
            // here does nothing.
            when (model.state) {
                0 -> {
                    fragment.pendingSuccess(model)
                }

                1 -> {
                    fragment.addSuccess(model)
                }

                // State 3 does the same work as ZhengXinAddSuccessAction, but with a toast first
                // and without the delay or the dialog.
                3 -> {
                    ToastUtil.showToast("已提交")
                    fragment.pendingAction = null
                    fragment.activityViewModel.preAuthModel.value = model
                    (fragment.requireActivity() as? BaseImmersionFragmentActivity<*>)?.replaceFragment(
                        ZhengXinAuthFragment.newInstance()
                    )
                }

                else -> {}
            }
        }
    }
}
