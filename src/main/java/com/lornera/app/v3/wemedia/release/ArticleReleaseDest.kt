/*
 * Declares a field-less singleton that kotlinx.serialization can encode and decode.
 */
package com.lornera.app.v3.wemedia.release

import kotlinx.serialization.Serializable

@Serializable
object ArticleReleaseDest
