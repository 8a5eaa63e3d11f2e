/*
 * Draws an animated toggle switch: a rounded track whose background colour fades between on and
 * off colours (or their dimmed versions when disabled), with a white shadowed thumb that slides
 * along it. The track and the thumb each report their measured width into a remembered state. The
 * thumb's offset is the track width minus the thumb width when checked, and zero otherwise. A
 * transparent spacer in a Row, sized to that animated offset, pushes the thumb across. Taps are
 * handled only when a change callback is supplied.
 */
package com.lornera.app.v3.helper

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.alrezo.tornado.R

/**
 * A Switch with Jetpack Compose Behaviour.
 */
@Composable
fun CustomISwitchCopy(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    buttonHeight:Dp = 28.dp,
    minWidth:Dp = buttonHeight*2,
    innerPadding:Dp = 3.dp,
    shape:RoundedCornerShape= CircleShape,
    positiveColor:Color = colorResource(id = R.color.green_v5),
    negativeColor:Color = Color(0xFFE9E9EA),
    disabledPositiveColor:Color = positiveColor.copy(alpha = 0.38f),
    disabledNegativeColor:Color = negativeColor.copy(alpha = 0.38f),
    positiveContent:@Composable BoxScope.()->Unit = {},
    negativeContent:@Composable BoxScope.()->Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {

    // Used inside the onSizeChanged callbacks to turn measured pixel widths into Dp.
    val density = LocalDensity.current

    // Holds buttonHeight until the first layout reports the real track width, so on the first
    // frame the checked offset is buttonHeight minus buttonHeight, which is 0dp.
    val trackWidthState = remember {
        mutableStateOf(buttonHeight)
    }
    val thumbWidthState = remember { mutableStateOf(buttonHeight) }

    // When checked, the thumb is pushed to the end of the track by a spacer of (track - thumb) width
    val thumbPosition = remember (trackWidthState.value, checked){
        // derivedStateOf also reads thumbWidthState, so a change in thumb width updates the offset
        // even though it is not a remember key. Example: a 56dp track and a 28dp thumb give 28dp
        // when checked and 0dp when unchecked.
        derivedStateOf { if (checked) trackWidthState.value - thumbWidthState.value else 0.dp }
    }
    // A damping ratio of 1 is critical damping, so the thumb settles at its target without
    // overshooting.
    val animatedThumbPosition: Dp by animateDpAsState(
        targetValue = thumbPosition.value,
        animationSpec = spring(
            dampingRatio = 1f, stiffness = 1500f
        ),
        label = "thumb_offset"
    )

    // enabled selects the colour pair and checked selects the colour within it. The default
    // disabled colours are the enabled ones at 0.38 alpha.
    val animatedbgColor: Color by animateColorAsState(
        targetValue = if (enabled) {
            if (checked)
                positiveColor
            else
                negativeColor
        } else {
            if (checked)
                disabledPositiveColor
            else
                disabledNegativeColor
        },
        animationSpec = tween(durationMillis = 150, easing = FastOutSlowInEasing),
        label = "switch_bg_color"
    )

    // Fades the whole switch, thumb included, on top of any disabled track colour.
    val alpha by animateFloatAsState(
        targetValue = if (enabled) 1f else 0.38f,
        animationSpec = tween(durationMillis = 150),
        label = "switch_alpha"
    )

    // When onCheckedChange is null, no toggleable is attached, so the switch ignores taps and
    // exposes no Switch role. indication = null suppresses any press ripple.
    val toggleableModifier =
        if (onCheckedChange != null) {
            Modifier.toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Switch,
                onValueChange = onCheckedChange
            )
        } else {
            Modifier
        }
    // The caller's modifier comes first, and minWidth only sets a default minimum. The width
    // measured here is the track width that sets how far the thumb travels.
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = minWidth, minHeight = buttonHeight)
            .onSizeChanged {
                with(density) {
                    trackWidthState.value = it.width.toDp()
                }
            }
            .height(buttonHeight)
            .clip(shape)
            .background(animatedbgColor)
            .alpha(alpha = alpha)
            .then(toggleableModifier)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Invisible spacer whose animated width is the thumb's offset from the start of the
            // track.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(animatedThumbPosition)
                    .background(Color.Transparent)
            )
            // The thumb is at least buttonHeight wide and can grow to fit its content. Because
            // onSizeChanged comes before padding, the reported width includes innerPadding, so a
            // wider thumb shortens its travel.
            Box(modifier = Modifier
                .height(buttonHeight)
                .onSizeChanged {
                    with(density) {
                        thumbWidthState.value = it.width.toDp()
                    }
                }.wrapContentWidth()
                .widthIn(min = buttonHeight)
                .padding(innerPadding)
                .shadow(elevation = 5.dp, shape = shape)
                .clip(shape)
                .background(Color.White),
            contentAlignment = Alignment.Center ){
                // The content swaps at once when checked changes, while the thumb is still
                // sliding.
                if(checked){
                    positiveContent()
                }else{
                    negativeContent()
                }
            }
        }
    }

}
