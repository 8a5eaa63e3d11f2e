/*
 * Draws a 32 dp rank badge for a list position. Indices below 10 get a rounded, outlined box
 * showing index + 1, and one brush paints both the border and the number. Index 10 and above get
 * an empty spacer of the same size, so rows stay aligned. The class is itself a composable lambda,
 * so an instance can be passed wherever a `@Composable () -> Unit` is expected.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontDouyinSansSlim
import com.riadmahi.alvedex.AlveDex

class TraceRecordIndexContent(private val index: Int,
                              private val context: Context): @Composable () -> Unit{
    @Composable
    override fun invoke() {
        if (index < 10){
            // Index 0 gets a blue, green, orange, red sweep that ends on blue again, so the
            // sweep's start and end meet without a hard edge. Indices 1 and 2 each alternate two
            // colors. Indices 3 to 9 get flat grey through a two-stop linear gradient of a single
            // color.
            val brush = when (index) {
                0 -> Brush.sweepGradient(listOf(colorResource(id = R.color.carbon_blue_500), colorResource(id = R.color.carbon_green_500),
                    colorResource(id = R.color.carbon_orange_500), colorResource(id = R.color.carbon_red_500),
                    colorResource(id = R.color.carbon_blue_500)))
                1 -> Brush.sweepGradient(listOf(colorResource(id = R.color.carbon_orange_500), colorResource(id = R.color.carbon_red_500),
                    colorResource(id = R.color.carbon_orange_500), colorResource(id = R.color.carbon_red_500)))
                2 -> Brush.sweepGradient(listOf(colorResource(id = R.color.carbon_blue_500), colorResource(id = R.color.carbon_green_500),
                    colorResource(id = R.color.carbon_blue_500), colorResource(id = R.color.carbon_green_500)))
                else -> Brush.linearGradient(listOf(colorResource(id = R.color.grey_v4), colorResource(id = R.color.grey_v4)))
            }

            Box(modifier = Modifier
                .size(32.dp)
                .border(
                    width = 2.dp,
                    brush = brush,
                    shape = AlveDex.rounded(
                        15.dp
                    )
                ),
                contentAlignment = Alignment.Center
            ){
                // Shows the rank one-based, so index 0 displays "1" and index 9 displays "10".
                Text(
                    text = (index + 1).toString(),
                    fontSize = 18.sp,
                    fontFamily = FontFamily(getFontDouyinSansSlim(context)),
                    style = TextStyle(brush = brush)
                )
            }

        }
        else{
            // Keeps the same 32 dp footprint, so items past the top ten line up with the badged
            // ones.
            Spacer(Modifier.size(32.dp))
        }
    }
}
