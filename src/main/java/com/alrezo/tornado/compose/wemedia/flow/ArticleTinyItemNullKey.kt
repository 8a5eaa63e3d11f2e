/*
 * Key lambda that ignores its argument and always returns null.
 */
package com.alrezo.tornado.compose.wemedia.flow

val ArticleTinyItemNullKey: (Any?) -> Nothing? = { null }
