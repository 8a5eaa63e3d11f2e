/*
 * Maps a list index to the key function's result for that item.
 */
package com.lornera.app.v3.wemedia.flow

internal class ArticleTinyItemKeyAt(
  private val key: (Any) -> Any,
  private val items: List<Any>,
) : (Int) -> Any {
  override fun invoke(index: Int): Any {
    return key.invoke(items[index])
  }
}
