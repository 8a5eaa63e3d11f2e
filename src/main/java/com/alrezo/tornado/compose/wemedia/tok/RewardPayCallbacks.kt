package com.alrezo.tornado.compose.wemedia.tok

import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment
import com.alrezo.tornado.utils.ToastUtil

/**
 * Pay-dialog callbacks for a reward order; the shared loading state is the only thing they touch.
 */
class RewardPayCallbacks(private val loadingState: LoadingState) : PayDialogFragment.Callbacks {
    override fun onPaySuccess() {
        // Success sets show to false, like every other path that touches loadingState.
        loadingState.show = false
        ToastUtil.showToast("打赏成功")
    }

    override fun onDialogDismiss() {

    }
}
