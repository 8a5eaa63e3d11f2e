/*
 * Holds a letter and its title as an item whose itemHover defaults to true.
 */
package com.lornera.app.v3.location

import com.drake.brv.item.ItemHover

data class ItemLetter(val letter: String, val letterTitle: String, override var itemHover: Boolean = true) : ItemHover
