/*
 * Gives every video row a null content type, so all rows share one type. An out-of-range index
 * still throws.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import com.alrezo.tornado.model.api.agri.sys.Company_video

internal class VideoListItemContentType(
    private val items: List<Company_video>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? =
        items[p1].let { item ->
            null
        }
}
