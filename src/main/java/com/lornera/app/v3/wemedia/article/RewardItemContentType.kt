/*
 * Maps a grid index to its amount in items, then to that amount's content type.
 */
package com.lornera.app.v3.wemedia.article

/**
 * 按下标取出赞赏金额并计算其内容类型
 */
class RewardItemContentType(private val contentType: (Any?) -> Any, private val items: List<Int>) :
    (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return contentType(items[p1])
    }
}
