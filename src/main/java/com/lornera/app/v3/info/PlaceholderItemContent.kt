/*
 * Renders one placeholder message row, picked by index, inside a lazy list item.
 */
package com.lornera.app.v3.info

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.PlaceholderItemContent(items: List<InfoPlaceholderItem>, index: Int) {
    // Index must lie within items, otherwise this throws.
    val item = items[index]
    BuildInfoItem(item)
}
