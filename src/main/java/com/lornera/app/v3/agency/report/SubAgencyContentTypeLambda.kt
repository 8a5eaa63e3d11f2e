package com.lornera.app.v3.agency.report

/**
 * Maps a list index to the content type of the item at that index; the index must lie within
 * items.
 */
class SubAgencyContentTypeLambda(
    // content type selector applied to the item at the index
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    return contentType(items[index])
  }
}
