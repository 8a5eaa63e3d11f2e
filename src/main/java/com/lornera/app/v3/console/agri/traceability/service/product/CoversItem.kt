/*
 * Renders the optional cover-picture section of the product edit form: a headline with a grey
 * optional marker and a four-picture hint, followed by a wrapping row of tiles. The tiles come
 * from the edit view model's coverMedias flow, collected as Compose state, so adding or removing a
 * cover there re-renders the row. Each existing wrapper is drawn by OneCover, and a trailing
 * OneCover(null) acts as the add slot. The traceModel default is resolved from the hosting
 * activity's view model store. If getActivity yields null, that default argument throws
 * IllegalStateException before the section draws.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.lornera.myktx.getActivity
import com.alrezo.tornado.utils.getFontJinBuTi

// Cover picture section: a header, then the chosen cover tiles in a flow row, plus an empty
// tile for adding more while fewer than four are chosen.
@Composable
internal fun CoversItem(
    modifier: Modifier = Modifier,
    model: TraceProductEditViewModel = viewModel(),
    traceModel: TraceProductViewModel = viewModel(
        viewModelStoreOwner = LocalContext.current.getActivity()
            ?: throw IllegalStateException("Current context is not a viewModelStoreOwner.")
    )
) {
    // The context is needed to load the font for the styled span below.
    val context = LocalContext.current

    // These values are not read in the code here.
    val updateScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Until the flow emits, the list starts empty, so the section first draws with only the add
    // tile.
    val coversItemList by model.coverMedias.collectAsState(initial = listOf())

    // This Column stacks the header above the tile row.
    Column {
        ListItem(headlineContent = {
            Text(
                buildAnnotatedString {
                    // The title is drawn in the default text color, and the spans after it are
                    // styled separately.
                    append("图片")
                    // This span appends no text, so the red style and font it sets never show.
                    withStyle(style = SpanStyle(color = colorResource(id = com.alrezo.tornado.R.color.red), fontFamily = FontFamily(getFontJinBuTi(context)))) {
                    }

                    // The optional marker is drawn grey after the title, in the same line.
                    withStyle(style = SpanStyle(color = colorResource(id = com.alrezo.tornado.R.color.grey_v4))) {
                        append("（可选）")
                    }
                }, fontSize = 16.sp)
        }, supportingContent = {
            Text(text = "最多4张", color = colorResource(id = com.alrezo.tornado.R.color.grey_v4), fontSize = 12.sp)
        })

        // Tiles wrap onto new lines when the width runs out, with 20dp between tiles both across
        // and down.
        FlowRow(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)) {
            // Each chosen cover gets its own tile, in list order, before the add tile, so the add
            // tile always sits last in the row.
            coversItemList?.forEach { localMediaWrapper ->
                OneCover(localMediaWrapper)
            }
            // The add tile shows only while fewer than four covers are chosen, matching the "最多4张"
            // limit above; at four or more no empty tile is added.
            coversItemList?.takeIf { it.size < 4 }?.let {
                // Passing null makes OneCover draw the empty dashed slot with an add icon. Tapping
                // that slot calls pickMedia with a null wrapper and the same edit model.
                OneCover(null)
            }
        }

    }
}
