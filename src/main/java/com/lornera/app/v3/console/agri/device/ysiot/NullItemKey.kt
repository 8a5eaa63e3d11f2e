package com.lornera.app.v3.console.agri.device.ysiot

// Default selector for lazy list items: yields no value for any item.
object NullItemKey : Function1<Any?, Any?> {
    /**
     * Any item, including null, maps to null.
     */
    override fun invoke(it: Any?): Any? {
        return null
    }
}
