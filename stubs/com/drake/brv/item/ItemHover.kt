// Stand-in for BRV, the RecyclerView helper library (com.drake.brv, not served): a model that may stay pinned (hover) at the top.
package com.drake.brv.item

interface ItemHover {
    var itemHover: Boolean
}
