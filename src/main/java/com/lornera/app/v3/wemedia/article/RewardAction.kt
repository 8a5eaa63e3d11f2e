/*
 * Wraps a reward callback and an Int amount into a no-arg function that passes the amount as a
 * Double.
 */
package com.lornera.app.v3.wemedia.article

/**
 * 打赏
 */
private class RewardAction(
    private val doReward: (amount: Double) -> Unit,
    private val amount: Int
) : () -> Unit {
    override fun invoke() {
        invokeReward()
    }

    private fun invokeReward() {
        doReward(amount.toDouble())
    }
}
