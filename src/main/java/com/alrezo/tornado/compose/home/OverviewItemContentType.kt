/*
 * Turns a per-overview content-type function into the per-index form a lazy list expects, reading
 * the overview from items.
 */
package com.alrezo.tornado.compose.home

import com.alrezo.tornado.model.api.agri.Overview

internal class OverviewItemContentType(private val contentType: Function1<Overview?, Void?>, private val items: List<Overview>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
