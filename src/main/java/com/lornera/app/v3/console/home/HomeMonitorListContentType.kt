package com.lornera.app.v3.console.home

class HomeMonitorListContentType<T : Any>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * index must lie within items; a null result is passed through unchanged.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
