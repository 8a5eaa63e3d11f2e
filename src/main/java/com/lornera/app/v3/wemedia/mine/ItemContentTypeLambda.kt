/*
 * Turns a per-comment content-type function into an index-based one by looking up items[index]
 * first.
 */
package com.lornera.app.v3.wemedia.mine

import com.alrezo.tornado.model.bean.DetailsComment

private class ItemContentTypeLambda(
    private val contentType: (item: DetailsComment) -> Any?,
    private val items: List<DetailsComment>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
