package com.lornera.app.v3.agency.report

/**
 * Maps a list index to the key of the item there; an index outside items throws
 * IndexOutOfBoundsException.
 */
class SubAgencyKeyLambda(
    // key selector applied to the item at the index
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    return key(items[index])
  }
}
