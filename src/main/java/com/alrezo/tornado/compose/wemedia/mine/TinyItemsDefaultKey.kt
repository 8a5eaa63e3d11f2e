/*
 * Key function that returns null for any item it is given.
 */
package com.alrezo.tornado.compose.wemedia.mine

internal object TinyItemsDefaultKey : (Any?) -> Any? {

    override fun invoke(p1: Any?) = null

}
