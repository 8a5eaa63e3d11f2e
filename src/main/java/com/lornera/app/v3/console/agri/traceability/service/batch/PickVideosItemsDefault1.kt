/*
 * Constant callback that returns null for any item it is given.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

val PickVideosItemsDefault1: Function1<Any, Nothing?> = { null }
