/*
 * A serializable singleton with no fields, so it carries no arguments.
 */
package com.alrezo.tornado.compose.wemedia.mine

import kotlinx.serialization.Serializable

@Serializable
object XcMyMessageDest
