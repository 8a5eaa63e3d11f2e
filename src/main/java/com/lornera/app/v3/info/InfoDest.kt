/*
 * Stateless serializable singleton; its type alone identifies it, carrying no fields.
 */
package com.lornera.app.v3.info

import kotlinx.serialization.Serializable

@Serializable
object InfoDest
