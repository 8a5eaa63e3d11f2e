/*
 * Requests a reward order for the current article and, on success, opens a payment dialog for the
 * returned order amount and order number. The loading indicator is hidden in both the failure and
 * success branches.
 */
package com.lornera.app.v3.wemedia.tok

import android.content.Context
import androidx.fragment.app.FragmentActivity

import androidx.compose.runtime.MutableState

import com.lornera.app.v3.helper.LoadingState
import com.lornera.myktx.activity
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun doReward(
    viewModel: XcTikViewModel,
    amount: Double,
    article: MutableState<EinsteinContentListModel.ContentBean?>,
    loadingState: LoadingState,
    context: Context
) {
    // The article must be set before this is called, or this line throws.
    val bean = article.value!!
    viewModel.xcReward(amount, bean.detaisKeyID).onFailure {
        loadingState.show = false
        ToastUtil.showToast(it.message)
    }.onSuccess {
        loadingState.show = false
        // When the context has no activity, no dialog is shown; otherwise that activity must be a
        // FragmentActivity for the cast below.
        context.activity?.also { ac ->
            PayDialogFragment.newInstance(
                13,
                it.rewardAmount,
                "",
                it.orderNo,
                false
            ).apply {
                // The dialog's callbacks receive the same loading state.
                setCallbacks(RewardPayCallbacks(loadingState))
            }.show((ac as FragmentActivity).supportFragmentManager, "PayDialogFragment")
        }
    }
}
