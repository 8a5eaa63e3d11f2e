/*
 * Submits a withdrawal request through the activity's view model, sending the amount as the raw
 * text of etxtInputBalance together with the chosen payType. A loading dialog covers the suspend
 * call. A failure's message is shown as a toast. A success shows a confirmation dialog and posts a
 * REFRESHTHECASH event.
 */
package com.alrezo.tornado.ui.main.mine.seller.accountblance

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog
import com.lornera.myktx.positivePrimaryButton
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

internal class AddTiXianSubmit(
        private val activity: CashBanlanceActivity) {

    suspend fun submit() {
        activity.loadingDialog.showDialog("正在提交...")
        // payType must be set before submit runs; the non-null assertion throws if it is still
        // null.
        val result = activity.viewModel.addTiXian(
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
                // With both flags off, the dialog can only be left through its button, which
                // returns RESULT_OK and finishes the activity.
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
