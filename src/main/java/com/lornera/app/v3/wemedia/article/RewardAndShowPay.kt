/*
 * Creates a reward order for the amount through the view model, then shows a payment dialog for it
 * on the context's activity. The loading flag is cleared whether the request succeeds or fails,
 * and a failure's message is toasted. After payment succeeds, the article is fetched again and
 * written back to viewModel.article, refreshing the like list and reward total.
 */
package com.lornera.app.v3.wemedia.article

import android.content.Context
import com.lornera.app.v3.helper.LoadingState
import com.lornera.myktx.getActivity
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.EinsteinPointLike
import com.alrezo.tornado.model.bean.EinsteinRewardModel
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 先获取赞赏订单信息，然后弹出支付对话框
 */
suspend fun rewardAndShowPay(viewModel: ArticleDetailsViewModel, amount: Double, loadingState: LoadingState, context: Context, composeScope: CoroutineScope) {
    val result = viewModel.xcReward(amount)
    result.exceptionOrNull()?.let {
        loadingState.show = false
        ToastUtil.showToast(it.message)
    }
    if (result.isSuccess) {
        // The success value is cast to the order bean; its rewardAmount and orderNo are what the
        // dialog is built from.
        val data = result.getOrNull() as EinsteinRewardModel.ContentBean
        loadingState.show = false
        // If no activity can be found from the context, the order is still created but no dialog
        // appears.
        getActivity(context)?.let {
            val payDialogFragment = PayDialogFragment.newInstance(13, data.rewardAmount, "", data.orderNo, false)
            payDialogFragment.setCallbacks(object : PayDialogFragment.Callbacks {
                override fun onPaySuccess() {
                    // 提前显示加载等待动画
                    loadingState.show = true

                    // 支付成功后，更新一下点赞列表和赞赏总数
                    composeScope.launch {
                        // The callback is not a suspend function, so the refetch is launched in
                        // composeScope instead.
                        val result = viewModel.xcContent()
                        result.exceptionOrNull()?.let {
                            ToastUtil.showToast(it.message)
                            loadingState.show = false
                        }
                        if (result.isSuccess) {
                            val data = result.getOrNull() as EinsteinContentListModel.ContentBean
                            loadingState.show = false

                            // 刷新一下点赞总数和列表
                            if (data.pointLikes == null) {
                                data.pointLikes = ArrayList()
                            }
                            // At most one EinsteinPointLike(-1) is appended when rewardCount
                            // exceeds the list size: rewardCount 5 with 3 likes gives 4 entries,
                            // while a null rewardCount compares as 0 and adds nothing.
                            if ((data.rewardCount ?: 0) > (data.pointLikes?.size ?: 0)) {
                                data.pointLikes?.add(EinsteinPointLike(-1))
                            }

                            // Replacing the whole article value is the one step that publishes the
                            // refreshed data.
                            viewModel.article.value = data
                        }
                    }
                }

                override fun onDialogDismiss() {}
            })
            payDialogFragment.show(it.supportFragmentManager, "PayDialogFragment")
        }
    }
}
