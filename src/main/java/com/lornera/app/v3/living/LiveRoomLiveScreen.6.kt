/*
 * Renders a live-room settings panel where the user picks a video quality level and turns
 * weak-network quality adaptation on or off. Both settings live as LiveData on LiveRoomViewModel:
 * the composable observes them as state and writes each choice straight back, so it keeps no local
 * state. Each write triggers a recomposition that moves the highlight to the new choice. The
 * default viewModel() argument takes the model from the nearest ViewModelStoreOwner, so
 * composables under that same owner see the same settings.
 */
package com.lornera.app.v3.living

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

// Video quality picker: -1 is automatic, 3 is 720p, 2 is 540p, 1 is 360p.
@Composable
fun LiveVideoQuality(model: LiveRoomViewModel = viewModel()) {
    // The context is used only to load the font for the four option labels through
    // getFontPht2RegularSubset.
    val context = LocalContext.current
    // The initial value -1 shows the automatic option as selected until the LiveData emits. Each
    // option checks this value with ==, so a value other than -1, 1, 2 or 3 leaves no option
    // highlighted. For example, with 3 the 720p cell gets a green background and white text, and
    // the other three stay grey with black text.
    val videoQuality by model.configVideoQuality.observeAsState(-1)
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.align(alignment = Alignment.Center).padding(vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The clip and the border use the same 4dp rounded shape, so a selected cell's green
            // background stays inside the outlined corners. The modifier order in each cell puts
            // clickable before background and padding, so the whole padded cell, not just the
            // glyphs, takes the tap.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .border(
                        width = 1.dp,
                        colorResource(R.color.green_v5),
                        RoundedCornerShape(4.dp)
                    ),
                horizontalArrangement = Arrangement.Center
            ) {
                //自动;
                Text(
                    modifier = Modifier
                        .clickable { model.configVideoQuality.value = -1 }
                        .background(if (videoQuality == -1) colorResource(
                            R.color.green_v5) else colorResource(R.color.grey_v2))
                        .padding(horizontal = 15.dp, vertical = 6.dp),
                    text = "自动",
                    color = if (videoQuality == -1) colorResource(
                        com.alrezo.tornado.R.color.white) else colorResource(R.color.black),
                    fontFamily = FontFamily(getFontPht2RegularSubset(context)),
                )
                //720p;
                Text(
                    modifier = Modifier
                        .clickable { model.configVideoQuality.value = 3 }
                        .background(if (videoQuality == 3) colorResource(
                            R.color.green_v5) else colorResource(R.color.grey_v2))
                        .padding(horizontal = 15.dp, vertical = 6.dp),
                    text = "720p",
                    color = if (videoQuality == 3) colorResource(
                        com.alrezo.tornado.R.color.white) else colorResource(R.color.black),
                    fontFamily = FontFamily(getFontPht2RegularSubset(context)),
                )
                //540p;
                Text(
                    modifier = Modifier
                        .clickable { model.configVideoQuality.value = 2 }
                        .background(if (videoQuality == 2) colorResource(
                            R.color.green_v5) else colorResource(R.color.grey_v2))
                        .padding(horizontal = 15.dp, vertical = 6.dp),
                    text = "540p",
                    color = if (videoQuality == 2) colorResource(
                        com.alrezo.tornado.R.color.white) else colorResource(R.color.black),
                    fontFamily = FontFamily(getFontPht2RegularSubset(context)),
                )
                //360p;
                Text(
                    modifier = Modifier
                        .clickable { model.configVideoQuality.value = 1 }
                        .background(if (videoQuality == 1) colorResource(
                            R.color.green_v5) else colorResource(R.color.grey_v2))
                        .padding(horizontal = 15.dp, vertical = 6.dp),
                    text = "360p",
                    color = if (videoQuality == 1) colorResource(
                        com.alrezo.tornado.R.color.white) else colorResource(R.color.black),
                    fontFamily = FontFamily(getFontPht2RegularSubset(context)),
                )
            }
            // The hint (Chinese) tells the user that a higher viewer-side quality looks sharper
            // but uses more data.
            Text(
                modifier = Modifier.padding(bottom = 10.dp),
                text = "设置观众端观看画质，质量越高越清晰，产生的流量也越大。",
                fontSize = 11.sp,
                color = colorResource(R.color.grey_v3),
            )
            // Initial true means the switch appears on before the LiveData has emitted anything.
            val adjustBitrate by model.configAdjustBitrate.observeAsState(initial = true)
            Row(horizontalArrangement = Arrangement.spacedBy(15.dp), verticalAlignment = Alignment.CenterVertically) {
                // The label reads, in Chinese, as adapting quality on a weak network.
                Text(text = "弱网时自适应画质")
                // The elvis fallback turns a null from the LiveData into on. Toggling writes the
                // new Boolean straight into configAdjustBitrate, and the resulting emission
                // recomposes the switch.
                Switch(checked = adjustBitrate ?: true, onCheckedChange = { model.configAdjustBitrate.value = it })
            }
            // The hint says the chosen quality is used on a good network and lowered automatically
            // on a weak one. This composable only stores the flag and the level.
            Text(
                text = "网络良好时使用设置的画质，弱网时自动降低画质。",
                fontSize = 11.sp,
                color = colorResource(R.color.grey_v3),
            )
        }
    }
}
