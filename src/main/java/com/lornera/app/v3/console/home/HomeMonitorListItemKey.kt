package com.lornera.app.v3.console.home

class HomeMonitorListItemKey<T : Any>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    /**
     * p1 must lie in 0 until items.size, or the list lookup throws.
     */
    override fun invoke(p1: Int): Any = key.invoke(items[p1])
}
