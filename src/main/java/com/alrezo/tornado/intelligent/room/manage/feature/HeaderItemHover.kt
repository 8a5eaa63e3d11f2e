/*
 * Observable list item for BRV's ItemHover support; itemHover defaults to true, so instances hover
 * unless cleared.
 */
package com.alrezo.tornado.intelligent.room.manage.feature

import androidx.databinding.BaseObservable
import com.drake.brv.item.ItemHover

data class HeaderItemHover(
    override var itemHover: Boolean = true,
    var complete: Boolean = false
) : BaseObservable(), ItemHover
