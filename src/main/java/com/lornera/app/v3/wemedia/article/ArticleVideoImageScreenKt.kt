/*
 * Draws the video screen's bottom overlay from Compose state holders that the caller owns and
 * updates. One box stacks two progress sliders and a transparent gesture layer. Both sliders only
 * display fractions of duration and ignore their own change callbacks. The layer on top passes
 * taps and drags to seek handlers that share the same state objects. Below the box, elapsed and
 * total time labels fade in and out based on dragging, error, buffering and playback state.
 */
package com.lornera.app.v3.wemedia.article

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

// Animated bottom overlay of the video screen: the buffered and playback progress
// sliders, a transparent gesture layer for seeking, and the elapsed and total time labels.
@Composable
private fun AnimatedVisibilityScope.ArticleVideoBottomControls(
    alpha: State<Float>,
    currentPosition: MutableLongState,
    duration: MutableLongState,
    currentPlaybackPosition: MutableLongState,
    isDragging: MutableState<Boolean>,
    errorCode: MutableIntState,
    isBuffering: MutableState<Boolean>,
    currentPlaybackState: MutableIntState,
    videoId1: Int,
    isSeeking: MutableState<Boolean>,
) {
    // Background comes before navigationBarsPadding, so the gradient also covers the navigation
    // bar inset. With startY at positive infinity and endY at 0, the gradient is black at the
    // bottom and fades to transparent at the top.
    Column(
        modifier = Modifier
            .background(brush = Brush.verticalGradient(listOf(Color.Black, Color.Transparent), startY = Float.POSITIVE_INFINITY, endY = 0f))
            .padding(horizontal = 20.dp, vertical = 0.dp)
            .fillMaxWidth()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Box draws children in order, so the Spacer, declared last, sits above both sliders and
        // gets pointer events first. The alpha applies to all three children.
        Box(
            Modifier
                .alpha(alpha.value)
                .fillMaxWidth()
                .height(20.dp)) {
            // Fraction is currentPosition divided by duration as a Float; for example, 30000 of
            // 120000 ms gives 0.25. A negative position or a duration of zero or less gives 0, so
            // there is never a division by zero. With a thumb radius of 0 and only one
            // non-transparent color, this slider shows just a bar.
            ColorfulSlider(
                value = if (currentPosition.longValue >= 0L && duration.longValue > 0L) currentPosition.longValue / (duration.longValue*1f) else 0f,
                onValueChange = {

                },
                thumbRadius = 0.dp,
                colors = MaterialSliderDefaults.defaultColors(
                    SliderBrushColor(Color.Transparent),
                    SliderBrushColor(Color.Transparent),
                    SliderBrushColor(colorResource(R.color.transparency_white_28))
                ),
                modifier = Modifier.fillMaxWidth(),
                coerceThumbInTrack = true
            )
            // Uses the same fraction rule, but on currentPlaybackPosition. The empty onValueChange
            // means the slider never changes state itself; its position only follows the state
            // holders.
            ColorfulSlider(
                value = if (currentPlaybackPosition.longValue >= 0L && duration.longValue > 0L) currentPlaybackPosition.longValue / (duration.longValue*1f) else 0f,
                onValueChange = {

                },
                thumbRadius = 5.dp,
                colors = MaterialSliderDefaults.defaultColors(
                    inactiveTrackColor = SliderBrushColor(Color.Transparent)
                ),
                modifier = Modifier.fillMaxWidth(),
                coerceThumbInTrack = true
            )
            // 添加透明层来处理手势
            val tapSeekHandler = remember(videoId1) {articleVideoSeekTapHandler(isDragging, videoId1, duration, currentPlaybackPosition, isSeeking)}
            // Both handlers are kept across recompositions and rebuilt only when videoId1 changes.
            // They receive the state holder objects themselves, not snapshots of their values.
            val dragSeekHandler = remember(videoId1) {articleVideoSeekDragHandler(isSeeking, currentPlaybackPosition, isDragging, videoId1, duration)}
            // Fills the 20 dp box, and each pointerInput modifier runs its own handler
            // independently.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit, tapSeekHandler)
                    .pointerInput(Unit, dragSeekHandler)
            )
        }
        Box(modifier = Modifier.fillMaxWidth()) {
            // Transparent text keeps the Box one text line tall while the time row is faded out,
            // so the layout does not jump.
            Text(text = "占位符", color = colorResource(R.color.transparent))
            // Shown while dragging or when errorCode is non-zero, and otherwise only when not
            // buffering and the playback state is not 2. For example, buffering with no drag and
            // no error hides the labels.
            androidx.compose.animation.AnimatedVisibility(
                visible = isDragging.value||errorCode.intValue!=0||!(isBuffering.value||currentPlaybackState.intValue==2),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 5.dp, vertical = 0.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                    // Hours appear only at one hour or more and are padded to two digits. Minutes
                    // (mod 60) plus a colon are padded to three characters, and seconds are padded
                    // to two. For example, 3,725,000 ms gives 01:02:05. A negative value shows
                    // --:--.
                    Text(
                        text = if (currentPlaybackPosition.longValue >= 0L) (if (currentPlaybackPosition.longValue / 1000 / 60 / 60 > 0) "${currentPlaybackPosition.longValue / 1000 / 60 / 60 % 60}".padStart(2,'0') + ":" else "") + "${ (currentPlaybackPosition.longValue / 1000 / 60 % 60) }:".padStart(3,'0') + "${currentPlaybackPosition.longValue / 1000 % 60}".toString().padStart(2, '0') else "--:--",
                        color = colorResource(R.color.white),
                    )
                    // Uses the same format for duration; for example, 95,000 ms gives 01:35.
                    Text(
                        text = if (duration.longValue >= 0L) (if (duration.longValue / 1000 / 60 / 60 > 0) "${duration.longValue / 1000 / 60 / 60 % 60}".padStart(2,'0') + ":" else "") + "${ (duration.longValue / 1000 / 60 % 60) }:".padStart(3,'0') + "${duration.longValue / 1000 % 60}".toString().padStart(2, '0') else "--:--",
                        color = colorResource(R.color.white),
                    )
                }
            }
        }
    }
}
