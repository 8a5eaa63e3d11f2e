/*
 * Turns a key function of index and item into an index-only key function by looking up the item.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import com.lornera.app.http.model.api.agri.sys.Company_video

class VideosItemKey(
    val key: (index: Int, item: Company_video) -> Any,
    val items: List<Company_video>,
) : (index: Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
