/*
 * Turns a per-overview key function into an index-based key lookup over a fixed list.
 */
package com.lornera.app.v3.console.home

import com.lornera.app.http.model.api.agri.Overview

class OverviewKeyLookup(
    private val key: (Overview) -> Any,
    private val items: List<Overview>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
