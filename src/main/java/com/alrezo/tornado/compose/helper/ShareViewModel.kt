/*
 * Holds the ShareParam for sharing, which stays null until assigned.
 */
package com.alrezo.tornado.compose.helper

import androidx.lifecycle.ViewModel
import kotlinx.serialization.Serializable

@Serializable
class ShareViewModel(var shareParam: ShareParam? = null) : ViewModel()
