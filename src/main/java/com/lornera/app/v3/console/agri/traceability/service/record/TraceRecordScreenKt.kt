/*
 * Draws the map-and-date header of a trace record list. A display-only MapLibre map shows the
 * content from TraceRecordBoxContent, built from the JSON and scan list states. A small app-name
 * label fades in only once the map's camera projection is ready. Below the map, a year wheel and a
 * month wheel are drawn while the top app bar is less than 70% collapsed. The caller owns both
 * wheel states and the camera, so the selected year and month are read from the states it passes
 * in.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import com.lornera.app.http.model.api.agri.trace.ScanList
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.Image
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.defaultCustomStyle
import com.lornera.myktx.simple_yyyy
import com.sd.lib.compose.wheel_picker.FHorizontalWheelPicker
import com.sd.lib.compose.wheel_picker.FWheelPickerState
import com.alrezo.tornado.R
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.maplibre.compose.camera.CameraState
import org.maplibre.compose.map.GestureOptions
import org.maplibre.compose.map.MapOptions
import org.maplibre.compose.map.MaplibreMap
import org.maplibre.compose.map.OrnamentOptions

/**
 * The whole header moves down by translateYOffset times collapsedFraction, so a 100dp offset at
 * half collapse moves it 50dp. width is taken as dp and overrides the incoming constraints, and
 * the -12dp x offset shifts it left. The modifier parameter reaches only the map, not the outer
 * column, and scope runs both the map-load wait and the wheel scrolls.
 */
