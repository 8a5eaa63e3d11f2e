/*
 * Turns a list index into a content type by applying the supplied function to the Overview at that
 * index.
 */
package com.lornera.app.v3.home

import com.lornera.app.http.model.api.agri.Overview

class OverviewContentTypeLookup(
    private val contentType: (item: Overview) -> Any?,
    private val items: List<Overview>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
