/*
 * Turns a per-item key function into a lookup by index into items.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

fun ReportsScreenItemsDefault2(key: (Any) -> Any?, items: List<Any>): Function1<Int, Any?> = { index: Int -> 
        key(items[index])
      }
