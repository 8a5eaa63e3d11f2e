/*
 * Maps a numeric index to the key of the item at that index.
 */
package com.lornera.app.v3.wemedia.release

/**
 * Toping按钮的key被包装进去
 *
 */
class ToppingItemsKey(private val key: (Any) -> Any, private val items: List<Any>) : (Any) -> Any {
    override fun invoke(i: Any): Any = key(items[(i as Number).toInt()])
}
