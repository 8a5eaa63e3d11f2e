package com.alrezo.tornado.uiv2.seller.auth

import com.alrezo.tornado.utils.ToastUtil

/**
 * Shows a progress toast, then starts face matching on the fragment.
 */
class ShiMingAuthFaceMatchRunnable(private val fragment: ShiMingAuthFragment) : Runnable {
    override fun run() {
        ToastUtil.showToast("人脸检测中...")
        fragment.faceMatch()
    }
}
