/*
 * A mapping that ignores its argument and always returns null.
 */
package com.alrezo.tornado.compose.wemedia.release

private object GoodsListNullMapping : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
