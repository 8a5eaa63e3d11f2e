/*
 * Key function that returns null for every item, whatever the input.
 */
package com.lornera.app.v3.wemedia.mine

object NoItemKey: (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
