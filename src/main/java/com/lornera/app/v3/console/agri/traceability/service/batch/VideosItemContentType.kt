package com.lornera.app.v3.console.agri.traceability.service.batch

import com.lornera.app.http.model.api.agri.sys.Company_video

class VideosItemContentType(
    val items: List<Company_video>,
) : (index: Int) -> Any? {
    /**
     * Reading the item still throws for an out-of-range index, even though null is always
     * returned.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        // No content type is assigned to the items
        return null
    }
}
