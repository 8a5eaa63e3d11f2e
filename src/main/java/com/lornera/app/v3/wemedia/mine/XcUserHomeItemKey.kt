package com.lornera.app.v3.wemedia.mine

// Content type for each list item; every item uses the default (null) type.
class XcUserHomeItemKey(private val items:List<Any?>):(Int) -> Any?  {
    /**
     * An index outside items throws IndexOutOfBoundsException before null is returned.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }

}
