/*
 * Requests a reward order from the view model for the given price. On success it opens a payment
 * dialog for the returned amount and order number. Either outcome hides the loading indicator
 * first, and a failure shows its message as a toast instead.
 */
package com.alrezo.tornado.compose.wemedia.article

import android.content.Context

import com.lornera.myktx.getActivity
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.ui.base.BaseDialogFragment
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment
import com.alrezo.tornado.utils.ToastUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun rewardArticle(
    model: ArticleDetailsViewModel,
    price: Double,
    loadingState: LoadingState,
    context: Context,
    coroutineScope: CoroutineScope
) {
    model.xcReward(price).onFailure {
        loadingState.show = false
        ToastUtil.showToast(it.message)
    }.onSuccess {
        loadingState.show = false
        context.getActivity()?.apply {
            PayDialogFragment.newInstance(
                13,
                it.rewardAmount,
                "",
                it.orderNo,
                false
            ).apply {
                setCallbacks(object : BaseDialogFragment.Callbacks {
                    override fun onFinishPay(status: Int) {
                        when (status) {
                            0 -> {}
                            1 -> {
                                // Only status 1 does anything: it reloads the article content in
                                // the supplied scope, because the dialog callback is not itself a
                                // suspend context.
                                coroutineScope.launch { model.loadContent() }
                            }

                            2 -> {}
                        }
                    }
                })
            }.show(supportFragmentManager, "PayDialogFragment")
        }

    }
}
