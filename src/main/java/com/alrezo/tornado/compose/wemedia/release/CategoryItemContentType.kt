package com.alrezo.tornado.compose.wemedia.release

import com.alrezo.tornado.model.bean.xc.XcCategory

class CategoryItemContentType(
    private val items:List<XcCategory>
) : (Int)->Any? {

    // Items share no content type; the element is still read for the index check
    override fun invoke(index: Int): Any? {
        // Reading by index throws on an out-of-range index instead of returning null.
        items[index]
        return null
    }
}
