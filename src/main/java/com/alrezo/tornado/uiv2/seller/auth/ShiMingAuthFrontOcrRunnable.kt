package com.alrezo.tornado.uiv2.seller.auth

import com.alrezo.tornado.utils.ToastUtil

/**
 * Shows a progress toast, then starts front-side recognition on the fragment.
 */
class ShiMingAuthFrontOcrRunnable(private val fragment: ShiMingAuthFragment) : Runnable {
    override fun run() {
        ToastUtil.showToast("正在识别...")
        fragment.ocrFront()
    }
}
