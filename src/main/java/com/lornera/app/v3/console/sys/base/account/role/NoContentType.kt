/*
 * Content-type lambda that ignores its item and always returns null.
 */
package com.lornera.app.v3.console.sys.base.account.role

val NoContentType = { e: Any? -> null }
