/*
 * Content-type lambda: every index yields null; items[index] only bounds-checks.
 */
package com.lornera.app.v3.wemedia.release

private fun <T> IndexedItemContentType(items: List<T>): (Int) -> Any?
{
    return { index -> items[index]; null }
}
