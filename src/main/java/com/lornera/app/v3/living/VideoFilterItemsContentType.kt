/*
 * Maps a list index to its item, then returns that item's content type.
 */
package com.lornera.app.v3.living

private class VideoFilterItemsContentType(
    private val contentType: (item: BeautyDataItem) -> Any?,
    private val items: List<BeautyDataItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType.invoke(items[index])

}
