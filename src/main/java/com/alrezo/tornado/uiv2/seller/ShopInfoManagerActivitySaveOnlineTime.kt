/*
 * Saves the shop's online hours behind a loading dialog, then toasts the error or updates the tip
 * text.
 */
package com.alrezo.tornado.uiv2.seller

import android.text.TextUtils
import com.alrezo.tornado.utils.ToastUtil

suspend fun ShopInfoManagerActivity.saveOnlineTime(onlineString: String?, onlineDiyString: String?) {
    loadingDialog.showDialog()
    val result = viewModel.editShopOnlineTime(
            onlineString = onlineString,
            onlineDiyString = onlineDiyString
    )
    loadingDialog.closeDialog()
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    result.onSuccess {
        ToastUtil.showToast("修改成功")
        // A custom string wins when it is non-null and non-empty; otherwise a line break goes
        // before every "(", so "9:00-21:00(daily)" shows as "9:00-21:00" over "(daily)".
        if (!TextUtils.isEmpty(onlineDiyString)) {
            binding.textViewOnlineTimeTip.text = onlineDiyString
        } else {
            binding.textViewOnlineTimeTip.text = onlineString!!.replace("(", "\n(")
        }
    }
}
