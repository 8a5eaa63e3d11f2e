/*
 * Turns a per-overview key function into a per-index one by looking the overview up in items.
 */
package com.alrezo.tornado.compose.home

import com.alrezo.tornado.model.api.agri.Overview

internal class OverviewItemKey(private val key: Function1<Overview?, Any>, private val items: List<Overview>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
