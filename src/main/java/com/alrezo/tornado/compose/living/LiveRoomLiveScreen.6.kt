/*
 * Renders a settings panel that reads and writes beauty-related LiveData fields on
 * LiveRoomViewModel. A row of three tappable labels sets configBeautyStyle to 0, 1 or 2, and the
 * observed value decides which label is highlighted. Three sliders each keep a local whole-number
 * level from 0 to 8, seeded from the model on first composition, and write it back to the model
 * only when a drag or tap ends. With the default argument, viewModel() returns the instance scoped
 * to the current ViewModelStoreOwner, so the panel shares state with other screens using that
 * owner.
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
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontPht2RegularSubset

// Beauty filter panel: the beauty style choices and the three level sliders.
@Composable
fun LiveBeautyFilter(model: LiveRoomViewModel = viewModel()) {
    
    // Needed only because getFontPht2RegularSubset takes a Context to build the font for each
    // style label.
    val context = LocalContext.current
    // Until the LiveData delivers a value, 0 is used, so the first label is highlighted by
    // default; each later change to configBeautyStyle recomposes this panel.
    val currentBeautyStyle by model.configBeautyStyle.observeAsState(0)
    
    Box(Modifier.fillMaxWidth()) {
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
                // Clipping to the same 4dp rounded shape as the border keeps the highlighted chip
                // backgrounds inside the rounded corners.
                Row(
                    Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .border(1.dp, colorResource(R.color.green_v5), RoundedCornerShape(4.dp)),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Modifier order matters here: clickable and background come before padding,
                    // so both the tap target and the colour fill cover the padded chip area.
                    Text(
                        "光滑",
                        modifier = Modifier
                            .clickable {
                                // Writing the LiveData is the only selection step; the highlight
                                // updates when the observed state above recomposes, not from any
                                // local flag.
                                model.configBeautyStyle.value = 0
                            }
                            .background(
                                colorResource(
                                    if (currentBeautyStyle == 0) {
                                        R.color.green_v5
                                    } else {
                                        R.color.grey_v2
                                    }
                                )
                            )
                            .padding(horizontal = 15.dp, vertical = 6.dp),
                        color = colorResource(
                            if (currentBeautyStyle == 0) {
                                R.color.white
                            } else {
                                R.color.black
                            }
                        ),
                        fontFamily = FontFamily(getFontPht2RegularSubset(context))
                    )
                    // Same pattern as the first chip but bound to style value 1; the three chips
                    // differ only in label and number, so a new style needs its own chip with a
                    // distinct number.
                    Text(
                        "自然",
                        modifier = Modifier
                            .clickable {
                                model.configBeautyStyle.value = 1
                            }
                            .background(
                                colorResource(
                                    if (currentBeautyStyle == 1) {
                                        R.color.green_v5
                                    } else {
                                        R.color.grey_v2
                                    }
                                )
                            )
                            .padding(horizontal = 15.dp, vertical = 6.dp),
                        color = colorResource(
                            if (currentBeautyStyle == 1) {
                                R.color.white
                            } else {
                                R.color.black
                            }
                        ),
                        fontFamily = FontFamily(getFontPht2RegularSubset(context))
                    )
                    // Bound to style value 2; any value outside 0 to 2 would leave all three chips
                    // grey.
                    Text(
                        "朦胧",
                        modifier = Modifier
                            .clickable {
                                model.configBeautyStyle.value = 2
                            }
                            .background(
                                colorResource(
                                    if (currentBeautyStyle == 2) {
                                        R.color.green_v5
                                    } else {
                                        R.color.grey_v2
                                    }
                                )
                            )
                            .padding(horizontal = 15.dp, vertical = 6.dp),
                        color = colorResource(
                            if (currentBeautyStyle == 2) {
                                R.color.white
                            } else {
                                R.color.black
                            }
                        ),
                        fontFamily = FontFamily(getFontPht2RegularSubset(context))
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("美颜等级")
                // remember has no key, so the level is read from the model once; later changes to
                // configBeautyLevel from elsewhere do not move this slider while it stays
                // composed.
                var displayLevel by remember {
                    mutableStateOf(model.configBeautyLevel.value)
                }
                // A null model value shows as 0. With range 0 to 8 and 7 steps, the slider snaps
                // to 9 positions, so toInt() yields whole levels, e.g. 5.0 becomes 5. The model is
                // written only in onValueChangeFinished, once per gesture, not on every drag
                // frame.
                Slider(
                    value = displayLevel?.toFloat() ?: 0f,
                    onValueChange = {
                        displayLevel = it.toInt()
                    },
                    valueRange = 0f..8f,
                    steps = 7,
                    onValueChangeFinished = {
                        model.configBeautyLevel.value = displayLevel
                    }
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("美白等级")
                // Each row declares its own displayLevel inside its Row lambda, so the three names
                // do not clash; this one is seeded once from configWhiteningLevel.
                var displayLevel by remember {
                    mutableStateOf(model.configWhiteningLevel.value)
                }
                // Same snapping and write-on-release behaviour as the beauty level slider,
                // targeting configWhiteningLevel.
                Slider(
                    value = displayLevel?.toFloat() ?: 0f,
                    onValueChange = {
                        displayLevel = it.toInt()
                    },
                    valueRange = 0f..8f,
                    steps = 7,
                    onValueChangeFinished = {
                        model.configWhiteningLevel.value = displayLevel
                    }
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("红润等级")
                // Seeded once from configRuddyLevel at first composition, like the other two
                // sliders.
                var displayLevel by remember {
                    mutableStateOf(model.configRuddyLevel.value)
                }
                // Releases write the whole-number level from 0 to 8 into configRuddyLevel;
                // dragging alone changes only the local value.
                Slider(
                    value = displayLevel?.toFloat() ?: 0f,
                    onValueChange = {
                        displayLevel = it.toInt()
                    },
                    valueRange = 0f..8f,
                    steps = 7,
                    onValueChangeFinished = {
                        model.configRuddyLevel.value = displayLevel
                    }
                )
            }
        }
    }
}
