package com.alrezo.tornado.uiv2.home.commodity.twofloor

// Resolves the same item layout for every model and position
class XcLayout4(private val layout: Int) : (Any, Int) -> Int {
    /**
     * Both arguments are ignored, so every item shares the one layout id.
     */
    override fun invoke(model: Any, position: Int): Int = layout
}
