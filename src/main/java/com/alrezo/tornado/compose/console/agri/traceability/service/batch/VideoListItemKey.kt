/*
 * Turns an (index, video) key function into an index-only one by looking up the video in items.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import com.alrezo.tornado.model.api.agri.sys.Company_video

internal class VideoListItemKey(
    private val key: (Int, Company_video) -> Any,
    private val items: List<Company_video>,
) : (Int) -> Any {
    override fun invoke(p1: Int): Any =
        key.invoke(p1, items[p1])
}
