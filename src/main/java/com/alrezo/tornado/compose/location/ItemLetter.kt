/*
 * Letter header row for the city list; itemHover defaults to true, so it hovers as a header.
 */
package com.alrezo.tornado.compose.location

import com.drake.brv.item.ItemHover

data class ItemLetter(val letter: String, val letterTitle: String, override var itemHover: Boolean = true) :
    ItemHover
