package com.lornera.app.v3.wemedia.mine

// Default content type: every item gets none.
private object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
