/*
 * Draws the bottom playback overlay for one video in an article: a thin two-layer progress bar
 * with a touch strip for seeking, and a row showing elapsed and total time. Every value comes in
 * as a Compose state holder and is read through small accessor functions, so the overlay
 * recomposes whenever position, duration, elapsed time, seek flags, retry count, error flag or
 * play state change. The sliders never handle input themselves. Dragging and releasing go to two
 * pointer handlers built per item index, which receive the seeking, seek-end, elapsed and duration
 * states.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.smarttoolfactory.slider.ColorfulSlider
import com.smarttoolfactory.slider.MaterialSliderDefaults
import com.smarttoolfactory.slider.SliderBrushColor
import com.alrezo.tornado.R

// Bottom overlay over the video: progress sliders, the seek gesture area,
// the placeholder text and the time labels.
@Composable
private fun AnimatedVisibilityScope.ArticleVideoOverlay(
    overlayAlphaState: State<Float>,
    index: Int,
    positionState: MutableLongState,
    durationState: MutableLongState,
    elapsedState: MutableLongState,
    seekingState: MutableState<Boolean>,
    seekEndState: MutableState<Boolean>,
    retryState: MutableIntState,
    errorState: MutableState<Boolean>,
    playState: MutableIntState
) {
    // The gradient starts at startY infinity, the bottom edge, and ends at 0, so the bottom is
    // black and it fades to transparent toward the top.
    Column(
        modifier = Modifier
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Black,
                        Color.Transparent
                    ), startY = Float.POSITIVE_INFINITY, endY = 0f
                )
            )
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //进度条
        Box(
            modifier = Modifier
                .alpha(overlayAlpha(overlayAlphaState))
                .fillMaxWidth()
                .height(20.dp), contentAlignment = Alignment.TopStart
        ) {
            // The lower layer shows position as a fraction of duration, using a zero-radius
            // transparent thumb. The guard returns 0 for a negative position or a non-positive
            // duration, which avoids dividing by zero. Multiplying by 1F makes the division
            // floating point, so position 30000 with duration 120000 gives 0.25 instead of 0.
            ColorfulSlider(
                value = if (sliderPositionMs(positionState) >= 0 && durationMs(
                        durationState
                    ) > 0
                ) sliderPositionMs(positionState) / (durationMs(
                    durationState
                ) * 1F) else 0f,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                thumbRadius = 0.dp,
                colors = MaterialSliderDefaults.defaultColors(
                    thumbColor = SliderBrushColor(color = Color.Transparent),
                    disabledThumbColor = SliderBrushColor(Color.Transparent),
                    activeTrackColor = SliderBrushColor(
                        colorResource(R.color.transparency_white_40)
                    )
                ),
                coerceThumbInTrack = true
            )
            // The upper layer shows elapsed time over duration with the same guard. Its inactive
            // track is transparent so the lower layer shows through behind it. The onValueChange
            // callback is empty, so the bar moves only when the states change.
            ColorfulSlider(
                value = if (elapsedMs(elapsedState) >= 0 && durationMs(
                        durationState
                    ) > 0
                ) elapsedMs(elapsedState) / (durationMs(
                    durationState
                ) * 1F) else 0f,
                onValueChange = {},
                thumbRadius = 5.dp,
                colors = MaterialSliderDefaults.defaultColors(
                    inactiveTrackColor = SliderBrushColor(Color.Transparent)
                ),
                modifier = Modifier.fillMaxWidth(),
                coerceThumbInTrack = true
            )
            // This Spacer fills the 20dp box and is drawn above both sliders, so it receives the
            // touches. Each handler is wrapped in remember(index), so it is built again only when
            // the index changes.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit, remember(index) {
                        // Drag handling receives the seeking flag, duration, elapsed state and
                        // seek-end flag for this index.
                        seekDragHandler(
                            seekingState,
                            index,
                            durationState,
                            elapsedState,
                            seekEndState
                        )
                    })
                    .pointerInput(Unit, remember(index) {
                        // A second pointerInput on the same Spacer handles the end of a seek with
                        // the same states.
                        seekEndHandler(
                            seekEndState, elapsedState,
                            seekingState,
                            index,
                            durationState
                        )
                    })
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth(), contentAlignment = Alignment.TopStart
        ) {
            // This text is invisible but keeps its line height, so the Box does not collapse when
            // the time row fades out.
            Text(
                text = "占位符",
                color = colorResource(R.color.transparent)
            )
            // Because && binds tighter than ||, the row shows while seeking, while the retry count
            // is nonzero, or when no error is shown and the play state is anything other than 2.
            androidx.compose.animation.AnimatedVisibility(
                visible = isSeeking(seekingState) || retryCount(retryState) != 0 || !isErrorShown(
                    errorState
                ) && playStateValue(playState) != 2,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The elapsed label is built as hours, minutes and seconds, each padded to two
                    // digits. For example, 3725000 ms is 3725 s and 62 min, which gives
                    // "01:02:05". For 125000 ms it gives "02:05", and for a negative value it
                    // gives "--:--".
                    Text(
                        text = if (elapsedMs(elapsedState) >= 0) (((elapsedMs(
                            elapsedState
                        ) / 1000) / 60).let {
                            // The hour prefix appears only when total minutes divided by 60 is at
                            // least 1. The padStart(3) call pads the value together with its
                            // colon, so "1:" becomes "01:".
                            if (it / 60 > 0) "${
                                (((elapsedMs(
                                    elapsedState
                                ) / 1000) / 60 / 60) % 60)
                            }:".padStart(3, '0') else ""
                        }).plus("${
                            ((elapsedMs(
                                elapsedState
                            ) / 1000) / 60 % 60)
                        }:".padStart(3, '0')).plus((elapsedMs(elapsedState) / 1000 % 60).toString().padStart(2, '0'))
                            else "--:--", color = colorResource(R.color.white)
                    )
                    // The total-duration label uses the same formatting. A zero duration shows
                    // "00:00" and a negative one shows "--:--".
                    Text(
                        text = if (durationMs(durationState) >= 0) (((durationMs(
                            durationState
                        ) / 1000) / 60).let {
                            if (it / 60 > 0) "${
                                (((durationMs(
                                    durationState
                                ) / 1000) / 60 / 60) % 60)
                            }:".padStart(3, '0') else ""
                        }).plus("${
                            ((durationMs(
                                durationState
                            ) / 1000) / 60 % 60)
                        }:".padStart(3, '0')).plus((durationMs(durationState) / 1000 % 60).toString().padStart(2, '0')) else "--:--",
                        color = colorResource(R.color.white)
                    )
                }
            }
        }
    }
}
