/*
 * Collects the fixed composable pieces of the trace-code list screen: the screen entry and the
 * edit-screen navigation destination, toolbar icons, export and download controls, pill-shaped
 * batch and product labels, selection placeholders, clear and preview button labels, and an orange
 * warning text. Each is created once as a val and returned unchanged by its getter, so repeated
 * calls give the identical instance. Only two take input: the refresh header receives the
 * swipe-refresh state and the download control a downloading flag.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

internal object `ComposableSingletons$TraceCodesScreenKt` {
    /**
     * Entry composable that calls the list screen without arguments.
     */
    private val lambda1198391689: @Composable () -> Unit = {
        TraceCodesScreen()
    }

    // Navigation destination: the edit screen reads its arguments from the back stack entry
    private val lambda325112017: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TraceCodeEditScreen(it.toRoute<TraceCodeEditScreenDest>())
    }

    private val lambda170720238: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_add_24))
    }

    private val lambda1210848380: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
    }

    /**
     * Search hint row: the weighted Spacer absorbs leftover width, so the 18dp grey icon and the
     * "Search" text sit at the start.
     */
    private val lambda58104021: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_outline_search_24),
                modifier = Modifier.size(18.dp),
                tint = colorResource(R.color.grey),
            )
            Text(
                text = "搜索",
                color = colorResource(R.color.grey),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp,
            )
            Spacer(modifier = Modifier.weight(1f))
        }
    }

    /**
     * Close icon tinted grey to match the search hint; the later close icon is drawn without a
     * tint argument.
     */
    private val lambda857685574: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_baseline_close_24),
            tint = colorResource(R.color.grey),
        )
    }

    /**
     * Export button content: the "Export" text followed by a 17dp download icon in black_v1, laid
     * out in a nested start-aligned Row.
     */
    private val lambda1451321811: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = "导出")
            Icon(
                painter = painterResource(R.drawable.ic_outline_download_24),
                modifier = Modifier.size(17.dp),
                tint = colorResource(R.color.black_v1),
            )
        }
    }

    /**
     * Pill label reading "Trace batch": border comes before padding in the chain, so the circular
     * 1dp outline is drawn at the outer edge and the text sits 5dp in from the sides and 1dp from
     * top and bottom.
     */
    private val lambda2010220946: @Composable () -> Unit = {
        Text(
            text = "溯源批次",
            modifier =
                Modifier
                    .border(
                        width = 1.dp,
                        shape = CircleShape,
                        color = colorResource(R.color.grey_v2),
                    ).padding(horizontal = 5.dp, vertical = 1.dp),
            fontSize = 12.sp,
        )
    }

    private val lambda1642432175: @Composable () -> Unit = {
        Text("请选择")
    }

    /**
     * Gives the classic header the swipe-refresh state so it can track pull and refresh progress.
     */
    private val lambda53438695: @Composable (UltraSwipeRefreshState) -> Unit = { it ->
        ClassicRefreshHeader(it)
    }

    /**
     * Download control driven by a flag: true shows a spinner, false shows the white download
     * icon; both are 20dp, so switching between them keeps the same size.
     */
    private val lambda634762668: @Composable (Boolean) -> Unit = { downloading ->
        if (downloading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                strokeWidth = 3.dp,
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_outline_download_24),
                modifier = Modifier.size(20.dp),
                tint = colorResource(R.color.white),
            )
        }
    }

    /**
     * Label "Clear selection"; the next lambda holds identical content.
     */
    private val lambda2119097251: @Composable RowScope.() -> Unit = {
        Text("清除选择")
    }

    private val lambda1854578135: @Composable RowScope.() -> Unit = {
        Text("清除选择")
    }

    /**
     * "Preview" label with 15dp horizontal padding that widens the button content beyond the text.
     */
    private val lambda1438379896: @Composable RowScope.() -> Unit = {
        Text(
            text = "预览",
            modifier = Modifier.padding(horizontal = 15.dp),
        )
    }

    private val lambda1592275004: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_close_24))
    }

    /**
     * Pill label reading "Trace product", styled exactly like the batch label.
     */
    private val lambda212648379: @Composable () -> Unit = {
        Text(
            text = "溯源产品",
            modifier =
                Modifier
                    .border(
                        width = 1.dp,
                        shape = CircleShape,
                        color = colorResource(R.color.grey_v2),
                    ).padding(horizontal = 5.dp, vertical = 1.dp),
            fontSize = 12.sp,
        )
    }

    private val lambda798790970: @Composable () -> Unit = {
        Text("请选择")
    }

    /**
     * Orange 13sp warning: once a trace code is visited the system records the visit, and using
     * one code for several items ("one code, many uses") gets the visit data flagged as abnormal
     * and may get the code judged counterfeit; the 5dp bottom padding separates it from what
     * follows.
     */
    private val lambda1052161226: @Composable () -> Unit = {
        Text(
            text = "溯源码一旦被访问，青禾溯源系统将记录访问信息。「一码多用」将造成访问数据被标记为异常，甚至可能被系统判定为仿冒溯源码。",
            modifier = Modifier.padding(bottom = 5.dp),
            color = colorResource(R.color.orange),
            fontSize = 13.sp,
        )
    }

    /**
     * Each getter returns its field unchanged; none builds a new lambda.
     */
    fun `getLambda$_1052161226$app`() = lambda1052161226

    fun `getLambda$_1198391689$app`() = lambda1198391689

    fun `getLambda$325112017$app`() = lambda325112017

    fun `getLambda$1210848380$app`() = lambda1210848380

    fun `getLambda$170720238$app`() = lambda170720238

    fun `getLambda$58104021$app`() = lambda58104021

    fun `getLambda$_857685574$app`() = lambda857685574

    fun `getLambda$2119097251$app`() = lambda2119097251

    fun `getLambda$_798790970$app`() = lambda798790970

    fun `getLambda$_212648379$app`() = lambda212648379

    fun `getLambda$1854578135$app`() = lambda1854578135

    fun `getLambda$1642432175$app`() = lambda1642432175

    fun `getLambda$_2010220946$app`() = lambda2010220946

    fun `getLambda$_53438695$app`() = lambda53438695

    fun `getLambda$_1451321811$app`() = lambda1451321811

    fun `getLambda$_1438379896$app`() = lambda1438379896

    fun `getLambda$1592275004$app`() = lambda1592275004

    fun `getLambda$_634762668$app`() = lambda634762668
}
