/*
 * Holds a page's share and copy switches, all off by default.
 */
package com.alrezo.tornado.web

data class H5Config(
    val canSharePage: Boolean = false,
    val sharePage: String = "",
    val canCopy: Boolean = false
)
