/*
 * Turns a per-comment key function into an index-based one; unlike content type, keys are
 * non-null.
 */
package com.lornera.app.v3.wemedia.mine

import com.alrezo.tornado.model.bean.DetailsComment

private class ItemKeyLambda(
    private val key: (item: DetailsComment) -> Any,
    private val items: List<DetailsComment>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
