/*
 * Builds two Compose panels for a live room, both backed by LiveRoomViewModel state.
 * LiveBeautyFilter shows a three-way style selector bound directly to configBeautyStyle, plus
 * three sliders for the beauty, whitening and ruddy levels. Each slider keeps its own remembered
 * value while dragged and writes it back to the view model only when the drag finishes.
 * LiveInterceptWidget shows a rounded pill with the count of pending voice-connect requests,
 * expanding and fading in when the count is positive and collapsing when it is zero. Both get the
 * view model from viewModel() by default, so calls under the same owner share one instance.
 */
package com.lornera.app.v3.living

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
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
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontPht2RegularSubset

/**
 * Reads the style through observeAsState, so the selector recomposes whenever configBeautyStyle
 * changes. The three levels are read only once, via .value, when each slider's state is first
 * remembered. Later changes to those LiveData values made elsewhere therefore do not move a slider
 * that is already shown.
 */
@Composable
fun LiveBeautyFilter(
    model: LiveRoomViewModel = viewModel()
) {

    val context = LocalContext.current
    // Until the LiveData holds a value, 0 is used, so the first segment appears selected.
    val beatyStyle by model.configBeautyStyle.observeAsState(0)


    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {

        // The rows are stacked 10dp apart inside 20dp of padding, and the column is centred within
        // the full-width box.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "美颜算法")
                // This is a segmented control: the outer row draws a 4dp rounded green border and
                // clips its children to the same shape, so the segment backgrounds cannot spill
                // past the rounded corners.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .border(1.dp, colorResource(id = R.color.green_v5), RoundedCornerShape(4.dp)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each segment writes its index (0, 1 or 2) straight into configBeautyStyle on
                    // click. The observed value then gives the matching segment a green background
                    // with white text and the others grey with black. For example, with style 1
                    // only the middle segment is green. Because clickable comes before padding,
                    // the whole padded area is tappable.
                    Text(
                        text = "光滑",
                        modifier = Modifier
                            .clickable {
                                model.configBeautyStyle.value = 0
                            }
                            .background(
                                color = colorResource(
                                    id = if (beatyStyle == 0)
                                        R.color.green_v5
                                    else R.color.grey_v2
                                )
                            )
                            .padding(vertical = 6.dp, horizontal = 15.dp),
                        color = colorResource(
                            id = if (beatyStyle == 0)
                                com.alrezo.tornado.R.color.white
                            else R.color.black
                        ),
                        fontFamily = FontFamily(getFontPht2RegularSubset(context))
                    )
                    // Follows the same pattern as the first segment, with index 1.
                    Text(
                        text = "自然",
                        modifier = Modifier
                            .clickable {
                                model.configBeautyStyle.value = 1
                            }
                            .background(
                                color = colorResource(
                                    id = if (beatyStyle == 1)
                                        R.color.green_v5
                                    else R.color.grey_v2
                                )
                            )
                            .padding(vertical = 6.dp, horizontal = 15.dp),
                        color = colorResource(
                            id = if (beatyStyle == 1)
                                com.alrezo.tornado.R.color.white
                            else R.color.black
                        ),
                        fontFamily = FontFamily(getFontPht2RegularSubset(context))
                    )
                    // Follows the same pattern, with index 2.
                    Text(
                        text = "朦胧",
                        modifier = Modifier
                            .clickable {
                                model.configBeautyStyle.value = 2
                            }
                            .background(
                                color = colorResource(
                                    id = if (beatyStyle == 2)
                                        R.color.green_v5
                                    else R.color.grey_v2
                                )
                            )
                            .padding(vertical = 6.dp, horizontal = 15.dp),
                        color = colorResource(
                            id = if (beatyStyle == 2)
                                com.alrezo.tornado.R.color.white
                            else R.color.black
                        ),
                        fontFamily = FontFamily(getFontPht2RegularSubset(context))
                    )
                }

            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "美颜等级")
                // Holds the level while the thumb is dragged, so the view model is updated once
                // per gesture, in onValueChangeFinished, rather than on every move. toInt
                // truncates, but with the snapping steps the value is already whole: a thumb
                // snapped at 4f stores 4.
                var beauty by remember {
                    mutableStateOf(model.configBeautyLevel.value)
                }
                // A null level is shown as 0. steps = 7 places seven intermediate stops between
                // the ends, which gives the nine whole levels 0..8.
                Slider(
                    value = beauty?.toFloat() ?: 0f,
                    onValueChange = {
                        beauty = it.toInt()
                    },
                    valueRange = (0f..8f),
                    steps = 7,
                    onValueChangeFinished = {
                        model.configBeautyLevel.value = beauty
                    })
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "美白等级")
                // Uses the same drag-then-commit pattern as the beauty level, for
                // configWhiteningLevel, with the same 0..8 range and null-as-0 display.
                var whitening by remember {
                    mutableStateOf(model.configWhiteningLevel.value)
                }
                Slider(
                    value = whitening?.toFloat() ?: 0f,
                    onValueChange = {
                        whitening = it.toInt()
                    },
                    valueRange = (0f..8f),
                    steps = 7,
                    onValueChangeFinished = {
                        model.configWhiteningLevel.value = whitening
                    })
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "红润等级")
                // Uses the same drag-then-commit pattern again, here committing to
                // configRuddyLevel when the gesture ends.
                var ruddy by remember {
                    mutableStateOf(model.configRuddyLevel.value)
                }
                Slider(
                    value = ruddy?.toFloat() ?: 0f,
                    onValueChange = {
                        ruddy = it.toInt()
                    },
                    valueRange = (0f..8f),
                    steps = 7,
                    onValueChangeFinished = {
                        model.configRuddyLevel.value = ruddy
                    })
            }

        }

    }

}

/**
 * What is drawn depends on voiceConnectRequestCount: the pill appears whenever that count is above
 * zero.
 */
@Composable
fun LiveInterceptWidget(
    hintMessageHidden: MutableState<Boolean>,
    voiceConnectRequestCount: Int,
    model: LiveRoomViewModel = viewModel()
) {

    val hintMessageHide = model.hintMessageHidden.observeAsState(true)
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        modifier = Modifier.padding(10.dp)
    ) {

        // Enter and exit each combine a vertical size change with a fade. Every tween runs for 300
        // ms after a 100 ms delay, so the pill grows in as the count goes from 0 to 1 and
        // collapses when it drops back to 0.
        AnimatedVisibility(
            visible =
            voiceConnectRequestCount > 0,
            enter = expandVertically(
                animationSpec = tween(300, 100)
            ) + fadeIn(
                animationSpec = tween(300, 100)
            ),
            exit = shrinkVertically(
                animationSpec = tween(300, 100)
            ) + fadeOut(
                animationSpec = tween(300, 100)
            )
        ) {

            // The background is applied before the padding, so the translucent dark fill covers
            // the padded area. A 100dp corner radius is larger than half the pill's height, which
            // makes both ends fully round. The count is interpolated into the label, so a count of
            // 3 shows that number inside the text.
            Text(
                text = "000...${voiceConnectRequestCount}位看众请求连麦",
                modifier = Modifier.background(
                    Color(0xCC363636), RoundedCornerShape(100.dp)
                ).padding(vertical = 6.dp, horizontal = 10.dp),
                textAlign = TextAlign.Center,
                fontSize = 11.sp,
                color = Color(0xFFFFFFFF),
                fontFamily = FontFamily(getFontPht2RegularSubset(LocalContext.current))
            )

        }

    }

}
