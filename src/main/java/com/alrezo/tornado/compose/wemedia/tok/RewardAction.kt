/*
 * Returns a callback that calls doReward with value converted to Double.
 */
package com.alrezo.tornado.compose.wemedia.tok

/**
 * 打赏功能
 */
fun RewardAction(
    doReward: (Double) -> Unit,
    value: Int
): () -> Unit {
    return {
        doReward(value.toDouble())
    }
}
