package com.alrezo.tornado.utils

/**
 * Same as [ToastUtil.showToast].
 */
fun showToast(msg: CharSequence?) {
    // Keeps the cancel-previous rule, so only the newest message stays visible.
    ToastUtil.showToast(msg)
}
