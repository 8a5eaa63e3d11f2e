package com.lornera.app.v3.console.home

class HomeCasesItemKey<T : Any>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    /**
     * index must lie in 0 until items.size, or the list lookup throws.
     */
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
