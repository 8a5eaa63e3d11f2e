/*
 * Returns the stored layout value for every item and position.
 */
package com.alrezo.tornado.uiv2.monitor.room2

class LayoutTypeProvider2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int {
        return layout
    }
}
