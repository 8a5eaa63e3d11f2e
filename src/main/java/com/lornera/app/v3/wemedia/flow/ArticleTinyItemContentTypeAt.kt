/*
 * Turns an item-based content-type function into an index-based lookup over the captured list.
 */
package com.lornera.app.v3.wemedia.flow

internal class ArticleTinyItemContentTypeAt(
  private val contentType: (Any) -> Any,
  private val items: List<Any>,
) : (Int) -> Any {
  override fun invoke(index: Int): Any {
    return contentType.invoke(items[index])
  }
}
