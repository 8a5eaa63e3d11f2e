/*
 * Supplies a key function that returns null for every item.
 */
package com.lornera.app.v3.wemedia.mine

@JvmName("messageItemNoKey")
internal fun messageItemNoKey(): (Any?) -> Nothing? = { null }
