/*
 * Default key function that yields null for every item.
 */
package com.lornera.app.v3.wemedia.article

/**
 * 赞赏金额列表的默认 key：不指定 key
 */
object RewardItemNoKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
