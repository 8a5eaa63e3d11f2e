/*
 * Turns an (index, item) key function into an index-only key lambda.
 */
package com.lornera.app.v3.wemedia.release

private fun <T> IndexedItemKey(
    key: (Int, T) -> Any,
    items: List<T>
): (Int) -> Any
{
    return { index -> key(index, items[index]) }
}
