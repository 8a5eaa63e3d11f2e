/*
 * Pay-dialog callbacks for rewards. A successful payment shows the loading indicator and launches
 * RewardPointsAction in the compose scope, and that action hides the indicator when the reload
 * ends; dismissing the dialog does nothing.
 */
package com.lornera.app.v3.wemedia.article

import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RewardPayCallbacks(
    private val loadingState: LoadingState,
    private val composeScope: CoroutineScope,
    private val articleViewModel: ArticleDetailsViewModel,
) :
    PayDialogFragment.Callbacks {
    override fun onPaySuccess() {
        loadingState.show = true
        composeScope.launch {
            RewardPointsAction(articleViewModel, loadingState).run()
        }
    }

    override fun onDialogDismiss() {}
}
