/*
 * Turns an item-based key function into one that takes a list index.
 */
package com.lornera.app.v3.wemedia.flow

internal class SearchInfoItemKeyAt(
  private val key: (Any) -> Any,
  private val items: List<Any>,
) : (Int) -> Any {
  override fun invoke(index: Int): Any {
    return key.invoke(items[index])
  }
}
