/*
 * A single shared function that ignores its argument and always returns null.
 */
package com.lornera.app.v3.wemedia.release

/**
 * Topping列表条目的默认值，始终返回null
 *
 */
object ToppingItemsKeyNull : (Any?) -> Any? {
    override fun invoke(_i: Any?): Any? = null
}
