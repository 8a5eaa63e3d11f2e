/*
 * Builds a rectangle outline whose top edge is a quadratic arch; the sides rise to y = arcHeight.
 */
package com.lornera.app.v3.chat

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * 上边为向上凸的拱顶（二次贝塞尔），其余三边为直线的形状。
 *
 * 路径要点：moveTo 左下 → lineTo 左边拱顶起点 → 贝塞尔拱顶到右边 → lineTo 右下 → close。
 */
internal class ArcTopShape(private val arcHeight: Float) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path().apply {
            val w = size.width
            val h = size.height
            moveTo(0f, h)
            lineTo(0f, arcHeight)
            // With control y = -arcHeight, the curve's midpoint is (arcHeight - 2·arcHeight +
            // arcHeight)/4 = 0, e.g. arcHeight 8 puts the corners at y 8 and the apex at 0.
            quadraticTo(w / 2f, -arcHeight, w, arcHeight)
            lineTo(w, h)
            close()
        }
        return Outline.Generic(path)
    }
}
