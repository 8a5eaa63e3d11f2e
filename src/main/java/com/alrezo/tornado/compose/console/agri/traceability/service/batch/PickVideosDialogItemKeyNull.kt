/*
 * A key function that gives null for every item.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

object PickVideosDialogItemKeyNull : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
