/*
 * Submits a withdrawal request with only the chosen payType and no amount, so the view model
 * decides the total. A loading dialog is shown while the suspend call runs. A failure's message is
 * toasted. A success shows a confirmation dialog that cannot be dismissed and posts a
 * REFRESHTHECASH event.
 */
package com.alrezo.tornado.ui.main.mine.seller.accountblance

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog
import com.lornera.myktx.positivePrimaryButton
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

internal class AgentWithdrawalSubmit(
    private val activity: CashBanlanceActivity
    ) {
    suspend fun submit() {
        activity.loadingDialog.showDialog("正在提交...")
        // This throws if payType is still null when submit is called.
        val result = activity.viewModel.agentWithdrawal(
            payPassword = null,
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
            // The event is posted right after show returns, before the user taps the button.
            EventBus.getDefault().post(FirstEvent("REFRESHTHECASH"))
        }
    }
}
