/*
 * Declares a serializable singleton object that carries no properties.
 */
package com.alrezo.tornado.compose.wemedia.release

import kotlinx.serialization.Serializable

@Serializable
object ArticleReleaseDest
