/*
 * Describes a rectangle by its left and top offsets plus its width and height, each of which may
 * be null.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

data class Location(
    val height: Int?,
    val left: Int?,
    val top: Int?,
    val width: Int?
):BaseAbsModel()
