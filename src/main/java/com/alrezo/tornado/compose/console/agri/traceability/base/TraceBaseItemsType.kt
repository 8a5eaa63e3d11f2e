/*
 * Content-type function that returns null for every item, so all items share one type.
 */
package com.alrezo.tornado.compose.console.agri.traceability.base

val TraceBaseItemsType: (item: Any?) -> Any? = { null }
