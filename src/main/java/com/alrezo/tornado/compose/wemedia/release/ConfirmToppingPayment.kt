/*
 * Requests a paid pinning for the article using the currently selected topping option, then opens
 * a pay dialog for the returned order and amount. The topping state must already hold both an id
 * and a day count. A failed request only shows its message as a toast, and a completed payment
 * sets the payment state's show flag.
 */
package com.alrezo.tornado.compose.wemedia.release

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lornera.myktx.getActivity
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.xc.XcTopping
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment
import com.alrezo.tornado.utils.ToastUtil

private suspend fun confirmToppingPayment(
    article: EinsteinContentListModel.ContentBean,
    viewModel: ArticleReleaseViewModel,
    currentToppingState: MutableState<XcTopping?>,
    context: Context,
    payState: CommonShowState,
) {
    // Either field being null returns silently, so no request is made and no dialog opens.
    if (currentToppingState.value?.topKeyID == null) return
    if (currentToppingState.value?.localDay == null) return

    viewModel.xcPasspay(
        currentToppingState.value?.topKeyID!!,
        currentToppingState.value?.localDay!!,
        article.detaisKeyID
    ).onFailure { e -> ToastUtil.showToast(e.message) }
        .onSuccess { result ->
            PayDialogFragment.newInstance(
                12,
                result.payMoney,
                "",
                result.orderNo,
                false
            ).apply {
                setCallbacks(object : PayDialogFragment.Callbacks {
                    override fun onPaySuccess() {
                        // Only this flag tells the caller's UI that payment went through;
                        // dismissing the dialog changes nothing.
                        payState.show = true
                    }

                    override fun onDialogDismiss() = Unit
                })
            }.show(context.getActivity()?.supportFragmentManager!!, "PayDialogFragment")
        }
}
