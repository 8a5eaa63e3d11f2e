/*
 * Payment dialog callbacks that, after a successful payment, show the loading indicator and launch
 * a reload of reward content; dismissing the dialog does nothing.
 */
package com.alrezo.tornado.compose.wemedia.article

import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RewardPayCallbacks(
    private val loadingState: LoadingState,
    private val composeScope: CoroutineScope,
    private val articleViewModel: ArticleDetailsViewModel,
) : PayDialogFragment.Callbacks {
    override fun onPaySuccess() {
        loadingState.show = true
        // fetchRewardContent hides the indicator again on both outcomes.
        composeScope.launch {
            fetchRewardContent(articleViewModel, loadingState)
        }
    }

    override fun onDialogDismiss() {}
}
