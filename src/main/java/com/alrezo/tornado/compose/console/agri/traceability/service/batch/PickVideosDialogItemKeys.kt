/*
 * Maps a lazy list index to the key that key gives the item there.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

class PickVideosDialogItemKeys(
    @JvmField val key: (item: Any?) -> Any,
    @JvmField val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(p1: Int): Any = key(items[p1])
}
