package com.alrezo.tornado.compose.home

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage

/**
 * A collection of singleton Composable lambdas for [HomeSpreadScreen].
 *
 * This object holds the state (the Composable lambda) that can be reused across
 * multiple recompositions to avoid re-allocating them on each recomposition.
 */
object ComposableSingletonsHomeSpreadScreenKt {
    /**
     * A section of the Composable UI for [HomeSpreadScreen].
     */
    @JvmField
    val lambda1: @Composable RowScope.() -> Unit = { Text("取消", color = colorResource(R.color.black_v1)) }

    /**
     * A section of the Composable UI for [HomeSpreadScreen].
     */
    @JvmField
    val lambda2: @Composable RowScope.() -> Unit = { Text("好的", color = colorResource(R.color.black_v1), fontWeight = FontWeight.Bold) }

    /**
     * A section of the Composable UI for [HomeSpreadScreen].
     */
    @JvmField
    val lambda3: @Composable () -> Unit = {
        Text("温馨提示")
    }

    /**
     * A section of the Composable UI for [HomeSpreadScreen].
     */
    @JvmField
    val lambda4: @Composable () -> Unit = {
        Text("即将跳转到微信", fontSize = 15.sp, lineHeight = 20.sp)
    }

    /**
     * A section of the Composable UI for [HomeSpreadScreen].
     */
    @JvmField
    val lambda5: @Composable () -> Unit = {
        AsyncImage(
            model = R.drawable.icon_share_b2,
            modifier = Modifier
                .size(23.dp)
                .padding(1.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.black_v1))
        )
    }

    /**
     * A section of the Composable UI for [HomeSpreadScreen].
     */
    @JvmField
    val lambda6: @Composable () -> Unit = {
        Text("让农业更高效，让农事更轻松", modifier = Modifier.padding(top = 2.dp).basicMarquee(), maxLines = 1)
    }

    /**
     * A section of the Composable UI for [HomeSpreadScreen].
     */
    @JvmField
    val lambda7: @Composable () -> Unit = {
        AsyncImage(
            model = R.drawable.nongjuanfenglogolite, 
            modifier = Modifier.width(50.dp),
            contentScale = ContentScale.FillWidth
        )
    }
}
