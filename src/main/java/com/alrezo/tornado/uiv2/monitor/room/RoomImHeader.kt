/*
 * Chat list header item that hovers unless itemHover is set false.
 */
package com.alrezo.tornado.uiv2.monitor.room

import com.drake.brv.item.ItemHover

data class RoomImHeader(val content: String, override var itemHover: Boolean = true) : ItemHover
