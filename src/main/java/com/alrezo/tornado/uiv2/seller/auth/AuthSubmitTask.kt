/*
 * Sends the entered verification data through fragment.viewModel.shiMingRenZheng and reacts to the
 * returned Result. run shows the loading dialog, awaits the call and toasts any failure. On
 * success it builds a tip dialog whose show listener replaces this fragment with a fresh one and
 * stores the result in the shared activityViewModel.preAuthModel. The success_text argument
 * decides whether the dialog has a button or dismisses itself.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.view.View
import androidx.core.content.ContextCompat
import coil3.load
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.lornera.myktx.databinding.DialogTipBinding
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.life
import com.lornera.myktx.tipView
import com.alrezo.tornado.R
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.navigateUp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AuthSubmitTask(private val fragment: ShiMingAuthFragment) {
    suspend fun run() {
        fragment.loadingDialog.showDialog()
        // preAuthModel must already hold a value, or the !! throws before any request is made.
        // Missing card or face models are sent as empty strings, and the three URLs are joined by
        // commas in front, back, face order.
        val result = fragment.viewModel.shiMingRenZheng(
            (fragment.activityViewModel.preAuthModel.value!!).authID,
            fragment.viewModel.backModel.value?.toJson() ?: "",
            fragment.viewModel.frontModel.value?.toJson() ?: "",
            fragment.viewModel.faceModel.value?.toJson() ?: "",
            "${fragment.viewModel.frontUrl.value},${fragment.viewModel.backUrl.value},${fragment.viewModel.faceUrl.value}",
            fragment.binding.editTextName.text.toString(),
            fragment.binding.editTextCardId.text.toString()
        )
        // Closed as soon as the Result returns, whether it succeeded or failed.
        fragment.loadingDialog.closeDialog()
        // A failure only shows its message, and no dialog follows.
        result.exceptionOrNull()?.run { ToastUtil.showToast(message) }
        // 弹窗、消失
        if (result.isSuccess) {
            val authInfosContentModel = result.getOrNull()!!
            // Captured now so the dialog's listeners keep the activity after this fragment has
            // been replaced.
            val hostActivity = fragment.requireActivity()
            val nextFragment = ShiMingAuthFragment.newInstance(fragment.requireArguments().getString("success_text"))
            val matDia = MaterialDialog(fragment.requireContext()).apply {
                life(hostActivity)
            }.tipView().apply {
                val dialogBinding = DialogTipBinding.bind(this.getCustomView())
                dialogBinding.imageView.load(IconicsDrawable(fragment.requireContext(), GoogleMaterial.Icon.gmd_verified).apply {
                    colorInt = ContextCompat.getColor(fragment.requireContext(), R.color.yellow)
                    sizeDp = 56
                })
                // A state of 1 selects the first message, and any other state selects the second.
                dialogBinding.textView.text = if (authInfosContentModel.state == 1) "实名认证成功" else "认证已提交，等待审核"
                // An empty or missing success_text hides the button, which leaves only the close
                // icon.
                dialogBinding.textViewOk.visibility = if (fragment.requireArguments().getString("success_text").isNullOrEmpty()) View.GONE else View.VISIBLE
                dialogBinding.textViewOk.text = fragment.requireArguments().getString("success_text")
                dialogBinding.textViewOk.setOnClickListener {
                    this.dismiss()
                    nextFragment.navigateUp()
                }
                dialogBinding.imageViewCancel.setOnClickListener {
                    this.dismiss()
                    nextFragment.navigateUp()
                }
            }
            // Runs once the dialog is visible. It clears pendingAction, publishes the new model
            // and replaces this fragment, so the page changes behind the open dialog.
            matDia.setOnShowListener {
                fragment.pendingAction = null
                fragment.activityViewModel.preAuthModel.value = authInfosContentModel
                (hostActivity as BaseImmersionFragmentActivity<*>).replaceFragment(nextFragment)
                if (fragment.requireArguments().getString("success_text").isNullOrEmpty()) {
                    // With no button to press, the dialog dismisses itself 2000 ms later through a
                    // coroutine tied to the host activity.
                    hostActivity.lifeLaunch {
                        withContext(Dispatchers.IO) { delay(2000) }
                        matDia.dismiss()
                    }
                }
            }
            matDia.show()
        }
    }
}
