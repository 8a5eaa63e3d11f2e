/*
 * Draws one valve device entry as a two-row Compose layout. The first row is an ID badge next to
 * the device name. The second row holds a status tag, a bordered two-line label box, a battery
 * chip and a clickable visibility marker. Two state flows on model.localState drive the marker, so
 * the entry recomposes whenever either flow emits a new value. Parent layouts should call
 * YsiotValveItem only for models whose localState is set.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.lornera.app.v3.helper.MeasureUnconstrainedSize
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R

// ── Valve item ────────────────────────────────────────────────────────────────

@Composable
fun YsiotValveItem(
    model: Ysiot_dev_simple,
    viewModel: DeviceUpholdViewModel = viewModel(
        viewModelStoreOwner = LocalContext.current.getActivity()
            ?: error("Current context is not a viewModelStoreOwner.")
    ),
    onClickVisible: () -> Unit
) {
    // The `!!` throws a NullPointerException during composition if localState is null.
    // collectAsState subscribes to the flow, and each emission recomposes this item with the new
    // list.
    val visibilityUsers = model.localState!!.visibilityUsers.collectAsState()
    val tenant = model.localState!!.tenant.collectAsState()
    // Full width, so that both rows start at the same left edge.
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Inside the badge, the Box stacks a Text of four full-width spaces under the bordered
        // Row. The Box is therefore at least as wide as that blank text, and the badge sits
        // left-aligned within it. The lambda ignores the width passed to it and uses only the
        // height.
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The ID badge takes the measured text height
            MeasureUnconstrainedSize({ Text(text = "ID") }) { _, height ->
                CompositionLocalProvider(
                    LocalContentColor provides colorResource(R.color.black_v1),
                    LocalTextStyle provides MaterialTheme.typography.bodyMedium,
                    content = {
                        Box(
                            modifier = Modifier.height(height),
                            contentAlignment = Alignment.CenterStart,
                            content = {
                                Text(text = "　　　　")
                                Row(
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(5.dp))
                                        .border(1.dp, colorResource(R.color.carbon_grey_300), shape = RoundedCornerShape(5.dp)),
                                    verticalAlignment = Alignment.CenterVertically,
                                    content = {
                                        Text(
                                            modifier = Modifier
                                                .background(colorResource(R.color.carbon_grey_200))
                                                .padding(horizontal = 3.dp),
                                            text = "ID",
                                            color = colorResource(R.color.carbon_grey_500)
                                        )
                                        Text(
                                            modifier = Modifier
                                                .widthIn(min = 20.dp)
                                                .padding(horizontal = 2.dp),
                                            text = model.copyId().toString(),
                                            textAlign = TextAlign.Center
                                        )
                                    }
                                )
                            }
                        )
                    }
                )
            }
            // A null devName shows "--", so the row keeps its height and layout.
            Text(
                text = model.info.simple.devName ?: "--",
                fontSize = 16.sp
            )
        }

        // The second row has no spacedBy. The 3dp Spacers between its children set the gaps
        // instead.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Children that set no explicit color inherit black_v1 and bodyMedium from this
            // provider. That applies to the second line of the label box and the visibility
            // marker, and to the text style of every Text here.
            CompositionLocalProvider(
                LocalContentColor provides colorResource(R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium,
                content = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Padding comes after background in the modifier chain, so the padded area
                        // is filled green as well.
                        Text(
                            modifier = Modifier
                                .background(colorResource(R.color.carbon_green_300))
                                .padding(vertical = 1.dp, horizontal = 3.dp),
                            text = "活跃",
                            color = colorResource(R.color.white_v1)
                        )
                        Spacer(modifier = Modifier.width(3.dp))
                        // widthIn(min = 120.dp) keeps the box at least 120dp wide even when both
                        // lines are short. The first line is filled with the border color, so it
                        // reads as a header strip.
                        Column(
                            modifier = Modifier
                                .widthIn(min = 120.dp)
                                .border(1.dp, colorResource(R.color.bright_blue_v1)),
                            verticalArrangement = Arrangement.spacedBy(1.dp),
                            horizontalAlignment = Alignment.Start,
                            content = {
                                Text(
                                    modifier = Modifier
                                        .background(colorResource(R.color.bright_blue_v1))
                                        .padding(horizontal = 3.dp),
                                    text = "示例大棚一区",
                                    color = colorResource(R.color.white_v1)
                                )
                                Text(
                                    modifier = Modifier.padding(horizontal = 3.dp),
                                    text = "张三",
                                    textAlign = TextAlign.Center
                                )
                            }
                        )
                        Spacer(modifier = Modifier.width(3.dp))
                        // The border and the background use the same color, and padding follows
                        // both. The chip is one solid orange block with the icon and text inset by
                        // 1dp and 3dp.
                        Row(
                            modifier = Modifier
                                .border(1.dp, colorResource(R.color.carbon_orange_v1))
                                .background(colorResource(R.color.carbon_orange_v1))
                                .padding(vertical = 1.dp, horizontal = 3.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon is a square whose side is the height handed back for a
                            // "20%" Text. A height of 0.dp or less falls back to 10.dp, so the
                            // icon never collapses to zero size.
                            MeasureUnconstrainedSize({ Text(text = "20%") }) { _, height ->
                                Image(
                                    modifier = Modifier.size(if (height > 0.dp) height else 10.dp),
                                    painter = painterResource(id = R.mipmap.iv_battery_charging),
                                    contentDescription = null,
                                    colorFilter = ColorFilter.tint(colorResource(R.color.white_v1))
                                )
                            }
                            // Separates the icon from the percentage text by the same 3dp used
                            // between the row's items.
                            Spacer(modifier = Modifier.width(3.dp))
                            // This Text has the same content as the one passed to
                            // MeasureUnconstrainedSize above. The icon beside it therefore matches
                            // its line height.
                            Text(text = "20%", color = colorResource(R.color.white_v1))
                        }

                        // Keeps the visibility marker 3dp away from the battery chip.
                        Spacer(modifier = Modifier.width(3.dp))
                        // The escaped glyph shows only when some user in visibilityUsers has the
                        // tenant's userId. For example, users with ids [7, 9] and tenant id 9 show
                        // the glyph, while tenant id 5 shows "—". A null list gives a null `any`,
                        // which fails `== true`, so it shows "—". A null tenant compares against a
                        // null userId. Tapping always calls onClickVisible, whichever symbol is
                        // showing.
                        Text(modifier = Modifier.clickable { onClickVisible() }, text = if (visibilityUsers.value?.any { it.userId == tenant.value?.userId } == true) "\uD83D\uDC41" else "—")
                    }
                }
            )

        }
    }
}
