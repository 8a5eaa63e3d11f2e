/*
 * Copies the carousel's current position into the item's localSelectIndex on scroll, skipping the
 * first callback.
 */
package com.alrezo.tornado.uiv2.home.commodity.twofloor

import androidx.recyclerview.widget.RecyclerView
import com.leochuan.CarouselLayoutManager
import com.alrezo.tornado.model.bean.v2.twofloor.TwoFloorModel
import kotlin.jvm.internal.Ref

class XcScrollListener(private val item: TwoFloorModel, private val layoutManager: Ref.ObjectRef<CarouselLayoutManager>) : RecyclerView.OnScrollListener() {
    var isFirst = true
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (isFirst) {
            isFirst = false
            return
        }
        // The Ref must hold a layout manager by the second scroll event, or the !! throws.
        item.localSelectIndex = layoutManager.element!!.currentPosition
    }
}
