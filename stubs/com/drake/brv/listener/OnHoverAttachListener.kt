// Stand-in for BRV, the RecyclerView helper library (com.drake.brv, not served): told when a hover view is pinned or
// released (callers implement either naming; every method has an empty default).
package com.drake.brv.listener

import android.view.View

interface OnHoverAttachListener {
    fun attachHover(v: View) {}

    fun detachHover(v: View) {}

    fun attach(v: View) {}

    fun detach(v: View) {}
}
