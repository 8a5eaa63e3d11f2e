/*
 * Declares an argument-free serializable singleton, usable as a route key.
 */
package com.alrezo.tornado.compose.agency.branch

import kotlinx.serialization.Serializable

@Serializable
object BranchApplyDest
