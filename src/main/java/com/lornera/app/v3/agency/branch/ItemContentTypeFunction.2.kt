/*
 * Adapts a per-manager content-type lookup to the index-based form by fetching the manager at that
 * index.
 */
package com.lornera.app.v3.agency.branch

import com.alrezo.tornado.model.bean.BranchManager

class ItemContentTypeFunction(
    private val contentType: (BranchManager) -> Any?,
    private val items: List<BranchManager>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
