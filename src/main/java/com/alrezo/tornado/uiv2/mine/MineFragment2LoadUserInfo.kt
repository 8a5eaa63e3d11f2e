/*
 * Fetches the user by token and ends the pull-to-refresh to match the result.
 */
package com.alrezo.tornado.uiv2.mine

import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ToastUtil

suspend fun MineFragment2.loadUserInfo() {
    val result = fengViewModel.getUserInfoByToken()

    result.onFailure {
        // Passing false ends the refresh as failed before the error message is toasted.
        binding.refreshLayout.finishRefresh(false)
        ToastUtil.showToast(it.message)
    }
    result.onSuccess {
        binding.refreshLayout.finishRefresh()
        // Fills the user info only after a successful fetch.
        inflateUserInfo()
    }
}
