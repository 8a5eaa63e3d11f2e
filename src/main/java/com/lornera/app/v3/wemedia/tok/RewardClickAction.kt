/*
 * Wraps a reward amount as a no-argument action that passes it to doReward as a Double.
 */
package com.lornera.app.v3.wemedia.tok

class RewardClickAction(
    private val doReward: (Double) -> Unit,
    private val amount: Int
) : () -> Unit {
    override fun invoke() = doReward(amount.toDouble())
}
