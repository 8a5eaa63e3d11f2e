/*
 * Returns the stored layout for any item, ignoring both arguments.
 */
package com.alrezo.tornado.uiv2.seller

class ShopManageLayoutType12First(private val layout: Int) :
    (Any, Int) -> Int {
    override fun invoke(o: Any, i: Int): Int = layout
}
