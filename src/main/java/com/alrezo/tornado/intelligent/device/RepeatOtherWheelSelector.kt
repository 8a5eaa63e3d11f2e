/*
 * Selects the entry of the fragment's repeat-other wheel that fits a repeat rule. It scans the
 * wheel's items as Int values for a target number and selects the first item that matches. The
 * three parameters have the same names as groups of REGEX_REPEAT_RULE. A non-empty endOfMonth
 * takes precedence over dayOfWeek, and dayOfWeek takes precedence over nth. When all three are
 * empty, or no item matches, the selection stays as it was.
 */
package com.alrezo.tornado.intelligent.device

class RepeatOtherWheelSelector(
    private val endOfMonth: String?,
    private val fragment: ParametersEditFragment,
    private val dayOfWeek: String?,
    private val nth: String?
) : Runnable {
    override fun run() {
        // When end of month is set, for example "L", the target item is 4.
        if (!endOfMonth.isNullOrEmpty()) {
            val positions = fragment.binding.wheelViewRepeatOther.itemCount
            var i = 0
            while (i <= positions) {
                // Each item is cast to Int?, and a null item is skipped instead of compared.
                if ((fragment.binding.wheelViewRepeatOther.getItem(i) as Int?).let { if (it == null) false else it == 4 }) {
                    fragment.binding.wheelViewRepeatOther.setSelectedPosition(i)
                    break
                }
                if (i == positions) break
                i++
            }
        } else if (!dayOfWeek.isNullOrEmpty()) {
            // When a weekday is set, nth "L" targets 3, and any other nth targets 2 (for example
            // nth "2" with dayOfWeek "5").
            if (nth == "L") {
                val positions = fragment.binding.wheelViewRepeatOther.itemCount
                var i = 0
                while (i <= positions) {
                    if ((fragment.binding.wheelViewRepeatOther.getItem(i) as Int?).let { if (it == null) false else it == 3 }) {
                        fragment.binding.wheelViewRepeatOther.setSelectedPosition(i)
                        break
                    }
                    if (i == positions) break
                    i++
                }
            } else {
                val positions = fragment.binding.wheelViewRepeatOther.itemCount
                var i = 0
                while (i <= positions) {
                    if ((fragment.binding.wheelViewRepeatOther.getItem(i) as Int?).let { if (it == null) false else it == 2 }) {
                        fragment.binding.wheelViewRepeatOther.setSelectedPosition(i)
                        break
                    }
                    if (i == positions) break
                    i++
                }
            }
        } else if (!nth.isNullOrEmpty()) {
            // Without a weekday, nth "L" targets 4, the same item as end of month, and any other
            // nth targets 2.
            if (nth == "L") {
                val positions = fragment.binding.wheelViewRepeatOther.itemCount
                var i = 0
                while (i <= positions) {
                    if ((fragment.binding.wheelViewRepeatOther.getItem(i) as Int?).let { if (it == null) false else it == 4 }) {
                        fragment.binding.wheelViewRepeatOther.setSelectedPosition(i)
                        break
                    }
                    if (i == positions) break
                    i++
                }
            } else {
                val positions = fragment.binding.wheelViewRepeatOther.itemCount
                var i = 0
                while (i <= positions) {
                    if ((fragment.binding.wheelViewRepeatOther.getItem(i) as Int?).let { if (it == null) false else it == 2 }) {
                        fragment.binding.wheelViewRepeatOther.setSelectedPosition(i)
                        break
                    }
                    if (i == positions) break
                    i++
                }
            }
        }
    }
}
