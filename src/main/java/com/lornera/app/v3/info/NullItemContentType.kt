/*
 * Content-type function that ignores its item and always returns null.
 */
package com.lornera.app.v3.info

object NullItemContentType : (Any?)->Nothing? { override fun invoke(item: Any?): Nothing? = null }
