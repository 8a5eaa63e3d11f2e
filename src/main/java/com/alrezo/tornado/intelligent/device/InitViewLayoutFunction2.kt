/*
 * Maps any host and item type to the constructor's layout.
 */
package com.alrezo.tornado.intelligent.device

internal class InitViewLayoutFunction2(val layout:Int): (Any, Int) ->Int {
    override fun invoke(host: Any, itemType: Int)=layout
}
