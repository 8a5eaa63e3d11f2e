package com.alrezo.tornado.compose.console.root.advance.console.tenants

/** LazyColumn items 的默认 lambda，始终返回 null */
object NoItemKey : (Any?) -> Nothing? {
    /**
     * The argument is ignored, so every item gets a null key and position alone identifies items.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") any: Any?): Nothing? = null
}
