/*
 * Looks up the item at a list index and returns that item's key.
 */
package com.lornera.app.v3.living

private class VideoFilterItemsKey(
    private val key: (item: BeautyDataItem) -> Any?,
    private val items: List<BeautyDataItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        key.invoke(items[index])

}
