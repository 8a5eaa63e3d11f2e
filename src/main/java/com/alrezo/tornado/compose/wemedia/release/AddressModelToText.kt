/*
 * Maps an address model to display text, falling back to a bracketed label chosen by its type
 * code.
 */
package com.alrezo.tornado.compose.wemedia.release

import com.alrezo.tornado.model.bean.EinsteinContentListModel

object AddressModelToText :
    (EinsteinContentListModel.ContentBean.XcAddressModelsBean) -> CharSequence {
    override fun invoke(it: EinsteinContentListModel.ContentBean.XcAddressModelsBean): CharSequence {
        // Any non-null text wins, even an empty one; with null text, type 1 gives "[图片]" (image)
        // and type 4 gives an empty string.
        return it.text ?: when (it.type) {
            0 -> "[视频]"
            1 -> "[图片]"
            2 -> "[文本]"
            3 -> "[音频]"
            5 -> "[商品]"
            else -> ""
        }
    }
}