@Composable
internal fun TraceRecordListHeader(
    appBarState: TopAppBarState,
    width: Int,
    translateYOffset: Dp,
    modifier: Modifier,
    cameraState: CameraState,
    scope: CoroutineScope,
    jsonState: State<String?>,
    scanListState: State<List<ScanList>?>,
    yearWheelPickerState: FWheelPickerState,
    monthWheelPickerState: FWheelPickerState
) {
    // 地图区域
    Column(
        modifier = Modifier
            .graphicsLayer { translationY = translateYOffset.toPx() * appBarState.collapsedFraction }
            .offset(x = -12.dp)
            .requiredWidth(width.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // An aspect ratio of 1.2 makes the map height the width divided by 1.2, so a 360dp width
        // gives a 300dp map.
        Box(
            modifier = Modifier.fillMaxWidth().aspectRatio(1.2f), contentAlignment = Alignment.TopStart
        ) {
            // Starts false and stays false until the map has loaded and its projection exists, so
            // the label never shows over an unloaded map; it resets if this Box leaves
            // composition.
            val visibleState = remember { mutableStateOf(false) }
            // With all gestures and ornaments turned off, the map cannot be panned or zoomed by
            // touch, so the view is set only through cameraState.
            MaplibreMap(
                modifier = modifier.fillMaxSize(),
                baseStyle = defaultCustomStyle,
                cameraState = cameraState,
                options = MapOptions(
                    gestureOptions = GestureOptions.AllDisabled,
                    ornamentOptions = OrnamentOptions.AllDisabled
                ),
                onMapLoadFinished = remember(scope, cameraState) {
                    {
                        // The callback is not a suspend function, so the wait runs in a coroutine;
                        // remember keyed on scope and cameraState keeps the same lambda until one
                        // of them changes.
                        scope.launch {
                            // Suspends until the camera can project coordinates, and only after
                            // that is the label made visible.
                            cameraState.awaitProjection()
                            visibleState.value = true
                        }
                    }
                },
            ) {
                // The country outline and one marker per scanned city
                TraceRecordBoxContent(jsonState, scanListState, this@Box)
            }

            // The label sits 60dp right of and 30dp above the map's bottom-left corner, over the
            // map rather than below it.
            Box(
                modifier = Modifier.offset(x = 60.dp, y = -30.dp).align(Alignment.BottomStart),
                contentAlignment = Alignment.TopStart
            ) {
                // Uses AnimatedVisibility's default enter and exit transitions whenever
                // visibleState flips.
                androidx.compose.animation.AnimatedVisibility(
                    visible = visibleState.value,
                ) {
                    // White rounded chip showing the app name in the primary colour.
                    Text(
                        modifier = Modifier.background(
                            color = colorResource(R.color.white),
                            shape = RoundedCornerShape(8.dp)
                        ).padding(vertical = 3.dp, horizontal = 8.dp),
                        text = stringResource(R.string.app_name),
                        fontSize = 10.sp,
                        color = colorResource(R.color.primary)
                    )
                }

            }

        }

        //年月选择
        if (appBarState.collapsedFraction < 0.7) {
            // Shown only while collapsedFraction is below 0.7. Its fixed 73dp height matches the
            // spacer in the else branch, so the header keeps the same height when the wheels
            // disappear.
            Column(
                modifier = Modifier.fillMaxWidth().height(73.dp).background(color = colorResource(R.color.white)),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // Grey arrow above the wheels; the 10dp y offset moves only the drawing, not the
                // layout.
                Image(
                    painter = painterResource(R.drawable.ic_rounded_arrow_drop_down_24),
                    modifier = Modifier.offset(y = 10.dp).align(Alignment.CenterHorizontally).size(15.dp),
                    colorFilter = ColorFilter.tint(color = colorResource(R.color.carbon_grey_200))
                )
                // A 1dp divider inset 50dp on each side, its gradient fading to white at both
                // ends.
                Spacer(
                    modifier = Modifier.padding(horizontal = 50.dp).height(1.dp).fillMaxWidth().background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                colorResource(R.color.white),
                                colorResource(R.color.carbon_grey_200),
                                colorResource(R.color.carbon_grey_200),
                                colorResource(R.color.white)
                            )
                        )
                    )
                )

                // 年份从 2025 起到今年
                FHorizontalWheelPicker(
                    modifier = Modifier.fillMaxWidth().height(35.dp),
                    count = simple_yyyy.format(Date()).toInt() - 2024,
                    state = yearWheelPickerState,
                    itemWidth = 48.dp,
                    unfocusedCount = 6,
                    focus = {}
                ) { index ->
                    Text(
                        modifier = Modifier.clickableNoRipple {
                            // Tapping a year scrolls its index into focus. Index i is the year
                            // 2025 + i, and the count is the current year minus 2024, so in 2027
                            // there are 3 items, 2025 to 2027.
                            scope.launch {
                                // scrollToIndex suspends, so it runs in the shared scope instead
                                // of the click handler.
                                yearWheelPickerState.scrollToIndex(index)
                            }
                        },
                        text = "${index + 2025}",
                        fontSize = 14.sp,
                    )
                }

                // Thirteen items: index 0 is the whole year, and indexes 1 to 12 are the months,
                // so a month's index equals its number.
                FHorizontalWheelPicker(
                    modifier = Modifier.fillMaxWidth().height(35.dp),
                    count = 13,
                    state = monthWheelPickerState,
                    itemWidth = 48.dp,
                    unfocusedCount = 6,
                    focus = {}
                ) { month ->
                    Text(
                        modifier = Modifier.clickableNoRipple {
                            // Like the year wheel, a tap launches a suspend scroll that centres
                            // the tapped month.
                            scope.launch {
                                monthWheelPickerState.scrollToIndex(month)
                            }
                        },
                        text = if (month == 0) "全年" else "${month}月",
                        fontSize = 14.sp,
                        color = colorResource(R.color.black)
                    )
                }

                // The same gradient divider as above, framing the wheels from below.
                Spacer(
                    modifier = Modifier.padding(horizontal = 50.dp).height(1.dp).fillMaxWidth().background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                colorResource(R.color.white),
                                colorResource(R.color.carbon_grey_200),
                                colorResource(R.color.carbon_grey_200),
                                colorResource(R.color.white)
                            )
                        )
                    )
                )

                // The rotation of -180 degrees turns the drop-down arrow upward, and the -10dp
                // offset pulls it up toward the wheels without changing the layout.
                Image(
                    painter = painterResource(R.drawable.ic_rounded_arrow_drop_down_24),
                    modifier = Modifier.offset(y = -10.dp).align(Alignment.CenterHorizontally).rotate(-180f)
                        .size(15.dp),
                    colorFilter = ColorFilter.tint(color = colorResource(R.color.carbon_grey_200))
                )
            }
        } else {
            // Takes up the same 73dp as the picker column, so the column's total height stays the
            // same and content below does not jump when the app bar collapses past 0.7.
            Spacer(modifier = Modifier.height(73.dp))
        }
    }
}
