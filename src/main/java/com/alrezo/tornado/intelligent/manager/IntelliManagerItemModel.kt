/*
 * Describes one row of a manager list: type picks one of the TYPE_ constants and title is
 * required, while subtitle, a drawable-resource icon and an image string are optional and default
 * to null.
 */
package com.alrezo.tornado.intelligent.manager

import androidx.annotation.DrawableRes
import com.alrezo.tornado.model.BaseAbsModel

data class IntelliManagerItemModel(
    val type: Int,
    val title: CharSequence,
    val subtitle: CharSequence? = null,
    @DrawableRes val icon: Int? = null,
    val imageIcon: String? = null
) : BaseAbsModel() {
    /**
     * The row kinds run from 0 to 6: a title kind, then an add kind and a mine kind for each of
     * room, monitor and sensor.
     */
    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_ADD_ROOM = 1
        const val TYPE_MINE_ROOM = 2
        const val TYPE_ADD_MONITOR = 3
        const val TYPE_MINE_MONITOR = 4
        const val TYPE_ADD_SENSOR = 5
        const val TYPE_MINE_SENSOR = 6
    }
}
