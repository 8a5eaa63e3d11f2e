/*
 * Turns a per-manager key function into an index-based one by looking up the manager first.
 */
package com.lornera.app.v3.agency.branch

import com.alrezo.tornado.model.bean.BranchManager

class ItemKeyFunction(
    private val key: (BranchManager) -> Any,
    private val items: List<BranchManager>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
