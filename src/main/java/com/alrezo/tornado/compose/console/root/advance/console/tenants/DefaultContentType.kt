/*
 * Content-type function that ignores its argument and always returns null.
 */
package com.alrezo.tornado.compose.console.root.advance.console.tenants

private val DefaultContentType: (Any?) -> Nothing? = { null }
