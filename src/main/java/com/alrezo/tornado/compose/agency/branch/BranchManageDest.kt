/*
 * Memberless serializable singleton; its type alone identifies it wherever it is encoded.
 */
package com.alrezo.tornado.compose.agency.branch

import kotlinx.serialization.Serializable

@Serializable
object BranchManageDest
