// Stand-in for BRV, the RecyclerView helper library (com.drake.brv, not served): which sides get a divider.
package com.drake.brv.annotaion

enum class DividerOrientation {
    VERTICAL,
    HORIZONTAL,
    GRID
}
