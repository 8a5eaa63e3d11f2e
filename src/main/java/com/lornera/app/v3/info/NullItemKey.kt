/*
 * A key function that returns null for every item.
 */
package com.lornera.app.v3.info

internal val NullItemKey: (Any?) -> Any? = { null }
