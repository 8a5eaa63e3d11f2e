/*
 * Popup menu built around a vertical list. The constructor inflates menu_pop_recycler_view,
 * attaches the given adapter with a vertical LinearLayoutManager if there is one, then passes the
 * RecyclerView to the caller's block. On layout, the arrow image is placed on the top or bottom
 * edge facing the anchor. It fades in and out as CommonPopupV2 does.
 */
package com.alrezo.tornado.view.popupwindow

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornera.myktx.compatColor
import com.alrezo.tornado.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class CommonRecyclerViewPopMenuV2(
	context: Context,
	val adapter: RecyclerView.Adapter<*>? = null,
	private val initBlock: (RecyclerView.() -> Unit)? = null,
) : BasePopupWindow(context) {

	open val recyclerViewId: Int
		get() = R.id.recyclerView

	init {
		setContentView(createPopupById(R.layout.menu_pop_recycler_view))
		// recyclerViewId is read inside init, so the id must name a RecyclerView in this layout.
		val recyclerView = findViewById<RecyclerView>(recyclerViewId)
		recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
		// Without an adapter no layout manager is set either; initBlock must then supply both for
		// the list to show anything.
		adapter?.let {
			recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
			recyclerView.adapter = adapter
		}
		// Runs last, so whatever it sets replaces the layout manager or adapter chosen above.
		initBlock?.invoke(recyclerView)
		//设置外部透明偏暗色背景
		setBackgroundColor(context.compatColor(R.color.transparency_40))
	}

	override fun onPopupLayout(popupRect: Rect, anchorRect: Rect) {
		super.onPopupLayout(popupRect, anchorRect)
		// 基于popup的rect以及anchor的rect为基础，定制箭头的位置
		val imageViewArrow = contentView.findViewById<ImageView>(R.id.imageViewArrow)!!

		// 测量gravity
		val relativeToAnchorGravity = computeGravity(popupRect, anchorRect)

		// Only vertical gravity is handled here. When the popup sits left or right of the anchor,
		// the arrow keeps whatever visibility and position it had before. Centring uses the same
		// (width − arrow width) shr 1 as CommonPopupV2.
		when (relativeToAnchorGravity and Gravity.VERTICAL_GRAVITY_MASK) {
			Gravity.TOP -> {
				//popup在anchor上方，需要定位到popup底部
				imageViewArrow.isVisible = true
				imageViewArrow.translationX = ((popupRect.width() - imageViewArrow.width) shr 1).toFloat()
				imageViewArrow.translationY = (popupRect.height() - imageViewArrow.height).toFloat()
				imageViewArrow.rotation = 0f
			}
			Gravity.BOTTOM -> {
				//popup在anchor下方，需要定位到popup顶部
				imageViewArrow.isVisible = true
				imageViewArrow.translationX = ((popupRect.width() - imageViewArrow.width) shr 1).toFloat()
				imageViewArrow.translationY = 0f
				imageViewArrow.rotation = 180f
			}
		}
	}

	override fun onCreateShowAnimation(): Animation {
		return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow()
	}

	override fun onCreateDismissAnimation(): Animation {
		return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toShow()
	}
}
