/*
 * Looks up an item's content type by its index in the captured list.
 */
package com.lornera.app.v3.wemedia.flow

internal class SearchInfoItemContentTypeAt(
  private val contentType: (Any) -> Any,
  private val items: List<Any>,
) : (Int) -> Any {
  override fun invoke(index: Int): Any {
    return contentType.invoke(items[index])
  }
}
