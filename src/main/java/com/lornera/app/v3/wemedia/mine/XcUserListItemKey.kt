/*
 * Turns a per-item key function into index-based lookup, mapping each position to
 * key(items[position]).
 */
package com.lornera.app.v3.wemedia.mine

import com.alrezo.tornado.model.bean.AttentionModel
import kotlin.jvm.functions.Function1

class XcUserListItemKey(
    val key: Function1<Any, Any?>, val items: List<AttentionModel>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return key.invoke(items[p1])
    }
}
