/*
 * Holds the fixed composable pieces of the trace-code edit screen (back and close icons, the save
 * label, placeholder texts, a search hint row and a pull-to-refresh header), each built once as a
 * val and handed out by a getter. Since every getter returns its stored field, callers always
 * receive the same lambda instance, and only the refresh header takes an input.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

internal object `ComposableSingletons$TraceCodesEditScreenKt` {
    private val lambda2129704081: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
    }

    /**
     * Receives RowScope, so it fits slots that lay their content out in a row; the label reads
     * "Save".
     */
    private val lambda1793979405: @Composable RowScope.() -> Unit = {
        Text("保存")
    }

    private val lambda278750316: @Composable () -> Unit = {
        Text("请输入")
    }

    /**
     * Placeholder asking the user to pick a traceability batch, while the previous one ("Please
     * enter") reads as a free-text prompt.
     */
    private val lambda43936052: @Composable () -> Unit = {
        Text("请选择溯源批次")
    }

    /**
     * Emits nothing, so a slot given this lambda renders empty.
     */
    private val lambda2009774814: @Composable () -> Unit = {
    }

    private val lambda380199353: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_close_24))
    }

    /**
     * The weighted Spacer takes all leftover width, keeping the 18dp grey icon and the "Search"
     * text pinned to the start; lineHeight set equal to the 14sp font size keeps the line box at
     * the font size.
     */
    private val lambda1799219144: @Composable () -> Unit = {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painterResource(R.drawable.ic_outline_search_24), modifier = Modifier.size(18.dp), tint = colorResource(R.color.grey))
            Text(text = "搜索", color = colorResource(R.color.grey), fontSize = 14.sp, textAlign = TextAlign.Center, lineHeight = 14.sp)
            Spacer(modifier = Modifier.weight(1f))
        }
    }

    private val lambda958038061: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_close_24), tint = colorResource(R.color.grey))
    }

    /**
     * Forwards the swipe-refresh state so the classic header can follow pull and refresh progress.
     */
    private val lambda1890568793: @Composable (UltraSwipeRefreshState) -> Unit = { it ->
        ClassicRefreshHeader(it)
    }

    fun `getLambda$_2129704081$app`() = lambda2129704081

    fun `getLambda$1793979405$app`() = lambda1793979405

    fun `getLambda$278750316$app`() = lambda278750316

    fun `getLambda$43936052$app`() = lambda43936052

    fun `getLambda$_2009774814$app`() = lambda2009774814

    fun `getLambda$380199353$app`() = lambda380199353

    fun `getLambda$1799219144$app`() = lambda1799219144

    fun `getLambda$958038061$app`() = lambda958038061

    fun `getLambda$_1890568793$app`() = lambda1890568793
}
