/*
 * Submits a withdrawal request whose amount is parsed from etxtInputBalance into a Double, passed
 * with the chosen payType. A loading dialog is shown around the suspend call. A failure's message
 * is toasted. A success shows a confirmation dialog and posts a REFRESHTHECASH event.
 */
package com.alrezo.tornado.ui.main.mine.seller.accountblance

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog
import com.lornera.myktx.positivePrimaryButton
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

internal class BranchWithdrawalSubmit(
    private val activity: CashBanlanceActivity
) {

    suspend fun submit() {
        activity.loadingDialog.showDialog("正在提交...")

        val result = activity.viewModel.branchWithdrawal(
            payPassword = null,
            total = activity.binding.etxtInputBalance.text.toString().toDouble(),
            paymentMethod = activity.payType!!
        )
        activity.loadingDialog.closeDialog()
        result.exceptionOrNull()?.also {
            ToastUtil.showToast(it.message)
        }
        if (result.isSuccess) {
            val orderNumber = result.getOrNull()

            // The dialog can't be cancelled, so leaving it always sets RESULT_OK and finishes the
            // activity.
            val dialog = MaterialDialog(activity).apply {
                cancelable(false)
                cancelOnTouchOutside(false)
                title(text = "提交成功")
                message(text = "订单已提交，请等待平台审核！")
                positivePrimaryButton(onClick = {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                })
            }
            dialog.show()
            EventBus.getDefault().post(FirstEvent("REFRESHTHECASH"))
        }

    }
}
