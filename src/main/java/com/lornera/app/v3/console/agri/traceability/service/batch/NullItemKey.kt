/*
 * A key function that returns null for any item.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

val nullItemKey = { _: Any? -> null }
