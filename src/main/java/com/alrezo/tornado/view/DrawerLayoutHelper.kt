/*
 * Widens the strip along the left edge from which a DrawerLayout drawer can be dragged open. It
 * reads the left ViewDragHelper by reflection and raises its edge size to a pixel width taken from
 * the screen.
 */
package com.alrezo.tornado.view

import android.annotation.SuppressLint
import android.graphics.Point
import androidx.customview.widget.ViewDragHelper
import androidx.drawerlayout.widget.DrawerLayout
import com.lornera.myktx.getActivity
import kotlin.math.max

/**
 * ## 增大侧边栏,方便拖动DrawerLayout
 */
@SuppressLint("DiscouragedPrivateApi")
fun DrawerLayout.setDrawerLeftEdgeSize(
	displayWidthPercentage: Float = 1F,
	displayWidth: Float = run {
		// The default width is the display width in pixels times the percentage, e.g. 1080 × 0.3 =
		// 324. It is evaluated before runCatching, so a context with no activity throws from the
		// !! rather than being caught.
		val display = Point()
		getActivity(this.context)!!.windowManager.defaultDisplay.getSize(
			display
		);display.x * displayWidthPercentage
	}
) = runCatching {
	val mLeftDraggerField = this.javaClass.getDeclaredField("mLeftDragger")
	mLeftDraggerField.setAccessible(true)
	(mLeftDraggerField.get(this) as ViewDragHelper).let { vdh ->
		val mDefaultEdgeSizeField = vdh.javaClass.getDeclaredField("mDefaultEdgeSize")
		mDefaultEdgeSizeField.setAccessible(true)
		val mEdgeSizeField = vdh.javaClass.getDeclaredField("mEdgeSize")
		mEdgeSizeField.setAccessible(true)
		val mEdgeSize: Int = mEdgeSizeField.getInt(vdh)
		val incrementEdgeSize = displayWidth.toInt()
		// The current and default edge sizes both take the larger of the old size and the
		// requested width, so the edge never shrinks. A missing field or failed cast ends up as a
		// failure Result instead of throwing.
		mEdgeSizeField.setInt(vdh, max(mEdgeSize, incrementEdgeSize))
		mDefaultEdgeSizeField.setInt(vdh, max(mEdgeSize, incrementEdgeSize))
		vdh.setEdgeSize(max(mEdgeSize, incrementEdgeSize))
	}
}
