/*
 * Requests a reward order for the article from the view model and hides the loading indicator
 * whatever the result. On failure it toasts the error message. On success it opens a payment
 * dialog for the returned amount and order number. The dialog's callbacks reuse the same loading
 * state, coroutine scope and view model.
 */
package com.lornera.app.v3.wemedia.article

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.lornera.app.v3.helper.LoadingState
import com.lornera.myktx.getActivity
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope

/**
 * @param amount 打赏金额
 */
suspend fun rewardArticle(
    articleViewModel: ArticleDetailsViewModel,
    amount: Double,
    loadingState: LoadingState,
    context: Context,
    composeScope: CoroutineScope,
){
    val result = articleViewModel.xcReward(rewardAmount = amount)
    result.exceptionOrNull()?.let {
        loadingState.show = false
        ToastUtil.showToast(it.message)
    }
    result.onSuccess { data ->
        loadingState.show = false
        // No dialog opens when the context does not resolve to an activity, but the loading
        // indicator has already been hidden.
        getActivity(context)?.let {
            PayDialogFragment.newInstance(
                13,
                data.rewardAmount,
                "",
                data.orderNo,
                false
            ).apply {
                callbacks = RewardPayCallbacks(loadingState, composeScope, articleViewModel)
            }.show((it as FragmentActivity).supportFragmentManager, "PayDialogFragment")
        }
    }
}
