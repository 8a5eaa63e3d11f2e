package com.alrezo.tornado.uiv2.seller.auth

import com.alrezo.tornado.utils.ToastUtil

/**
 * Shows a progress toast, then starts back-side recognition on the fragment.
 */
class ShiMingAuthBackOcrRunnable(private val fragment: ShiMingAuthFragment) : Runnable {
    override fun run() {
        ToastUtil.showToast("正在识别...")
        fragment.ocrBack()
    }
}
