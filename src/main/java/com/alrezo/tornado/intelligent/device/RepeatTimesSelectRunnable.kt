/*
 * Selects the repeat-times wheel entry whose item value equals frequency. It then schedules
 * RepeatOtherWheelSelector on the other wheel 400 ms later, passing on the remaining rule parts.
 */
package com.alrezo.tornado.intelligent.device

/**
 *
 * 重复类型选择
 *
 * 周期-几日、几周、几月、几年
 *
 * @property frequency 重复间隔
 * @property fragment  fragment
 * @property endOfMonth 是否最后一天
 * @property dayOfWeek  周几
 * @property nth    第几周
 */
class RepeatTimesSelectRunnable(
    private val frequency: String,
    private val fragment: ParametersEditFragment,
    private val endOfMonth: String,
    private val dayOfWeek: String,
    private val nth: String,
) : Runnable {
    override fun run() {
        //选中“几日、几周、几月、几年”
        val target = frequency.toInt()
        // Matches by item value, not position, and stops at the first match.
        for (i in 0..fragment.binding.wheelViewRepeatTimes.itemCount) {
            if (fragment.binding.wheelViewRepeatTimes.getItem(i) as Int? == target) {
                fragment.binding.wheelViewRepeatTimes.apply {
                    setSelectedPosition(i)
                }
                break
            }
        }
        // Chains the next wheel's selection after this one has been set.
        fragment.binding.wheelViewRepeatOther.postDelayed(
            RepeatOtherWheelSelector(endOfMonth, fragment, dayOfWeek, nth),
            400
        )
    }
}
