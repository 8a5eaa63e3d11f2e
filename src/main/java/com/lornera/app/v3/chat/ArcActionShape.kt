/*
 * Builds an action outline with an arched top, a half-elliptical end cap and a bottom that curves
 * upward. leftToRight puts the cap on the right, and the else branch mirrors every x about w / 2.
 */
package com.lornera.app.v3.chat

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * 带拱顶的操作区形状：上边为向上凸的二次贝塞尔拱顶，一侧为半圆弧，
 * 底边为向上弯的二次贝塞尔曲线。
 *
 * [leftToRight] 为 true 时半圆弧在右侧，为 false 时在左侧。
 * 拱顶高度由 [arcHeight] 控制。
 */
internal class ArcActionShape(
    private val arcHeight: Float,
    private val leftToRight: Boolean,
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = if (leftToRight) {
            Path().apply {
                val w = size.width
                val h = size.height
                val c = arcHeight
                // The start sits at y = h + c, below the size's bottom edge, and the top arch
                // peaks at y = 0.
                moveTo(0f, h + c)
                lineTo(0f, c)                       // 左边向上到拱顶起点
                // 上边拱顶
                quadraticTo(w / 2f, -c, w, c)
                // 右侧半圆弧
                arcTo(
                    Rect(
                        left = w - h / 2f,
                        top = c,
                        right = w + h / 2f,
                        bottom = h + c / 2f,
                    ),
                    270f, 180f, false,
                )
                // The cap's ellipse is h wide and h - c/2 tall, running from (w, c) to (w, h +
                // c/2); e.g. w 200, h 40, c 10 gives x 180..220, y 10..45.
                quadraticTo(w / 2f, h - c, 0f, h + c)
                close()
            }
        } else {
            Path().apply {
                val w = size.width
                val h = size.height
                val c = arcHeight
                moveTo(w, h + c)
                lineTo(w, c)                        // 右边向上到拱顶起点

                quadraticTo(w / 2f, -c, 0f, c)
                // A -180° sweep from 270° runs counter-clockwise through the left side.
                arcTo(
                    Rect(
                        left = -h / 2f,
                        top = c,
                        right = h / 2f,
                        bottom = h + c / 2f,
                    ),
                    270f, -180f, false,
                )
                quadraticTo(w / 2f, h - c, w, h + c)
                close()
            }
        }
        // layoutDirection and density are not read.
        return Outline.Generic(path)
    }
}
