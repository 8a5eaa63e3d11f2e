// Stand-in for BRV, the RecyclerView helper library (com.drake.brv, not served): a model that may be swiped away in the
// directions of itemOrientationSwipe (ItemTouchHelper flags; 0 = not swipeable).
package com.drake.brv.item

interface ItemSwipe {
    var itemOrientationSwipe: Int
}
