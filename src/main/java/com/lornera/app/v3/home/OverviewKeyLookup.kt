/*
 * Turns a list index into an item key by applying the supplied key function to the Overview there.
 */
package com.lornera.app.v3.home

import com.lornera.app.http.model.api.agri.Overview

class OverviewKeyLookup(
    private val key: (item: Overview) -> Any,
    private val items: List<Overview>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key.invoke(item)
    }
}
