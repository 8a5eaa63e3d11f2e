/*
 * A no-argument callback that passes its fixed Int amount to doReward as a Double.
 */
package com.lornera.app.v3.wemedia.article

class RewardClickAction(
    private val doReward: (Double) -> Unit,
    private val amount: Int
) : () -> Unit {
    override fun invoke() {
        doReward(amount.toDouble())
    }
}
