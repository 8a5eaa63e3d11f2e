/*
 * Renders a narrow, right-aligned, two-line column for one ScanList entry. The first line is the
 * scan count in bold green, followed by an unstyled suffix. The second line is the local
 * percentage as grey text. The object is a composable lambda that a caller invokes like any
 * `@Composable () -> Unit`.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.http.model.api.agri.trace.ScanList
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontDouyinSansSlim

class TraceRecordPercentColumn(private val list: ScanList,
                               private val context: Context
): @Composable () -> Unit{
    @Composable
    override fun invoke() {
        Column(modifier = Modifier.width(40.dp),
            verticalArrangement = Arrangement.spacedBy(3.dp),
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(
                        color = colorResource(id = R.color.green_v5),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(getFontDouyinSansSlim(context))
                    )
                    ){
                        append(list.count.toString())
                    }
                    append(" 次")
                }
            )

            // localPercentage must be non-null here, or `!!` throws a NullPointerException. It is
            // treated as a fraction and scaled by 100, so 0.257 becomes 25.7.
            val percent = list.localPercentage!! * 100

            // If the truncated value equals 100, it prints without decimals, and since toInt
            // truncates, 100.4 also shows "100%". Otherwise it gets one decimal, so 25.7 shows
            // "25.7%" and 0 shows "0.0%". String.format uses the default locale, so the decimal
            // separator may be a comma.
            val percentStr = if ((percent).toInt() == 100) "${(percent).toInt()}%" else String.format("%.1f", percent) + "%"
            Text(
                text = percentStr,
                color = colorResource(id = R.color.carbon_grey_600),
                fontSize = 12.sp,
                textAlign = TextAlign.End
            )
        }
    }
}
