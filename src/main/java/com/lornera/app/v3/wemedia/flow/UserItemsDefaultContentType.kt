/*
 * Default content type that gives null for every item.
 */
package com.lornera.app.v3.wemedia.flow

object UserItemsDefaultContentType : (Any) -> Nothing? {

    override operator fun invoke(item: Any): Nothing? = null
}
