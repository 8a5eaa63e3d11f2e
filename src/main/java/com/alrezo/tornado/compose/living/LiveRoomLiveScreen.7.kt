/*
 * Draws a video quality picker and a weak-network switch bound to two LiveData fields of
 * LiveRoomViewModel. Taps write straight into that LiveData, and the observeAsState reads
 * recompose this panel, so the highlight always follows the stored value. Any other code observing
 * the same fields sees the user's choice. When no model is passed, viewModel() supplies the one
 * scoped to the nearest ViewModelStoreOwner, so screens sharing that owner share these settings.
 */
package com.alrezo.tornado.compose.living

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontPht2RegularSubset

// Video quality settings panel: the resolution choices (-1 = auto, 3 = 720p, 2 = 540p, 1 = 360p),
// the weak-network adaptive switch and their captions.
@Composable
fun LiveVideoQuality(model: LiveRoomViewModel = viewModel()) {
    val context = LocalContext.current
    // Until the LiveData emits, the state reads -1, so the "auto" segment shows as selected on
    // first draw. Each later write triggers recomposition and moves the highlight.
    val quality by model.configVideoQuality.observeAsState(-1)
    Box(
        Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier
                .align(Alignment.Center)
                .padding(0.dp, 20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // Clip and border use the same 4dp shape, so the square segment backgrounds are cut to
            // the rounded outline instead of poking past its corners.
            Row(
                Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .border(1.dp, colorResource(R.color.green_v5), RoundedCornerShape(4.dp)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Each segment follows one pattern: clicking assigns its code to the LiveData. The
                // segment whose code equals the observed value gets a green background and white
                // text, and the rest get grey with black. For example, if quality is 2, only 540p
                // is green. Because clickable and background come before padding, the padded area
                // is both tinted and tappable.
                Text(
                    text = "自动",
                    modifier = Modifier
                        .clickable { model.configVideoQuality.value = -1 }
                        .background(color = colorResource(if (quality == -1) R.color.green_v5 else R.color.grey_v2))
                        .padding(horizontal = 15.dp, vertical = 6.dp),
                    color = colorResource(if (quality == -1) R.color.white else R.color.black),
                    fontFamily = FontFamily(getFontPht2RegularSubset(context)),
                )
                Text(
                    text = "720p",
                    modifier = Modifier
                        .clickable { model.configVideoQuality.value = 3 }
                        .background(color = colorResource(if (quality == 3) R.color.green_v5 else R.color.grey_v2))
                        .padding(horizontal = 15.dp, vertical = 6.dp),
                    color = colorResource(if (quality == 3) R.color.white else R.color.black),
                    fontFamily = FontFamily(getFontPht2RegularSubset(context))
                )
                Text(
                    text = "540p",
                    modifier = Modifier
                        .clickable { model.configVideoQuality.value = 2 }
                        .background(color = colorResource(if (quality == 2) R.color.green_v5 else R.color.grey_v2))
                        .padding(horizontal = 15.dp, vertical = 6.dp),
                    color = colorResource(if (quality == 2) R.color.white else R.color.black),
                    fontFamily = FontFamily(getFontPht2RegularSubset(context))
                )
                Text(
                    text = "360p",
                    modifier = Modifier
                        .clickable { model.configVideoQuality.value = 1 }
                        .background(color = colorResource(if (quality == 1) R.color.green_v5 else R.color.grey_v2))
                        .padding(horizontal = 15.dp, vertical = 6.dp),
                    color = colorResource(if (quality == 1) R.color.white else R.color.black),
                    fontFamily = FontFamily(getFontPht2RegularSubset(context))
                )
            }
            // The 10dp bottom padding adds to the column's 10dp spacing, so the quality group sits
            // farther from the switch row than the items inside each group.
            Text(
                text = "设置观众端观看画质，质量越高越清晰，产生的流量也越大。",
                modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 10.dp),
                color = colorResource(R.color.grey_v3),
                fontSize = 11.sp,
            )

            // The switch reads as on until this LiveData emits, and the elvis fallback below also
            // maps a null value to on.
            val adjustBitrate by model.configAdjustBitrate.observeAsState(true)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                Text(
                    text = "弱网时自适应画质"
                )
                // The Switch is controlled. A toggle only writes the new state into the LiveData,
                // and the knob moves when the observed value recomposes this row.
                Switch(
                    checked = adjustBitrate ?: true,
                    onCheckedChange = { model.configAdjustBitrate.value = it }
                )
            }
            // This caption sits under the switch and explains the two modes: the chosen quality is
            // used on a good network and is lowered automatically on a weak one.
            Text(
                text = "网络良好时使用设置的画质，弱网时自动降低画质。",
                color = colorResource(R.color.grey_v3),
                fontSize = 11.sp,
            )
        }
    }
}
