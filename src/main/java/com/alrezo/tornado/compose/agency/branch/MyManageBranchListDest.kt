/*
 * Serializable singleton with no properties, so every use shares the one instance.
 */
package com.alrezo.tornado.compose.agency.branch

import kotlinx.serialization.Serializable

@Serializable
object MyManageBranchListDest
