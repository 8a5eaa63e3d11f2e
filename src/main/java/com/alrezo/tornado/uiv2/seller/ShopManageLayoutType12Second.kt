/*
 * Same layout for every call; the object and index are unused.
 */
package com.alrezo.tornado.uiv2.seller

class ShopManageLayoutType12Second(private val layout: Int) :
    (Any, Int) -> Int {
    override fun invoke(o: Any, i: Int): Int = layout
}
