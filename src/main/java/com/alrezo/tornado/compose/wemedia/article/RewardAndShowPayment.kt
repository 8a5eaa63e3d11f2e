/*
 * Runs the reward-then-pay flow for an article. xcReward is awaited first, and either result hides
 * the loading indicator. On success, its rewardAmount and orderNo feed a PayDialogFragment shown
 * on the context's activity. A successful payment shows loading again and reloads the article with
 * xcContent inside composeScope. The reloaded article then gets its pointLikes padded and is
 * published to viewModel.article. loadingState is the one piece of state toggled across all these
 * steps.
 */
package com.alrezo.tornado.compose.wemedia.article

import android.content.Context
import com.lornera.myktx.getActivity
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.bean.EinsteinPointLike
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment
import com.alrezo.tornado.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun rewardAndShowPayment(
    viewModel: ArticleDetailsViewModel,
    amount: Double,
    loadingState: LoadingState,
    context: Context,
    composeScope: CoroutineScope
) {
    viewModel.xcReward(amount).onFailure {
        loadingState.setShow(false)
        showToast(it.message)
    }.onSuccess {
        it.run {
            loadingState.setShow(false)
            // If no activity can be found from context, no dialog is shown and the flow ends with
            // loading already hidden.
            context.getActivity()?.let { fragmentActivity ->
                val dialog =
                    PayDialogFragment.newInstance(13, rewardAmount, "", orderNo, false)
                dialog.setCallbacks(object : PayDialogFragment.Callbacks {
                    override fun onPaySuccess() {
                        loadingState.setShow(true)
                        // 重新加载文章数据
                        composeScope.launch {
                            viewModel.xcContent().onFailure {
                                showToast(it.message)
                                loadingState.setShow(false)
                            }.onSuccess {
                                it.run {
                                    loadingState.setShow(false)
                                    // 打赏数多于点赞列表时补一个占位项
                                    if (pointLikes == null) {
                                        pointLikes = mutableListOf()
                                    }
                                    // At most one placeholder is added: rewardCount 3 with 2 likes
                                    // gives 3 entries, and rewardCount 5 with 2 likes also gives
                                    // only 3.
                                    if ((rewardCount ?: 0) > (pointLikes?.size
                                            ?: 0)) {
                                        pointLikes?.add(EinsteinPointLike(-1))
                                    }
                                    // Assigning the reloaded object publishes it to
                                    // viewModel.article.
                                    viewModel.article.value = this
                                }
                            }
                        }
                    }

                    override fun onDialogDismiss() {}
                })
                dialog.show(
                    fragmentActivity.supportFragmentManager,
                    "PayDialogFragment"
                )
            }
        }
    }
}
