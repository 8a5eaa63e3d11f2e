/*
 * Shows the export dialog for one trace code: a title row with an icon, a heading and a close
 * button, and a body drawn by ShowTraceCodeOutputDialogContent. The dialog creates the coroutine
 * scope, captures the context and holds the two export states, then passes all of them into the
 * body together with the view model and onDismissRequest. The JvmName annotation sets the JVM
 * class name that holds this file's top-level functions, so Java callers use that name instead of
 * one derived from the file name.
 */
@file:JvmName("TraceCodesScreenKt3")

package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.lornera.app.http.model.api.agri.trace.Trace_code
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.activityViewModel
import com.alrezo.tornado.R
import kotlinx.coroutines.launch

/**
 * Default DialogProperties keep back press and outside taps as dismissals, both routed to
 * onDismissRequest; with an empty confirmButton the only actions are the close button and the
 * export controls in the body.
 */
@Composable
fun ShowTraceCodeOutputDialog(
    model: Trace_code,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TraceCodesViewModel = activityViewModel()
) {
    // The context is captured here for the export, which opens the exported file outside
    // composable scope.
    val context = LocalContext.current
    // This scope belongs to the dialog's composition. Calling onDismissRequest can remove the
    // dialog from composition, which cancels any export still running in it.
    val scope = rememberCoroutineScope()

    // Export progress and the QR image choice, shared with the dialog content; they reset each
    // time the dialog is shown again.
    val exporting = remember { mutableStateOf(false) }
    val qrChecked = remember { mutableStateOf(false) }

    // The white rounded background goes on the modifier while the container colour is transparent.
    // The visible surface therefore comes from this background, and its shape must match the shape
    // argument.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(),
        modifier = modifier.background(
            color = colorResource(id = R.color.white),
            shape = RoundedCornerShape(10.dp)
        ),
        shape = RoundedCornerShape(10.dp),
        containerColor = Color.Transparent,
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Loads the heading icon from a remote image address at 26 dp, with 5 dp of space
                // before the text.
                AsyncImage(
                    "https://image2.tracecodes.example/cdn/icon/suyuan-batch.png",
                    Modifier
                        .padding(end = 5.dp)
                        .size(26.dp)
                )
                // At 18 sp the heading stands above the 14 sp body text.
                Text(
                    text = "一物一码 品牌防伪",
                    fontSize = 18.sp,
                )
                // Pushes the close button to the far end of the title row.
                Spacer(modifier = Modifier.weight(1f))
                // The close button does the same thing as tapping outside the dialog.
                IconButton(
                    onClick = { onDismissRequest() }
                ) {
                    // The tint is set to black explicitly, so the icon does not take the dialog's
                    // default content colour.
                    Icon(
                        Icons.Default.Clear,
                        "close",
                        tint = colorResource(id = R.color.black),
                    )
                }
            }
        },
        text = {
            ShowTraceCodeOutputDialogContent(model, scope, viewModel, context, onDismissRequest, exporting, qrChecked)
        },
        confirmButton = {}
    )
}
