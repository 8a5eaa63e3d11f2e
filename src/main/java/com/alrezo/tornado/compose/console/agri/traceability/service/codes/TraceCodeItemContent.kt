/*
 * Renders one row of a lazy list of trace codes by treating the element at the given index as a
 * Trace_code. The row shows a title and subtitle, then a scrollable row of two buttons. The first
 * button flips a remembered flag that shows an output dialog, and the dialog's dismiss callback
 * clears the flag. The second button starts WebViewActivity with the item's info url, which is
 * asserted non-null.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.RowWithScroll
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.model.api.agri.trace.Trace_code
import com.alrezo.tornado.web.WebViewActivity

/**
 * The caller must pass an index within items whose element is a Trace_code, because invoke reads
 * by position and casts.
 */
class TraceCodeItemContent(
    private val items: List<*>,
    private val contextInlined: Context
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // A wrong element type throws ClassCastException, and an out-of-range index throws
        // IndexOutOfBoundsException.
        val item = items[index] as Trace_code
        // remember keeps the first value across recompositions, so a later change to item.valid
        // does not update it.
        val isValid = remember {
            mutableStateOf(item.valid == 1)
        }

        Column(
            modifier = Modifier
                .then(with(scope) { Modifier.animateItem() })
                .background(color = colorResource(id = R.color.white))
        ) {
            ListItem(
                headlineContent = traceCodeTitle(item),
                supportingContent = traceCodeSubtitle(item)
            )
            RowWithScroll {
                Box {
                    // Each row has its own state, so opening one row's dialog leaves the others
                    // closed.
                    val showOutputDialog = rememberCommonShowState()
                    if (showOutputDialog.show) {
                        ShowTraceCodeOutputDialog(item, { showOutputDialog.show = false })
                    }

                    OutlinedButton(onClick = { showOutputDialog.show = true }) {
                        Text(text = "查看")
                    }
                }

                //详情
                TextButton(onClick = {
                    contextInlined.startActivity(
                        WebViewActivity.newIntent(
                            contextInlined,
                            item.info.url!!
                        )
                    )
                }) {
                    Text("详情")
                }
            }
        }
    }
}
