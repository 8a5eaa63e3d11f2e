/*
 * Maps a grid index to its amount, then returns the key computed for it.
 */
package com.lornera.app.v3.wemedia.article

/**
 * 按下标取出赞赏金额并计算其 key
 */
class RewardItemKey(private val key: (Any?) -> Any, private val items: List<Int>) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return key(items[p1])
    }
}
