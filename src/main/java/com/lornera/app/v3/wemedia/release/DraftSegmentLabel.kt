/*
 * Turns a draft segment into preview text: the segment's own text when it has one, otherwise a
 * bracketed placeholder chosen by its type code.
 */
package com.lornera.app.v3.wemedia.release

import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean.XcAddressModelsBean

internal object DraftSegmentLabel: (XcAddressModelsBean) -> CharSequence {

    override fun invoke(segment: XcAddressModelsBean): CharSequence {
        return segment.text ?: when (segment.type) {
            1 -> "[图片]"
            2 -> "[文本]"
            0 -> "[视频]"
            3 -> "[音频]"
            5 -> "[商品]"
            else -> ""
        }
    }
}
