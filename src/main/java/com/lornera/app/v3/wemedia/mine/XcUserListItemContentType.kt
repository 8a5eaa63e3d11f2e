/*
 * Turns a per-item content-type function into the index-based form by looking up items at each
 * position.
 */
package com.lornera.app.v3.wemedia.mine

import com.alrezo.tornado.model.bean.AttentionModel
import kotlin.jvm.functions.Function1

class XcUserListItemContentType(
    val contentType: Function1<Any?, Any?>,
    private val items: List<AttentionModel>,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return contentType.invoke(items[p1])
    }

}
