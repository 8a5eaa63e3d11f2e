/*
 * Submits a withdrawal request with the etxtInputBalance text as the amount and the chosen
 * payType. A loading dialog is shown while the suspend call runs. A failure's message is toasted.
 * A success shows a confirmation dialog and posts REFRESH_XC_CASH, unlike the REFRESHTHECASH tag
 * that the sibling submit classes post.
 */
package com.alrezo.tornado.ui.main.mine.seller.accountblance

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog
import com.lornera.myktx.positivePrimaryButton
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

internal class CashWithdrawalSubmit(
        private val activity: CashBanlanceActivity) {

    suspend fun submit() {
        activity.loadingDialog.showDialog("正在提交...")
        // The amount goes through unparsed, so any text reaches the view model. payType must be
        // non-null or the assertion throws.
        val result = activity.viewModel.cashWithdrawal(
                payPassword = null,
                total = activity.binding.etxtInputBalance.text.toString(),
                paymentMethod = activity.payType!!
        )
        activity.loadingDialog.closeDialog()
        result.exceptionOrNull()?.also {
            ToastUtil.showToast(it.message)
        }
        if (result.isSuccess) {
            val orderNumber = result.getOrNull()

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
            // Subscribers that match on REFRESHTHECASH do not react to this tag.
            EventBus.getDefault().post(FirstEvent("REFRESH_XC_CASH"))
        }
    }
}
