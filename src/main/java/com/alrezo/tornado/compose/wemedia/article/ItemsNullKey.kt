/*
 * A stateless singleton that matches the (Any?) -> Any? shape of the per-item functions.
 */
package com.alrezo.tornado.compose.wemedia.article

// 对任意条目都返回 null
object ItemsNullKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
