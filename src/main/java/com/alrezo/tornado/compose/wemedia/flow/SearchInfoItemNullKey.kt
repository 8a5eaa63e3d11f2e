/*
 * Always returns null for any argument, including null itself.
 */
package com.alrezo.tornado.compose.wemedia.flow

val SearchInfoItemNullKey: (Any?) -> Nothing? = { null }
