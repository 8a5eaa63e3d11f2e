/*
 * Key function that ignores its argument and returns null for every item, so wrapping it in
 * ItemKeyLambda yields null for each index.
 */
package com.alrezo.tornado.compose.agency.report

object NullItemKey : (Any?) -> Nothing?{
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
