package com.lornera.app.v3.living

// Default content type for list items: none.
fun Any?.toNullItemKey(): Nothing? = null
