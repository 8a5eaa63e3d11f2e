/*
 * Declares a serializable singleton object that carries no properties.
 */
package com.lornera.app.v3.wemedia.mine

import kotlinx.serialization.Serializable

@Serializable
object XcMyCommentDest
