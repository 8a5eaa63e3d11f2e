// Stand-in for BRV, the RecyclerView helper library (com.drake.brv, not served): told when a hover view is pinned or released.
package com.drake.brv.listener

import android.view.View

interface OnHoverAttachListener {
    fun attach(v: View)

    fun detach(v: View)
}
