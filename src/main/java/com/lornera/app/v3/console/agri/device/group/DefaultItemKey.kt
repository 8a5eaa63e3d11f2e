/*
 * A key lambda that ignores its argument and always returns null.
 */
package com.lornera.app.v3.console.agri.device.group

val DefaultItemKey: (Any?) -> Nothing? = { null }
