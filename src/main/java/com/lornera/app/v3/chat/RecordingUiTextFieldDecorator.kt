/*
 * Decorates a text field so that, when it is empty in the TRANSCRIBED state, a faded red icon and
 * notice appear behind the input. It reads two snapshot states, the field text and the voice-input
 * state, so Compose redraws the decoration when either changes.
 */
package com.lornera.app.v3.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

internal class RecordingUiTextFieldDecorator(
    private val textFieldState: TextFieldState,
    private val state: State<VoiceInputState>,
) : TextFieldDecorator {

    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) {
        // TopStart stacks the notice and the inner field in the same corner; the field is drawn
        // second, so it sits on top.
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // Typing a single character hides the notice, even in TRANSCRIBED.
            if (textFieldState.text.isEmpty()) {
                if (state.value == VoiceInputState.TRANSCRIBED) {
                    Row(
                        modifier = Modifier.alpha(0.5f),
                        horizontalArrangement =
                            Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Icon here is the app's helper, not Material's; the glyph is rotated 180
                        // degrees and tinted red to match the text.
                        Icon(
                            painter = painterResource(R.drawable.ic_info_black_24dp),
                            modifier = Modifier
                                .rotate(180f)
                                .size(20.dp),
                            tint = colorResource(id = R.color.red)
                        )
                        Text(
                            text = "未识别到文字",
                            color = colorResource(id = R.color.red),
                            fontSize = 16.sp
                        )
                    }
                }

            }

            // Called on every path, so the editable field always renders whether or not the notice
            // shows.
            innerTextField()

        }
    }

}
