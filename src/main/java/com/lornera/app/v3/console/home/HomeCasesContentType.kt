package com.lornera.app.v3.console.home

class HomeCasesContentType<T : Any>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * p1 must be a valid index into items; a null result is passed through unchanged.
     */
    override fun invoke(p1: Int): Any? = contentType.invoke(items[p1])
}
