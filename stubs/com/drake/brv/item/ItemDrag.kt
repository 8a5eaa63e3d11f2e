// Stand-in for BRV, the RecyclerView helper library (com.drake.brv, not served): a model that may be dragged in the
// directions of itemOrientationDrag (ItemTouchHelper flags; 0 = not draggable).
package com.drake.brv.item

interface ItemDrag {
    var itemOrientationDrag: Int
}
