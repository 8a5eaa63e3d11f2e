/*
 * Renders one valve device as a list item: a first row with a bordered ID badge beside the device
 * name, and a second row with the tenant and visibility users. Tenant and users come from two
 * state flows on the model's local state, so the item recomposes whenever either one emits. Taps
 * on the second row go straight to the caller through onClickVisible.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.lornera.app.http.model.api.agri.device.qoto.Qoto_device
import com.lornera.app.v3.helper.MeasureUnconstrainedSize
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R

@Composable
fun QotoValveItem(
    model: Qoto_device,
    viewModel: DeviceUpholdViewModel = run {
        // The view model is shared with the hosting activity
        val activity = LocalContext.current.getActivity()
            ?: throw IllegalStateException("Current context is not a viewModelStoreOwner.")
        viewModel(viewModelStoreOwner = activity)
    },
    onClickVisible: () -> Unit
) {
    // Precondition: model.localState must be set before this item is composed, because the
    // non-null assertion throws otherwise. collectAsState returns the flow's current value first
    // and then follows later emissions while this composition lives.
    val visibilityUsers by model.localState!!.visibilityUsers.collectAsState()
    val tenant by model.localState!!.tenant.collectAsState()
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // The placeholder text is measured first, and its height is passed to the content, so
            // the badge box below is one line of that text tall.
            MeasureUnconstrainedSize({ Text("\u3000\u3000\u3000\u3000") }) { width, height ->
                CompositionLocalProvider(
                    LocalContentColor provides colorResource(R.color.black_v1),
                    LocalTextStyle provides MaterialTheme.typography.bodyMedium
                ) {
                    // A Box is as wide as its widest child, so the ID slot keeps the placeholder's
                    // width as long as the badge is no wider, and device names then start at the
                    // same x position across items.
                    Box(
                        modifier = Modifier.height(height),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // Placeholder text keeps the box as wide as the measured label
                        Text("\u3000\u3000\u3000\u3000")
                        // Clip and border use the same 5 dp shape, so the grey background of the
                        // ID label is cut to the rounded outline.
                        Row(
                            modifier = Modifier
                                .clip(RoundedCornerShape(5.dp))
                                .border(1.dp, colorResource(R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The ID label forms the badge's grey left half, padded 3 dp on each
                            // side.
                            Text(
                                text = "ID",
                                color = colorResource(R.color.carbon_grey_500),
                                modifier = Modifier
                                    .background(colorResource(R.color.carbon_grey_200))
                                    .padding(horizontal = 3.dp)
                            )
                            // widthIn comes before padding, so the 20 dp minimum includes the 2 dp
                            // side padding and a single-digit ID still gets a 20 dp cell.
                            Text(
                                text = model.copyId().toString(),
                                modifier = Modifier
                                    .widthIn(min = 20.dp)
                                    .padding(horizontal = 2.dp),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
            // The name sits 10 dp right of the ID slot because of the row's spacedBy arrangement.
            Text(model.deviceInfo.name, fontSize = 16.sp)
        }
        // weight(1f) lets the text fill the row's remaining width, so that whole width is the tap
        // target. A null tenant is shown as an empty string, so the text then starts with a space;
        // for example, a null tenant with users 3 reads " 3".
        Row(verticalAlignment = Alignment.CenterVertically) {
            CompositionLocalProvider(
                LocalContentColor provides colorResource(R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium
            ) {
                // Tenant and visible users of this valve; tapping toggles their visibility
                Text(
                    text = "${tenant ?: ""} $visibilityUsers",
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = onClickVisible)
                )
            }
        }
    }
}
