/*
 * Starts payment for an article's selected topping. It asks the view model for an order, then
 * opens a pay dialog whose success callback sets the shared payState to shown. Failures only show
 * a toast.
 */
package com.lornera.app.v3.wemedia.release

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.compose.runtime.MutableState
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.myktx.activity
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.xc.XcTopping
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment
import com.alrezo.tornado.utils.ToastUtil

/**
 * 去支付
 */
internal suspend fun confirmToppingPayment(
    article: EinsteinContentListModel.ContentBean,
    viewModel: ArticleReleaseViewModel,
    currentTopping: MutableState<XcTopping?>,
    context: Context,
    payState: CommonShowState
) {
    // Returns without doing anything when no topping is selected or its ID or day is null, so the
    // non-null reads below do not throw.
    if (currentTopping.value?.topKeyID == null) return
    if (currentTopping.value?.localDay == null) return
    viewModel.xcPasspay(
        currentTopping.value!!.topKeyID,
        currentTopping.value!!.localDay,
        article.detaisKeyID
    )
        .onSuccess {
            // The context must resolve to a FragmentActivity, because the dialog is shown with
            // that activity's fragment manager.
            PayDialogFragment.newInstance(12, it.payMoney, "", it.orderNo, false)
                .apply {
                    setCallbacks(PaySuccessCallbacks(payState))
                }.show((context.activity as FragmentActivity).supportFragmentManager, "PayDialogFragment")
        }
        .onFailure { ToastUtil.showToast(it.message) }
}
