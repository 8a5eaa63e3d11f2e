// Stand-in for AlveDex (com.riadmahi.alvedex, a Compose shapes library, not served): rounded(radius) is a shape with
// corners of that radius.
package com.riadmahi.alvedex

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object AlveDex {
    fun rounded(radius: Dp): Shape = RoundedCornerShape(radius)
}
