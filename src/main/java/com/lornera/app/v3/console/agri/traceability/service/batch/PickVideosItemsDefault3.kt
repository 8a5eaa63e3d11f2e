/*
 * Turns a per-item contentType function into a lookup by index into items.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

fun PickVideosItemsDefault3(contentType: (Any) -> Any?, items: List<Any>): Function1<Int, Any?> = { index: Int -> 
        contentType(items[index])
      }
