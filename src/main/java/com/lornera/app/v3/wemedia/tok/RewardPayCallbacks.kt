package com.lornera.app.v3.wemedia.tok

import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment
import com.alrezo.tornado.utils.ToastUtil

/**
 * 打赏支付回调
 */
class RewardPayCallbacks(
    private val loadingState: LoadingState
) : PayDialogFragment.Callbacks {
    override fun onPaySuccess() {
        // Clears the loading flag after a successful payment, like every other path.
        loadingState.show = false
        ToastUtil.showToast("打赏成功")
    }

    override fun onDialogDismiss() = Unit
}
