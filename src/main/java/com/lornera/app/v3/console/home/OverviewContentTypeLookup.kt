/*
 * Turns a per-overview content-type function into an index lookup over a fixed list of overviews.
 */
package com.lornera.app.v3.console.home

import com.lornera.app.http.model.api.agri.Overview

class OverviewContentTypeLookup(
    private val contentType: (Overview) -> Any?,
    private val items: List<Overview>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
