// Stand-in for OnItemPositionChangedListener of WheelView (com.zyyoona7.wheel, not served).
package com.zyyoona7.wheel.listener

import com.zyyoona7.wheel.WheelView

/** Told each time the item under the wheel's centre changes while it turns. */
interface OnItemPositionChangedListener {
    fun onItemChanged(wheelView: WheelView, oldPosition: Int, newPosition: Int)
}
