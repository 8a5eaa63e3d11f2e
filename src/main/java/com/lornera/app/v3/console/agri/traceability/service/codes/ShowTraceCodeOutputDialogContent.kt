/*
 * Renders the export dialog body: a sentence giving the row count, then a bordered panel with the
 * export button and the QR image switch. Both controls read and write holders owned by the dialog
 * through local delegated vars, so a change to either recomposes this body. The button launches
 * exportTraceCodes in the dialog's scope with the same holders, context and close callback. This
 * body never writes exporting itself, so the button and switch stay disabled for as long as that
 * call leaves it true.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.http.model.api.agri.trace.Trace_code
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Content of the trace code output dialog, with its export button and QR image switch.
// The export and QR states belong to the dialog and are shared with it.
@Composable
fun ShowTraceCodeOutputDialogContent(trace_code: Trace_code,scope: CoroutineScope,model:TraceCodesViewModel,context: Context,onClose:()->Unit,exportingState: MutableState<Boolean>,qrCheckedState: MutableState<Boolean>) {
    // The delegated vars read and write the holders directly, so qrChecked = it below updates the
    // dialog's state, not a local copy.
    var exporting by exportingState
    var qrChecked by qrCheckedState

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // packageNum is shown as the row count of the exported table.
        Text("将为您导出含该 ${trace_code.info.packageNum} 行溯源码数据的表格文件，而后您可以自行使用。",
            fontSize = 14.sp,lineHeight = 18.sp)

        // Padding before the border adds space outside it and padding after it adds space inside.
        // Example: the two outer paddings give 15 dp above the border and 5 dp below, and the 10
        // dp inner padding keeps the controls off the outline.
        Column(modifier = Modifier
            .padding(top = 10.dp)
            .padding(vertical = 5.dp)
            .border(
                1.dp, colorResource(R.color.grey_v2),
                RoundedCornerShape(10.dp)
            )
            .padding(horizontal = 10.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // The launch runs on the caller's scope, so the export outlives recomposition;
            // exportTraceCodes receives the states and reports progress through them. The button is disabled while exporting, so a second tap
            // cannot start a parallel export.
            Button(onClick = { scope.launch { exportTraceCodes(model,trace_code,exportingState,qrCheckedState,context,onClose) } }, modifier = Modifier.padding(vertical = 10.dp), enabled = !exporting) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                    // Crossfade keys on exporting, so the spinner and the download icon swap with
                    // a fade instead of a jump.
                    Crossfade(targetState = exporting) { animating ->
                        if (animating) {
                            // The transition is created only inside the exporting branch, so the
                            // rotation runs only while an export is in progress and stops when the
                            // branch leaves composition.
                            val infiniteTransition = rememberInfiniteTransition(label = "")
                            // Goes from 0 to 360 degrees every 1000 ms with linear easing;
                            // infiniteRepeatable restarts from 0 by default, so the spin keeps a
                            // constant speed with no visible jump at the wrap-around.
                            val rotateAnim by infiniteTransition.animateFloat(
                                initialValue = 0F,
                                targetValue = 360F,
                                animationSpec = infiniteRepeatable(animation = tween(1000, easing = LinearEasing)),
                                label = ""
                            )
                            // The box is a 12 dp circle outline; rotating it makes the spinner,
                            // and the 0.7 alpha keeps it the same size as the icon but softer.
                            Box(modifier = Modifier.width(12.dp).aspectRatio(1F).alpha(0.7f).border(1.5.dp, MaterialTheme.colorScheme.primary, CircleShape).rotate(rotateAnim))
                        } else {
                            // Tinted with onPrimary to match the button label on the primary
                            // background; the null content description leaves the label text to
                            // describe the button.
                            Image(painterResource(R.drawable.ic_download),contentDescription = null, colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary),modifier = Modifier.width(12.dp).aspectRatio(1F))
                        }
                    }
                    // The label follows the same exporting flag as the icon, so both change
                    // together.
                    Text(if (exporting) "导出中..." else "导出文件")
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                Text("生成二维码图片", fontSize = 14.sp)
                // Pushes the switch to the far end of the row.
                Spacer(modifier = Modifier.weight(1F))
                // The switch is locked during an export so the QR choice cannot change while an
                // export is running.
                Switch(checked = qrChecked, onCheckedChange = { qrChecked = it }, enabled = !exporting)
            }
        }
    }
}
