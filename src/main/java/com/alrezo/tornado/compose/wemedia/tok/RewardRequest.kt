/*
 * Asks the view model to create a reward order for the current article, then opens a payment
 * dialog for that order. On error the loading state is hidden and the message is toasted. On
 * success it is hidden before the dialog opens, and RewardPayCallbacks hides it again once payment
 * succeeds.
 */
package com.alrezo.tornado.compose.wemedia.tok

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lornera.myktx.getActivity
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.EinsteinRewardModel
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment
import com.alrezo.tornado.utils.ToastUtil

suspend fun rewardRequest(
    viewModel: XcTikViewModel,
    amount: Double,
    article: MutableState<EinsteinContentListModel.ContentBean?>,
    loadingState: LoadingState,
    context: Context
) {
    // A selected article is required, since a null value throws here before any request is made.
    val current = article.value!!
    val result = viewModel.xcReward(
        amount,
        current.detaisKeyID
    )
    result.exceptionOrNull()?.let {
        loadingState.show = false
        ToastUtil.showToast(it.message)
    }
    if (result.isSuccess) {
        // A successful result must hold an EinsteinRewardModel.ContentBean, or this cast throws.
        val model = result.getOrNull() as EinsteinRewardModel.ContentBean
        loadingState.show = false
        // If the context leads to no activity, no dialog is shown and nothing more happens.
        val activity = context.getActivity()
        activity?.let {
            PayDialogFragment.newInstance(
                13,
                model.rewardAmount,
                "",
                model.orderNo,
                false
            ).apply {
                setCallbacks(RewardPayCallbacks(loadingState))
            }.show(it.supportFragmentManager, "PayDialogFragment")
        }
    }
}
