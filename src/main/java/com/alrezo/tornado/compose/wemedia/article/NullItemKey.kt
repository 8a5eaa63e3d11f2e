/*
 * A key function that ignores its item and always returns null.
 */
package com.alrezo.tornado.compose.wemedia.article

val NullItemKey: (item: Any?) -> Nothing? = { null }
