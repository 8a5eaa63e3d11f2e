/*
 * Key function that ignores its item and always returns null.
 */
package com.lornera.app.v3.chat

private object CartTabItemsNoKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
