/*
 * A content-type lambda that ignores its argument and always returns null.
 */
package com.lornera.app.v3.console.agri.device.group

val DefaultItemContentType: (Any?) -> Nothing? = { null }
