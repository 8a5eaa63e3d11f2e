package com.alrezo.tornado.uiv2.home.commodity.twofloor

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The carousel of the article cards laid out top to bottom: item centers are itemSpace apart, the
 * centered card is full size and the others shrink towards minScale.
 */
class VerticalCarouselLayoutManager(itemSpace: Int, private val minScale: Float = 0.8f) :
    RecyclerView.LayoutManager() {
    /**
     * At least 1, because the scale fraction divides by it.
     */
    private val itemSpace = itemSpace.coerceAtLeast(1)
    /**
     * Scroll position in pixels: 0 centers item 0, and n × itemSpace centers item n.
     */
    private var offset = 0f

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    override fun canScrollVertically() = true

    /**
     * The offset that centers the last item; 0 for an empty or one-item list.
     */
    private fun maxOffset() = ((itemCount - 1) * itemSpace).coerceAtLeast(0).toFloat()

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) return
        // Clamped again because itemCount may have shrunk since the last scroll.
        offset = offset.coerceIn(0f, maxOffset())
        for (i in 0 until itemCount) {
            val y = i * itemSpace - offset
            // Skips items whose center is more than a full height from the middle.
            if (abs(y) > height) continue
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            val left = (width - w) / 2
            val top = (height - h) / 2 + y.roundToInt()
            layoutDecorated(view, left, top, left + w, top + h)
            // Example: itemSpace 300 and y 150 give fraction 0.5, and with minScale 0.8 a scale of
            // 0.9.
            val fraction = (abs(y) / itemSpace).coerceAtMost(1f)
            val scale = 1f - (1f - minScale) * fraction
            view.scaleX = scale
            view.scaleY = scale
            // Nearer cards draw above farther ones.
            view.z = 1f - fraction
        }
        // Recycles views that the detach above scrapped and this pass did not add back.
        recycler.scrapList.toList().forEach { recycler.recycleView(it.itemView) }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val target = (offset + dy).coerceIn(0f, maxOffset())
        // Returns the distance actually moved, so scrolling stops at either end.
        val consumed = (target - offset).roundToInt()
        offset = target
        onLayoutChildren(recycler, state)
        return consumed
    }

    override fun scrollToPosition(position: Int) {
        // Not clamped here; onLayoutChildren clamps it.
        offset = position * itemSpace.toFloat()
        requestLayout()
    }
}
