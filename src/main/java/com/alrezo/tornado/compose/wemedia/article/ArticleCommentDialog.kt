/*
 * Shows a comment input as a bottom sheet dialog driven by a CommentBottomState held by the
 * caller. While that state's show flag is set, the sheet lays out a text field, a length counter,
 * a clear button and a send label, then focuses the field and raises the keyboard shortly after.
 * Callbacks here write straight to the state: dismissing clears show and fullscreen, and a toggle
 * switches the field between a fixed 130 dp height and a weighted height.
 * rememberCommentBottomState creates that state once for each composition position.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imeNestedScroll
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.clickableNoRipple

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.delay

/**
 * Draws nothing unless state.show is true. onSend goes straight to the send label and can only
 * fire when the text is non-empty. Nothing here hides the sheet or clears the text after sending,
 * so the caller reads state.textFieldValue and resets state itself. hint becomes the field's
 * label.
 */
@Composable
fun ArticleCommentBottom(
    state: CommentBottomState = rememberCommentBottomState(),
    onSend: () -> Unit = {},
    hint: String = "平等交流，友善评论"
) {
    // Kept across recompositions so the field and the LaunchedEffect below keep using the same
    // requester.
    val focusRequester = remember {
        FocusRequester()
    }
    // Can be null when no controller is available, which is why show() below uses a safe call.
    val keyboard = LocalSoftwareKeyboardController.current

    // The dialog and the focus effect both sit inside this check. Each time show turns from false
    // to true, the effect enters composition again and runs once more.
    if (state.show) {
        // The sheet opens fully expanded and can be neither dragged nor hidden by the behavior, so
        // onDismissRequest is the only way it closes from inside. Clearing fullscreen there means
        // the next opening starts in the compact layout.
        BottomSheetDialog(
            onDismissRequest = {
                state.show = false
                state.fullscreen = false
            },
            properties = BottomSheetDialogProperties(
                enableEdgeToEdge = true,
                navigationBarProperties = NavigationBarProperties(darkIcons = true),
                behaviorProperties = BottomSheetBehaviorProperties(
                    state = BottomSheetBehaviorProperties.State.Expanded,
                    isDraggable = false,
                    isHideable = false
                )
            )
        ) {
            // imePadding keeps the content above the keyboard. Clip and border use the same 20 dp
            // top-corner shape, so the outline follows the clipped edge. The white background
            // comes after clip, so it is rounded too.
            Column(
                Modifier
                    .imePadding()
                    .imeNestedScroll()
                    .clickableNoRipple { }
                    .clip(
                        RoundedCornerShape(
                            topStart = 20.dp,
                            topEnd = 20.dp
                        )
                    )
                    .border(
                        width = 1.dp,
                        color = colorResource(id = R.color.transparency_20),
                        shape = RoundedCornerShape(
                            topStart = 20.dp,
                            topEnd = 20.dp
                        )
                    )
                    .background(colorResource(id = R.color.white)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // In fullscreen, weight(1f, false) lets the box grow into the column's free space
                // without forcing it to fill that space. Otherwise the box is a fixed 130 dp tall.
                Box(
                    Modifier
                        .then(if (state.fullscreen) Modifier.weight(1f, false) else Modifier.height(130.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // fillMaxSize makes the field follow whichever height rule the box uses. The
                    // 10 dp end padding keeps text clear of the toggle icon. The transparent
                    // indicator colors hide the underline in both the focused and unfocused
                    // states.
                    OutlinedTextField(
                        value = state.textFieldValue,
                        onValueChange = {
                            state.textFieldValue = it
                        },
                        modifier = Modifier
                            .focusRequester(focusRequester)
                            .fillMaxSize()
                            .padding(top = 5.dp, end = 10.dp),
                        label = {
                            Text(text = hint)
                        },
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = colorResource(id = R.color.white),
                            focusedIndicatorColor = colorResource(id = R.color.transparent),
                            unfocusedIndicatorColor = colorResource(id = R.color.transparent)
                        )
                    )
                    // Placed at the top end and nudged 5 dp right and 5 dp up over the field's
                    // corner. Flipping fullscreen changes both the box's height rule above and the
                    // icon shown here.
                    IconButton(
                        onClick = {
                            state.fullscreen = !state.fullscreen
                        },
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(x = 5.dp, y = (-5).dp),
                        content = {
                            Icon(
                                painterResource(
                                    if (state.fullscreen) R.drawable.ic_outline_close_fullscreen_24
                                    else R.drawable.ic_outline_open_in_full_24
                                ),
                                modifier = Modifier
                                    .size(16.dp),
                                tint = colorResource(id = R.color.grey_v4)
                            )
                        }
                    )
                }

                Row(
                    Modifier.padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Shows String.length, which counts UTF-16 units: "ab" shows 2, and a
                    // character outside the basic plane adds 2.
                    if (state.textFieldValue.text.isNotEmpty()) {
                        Text(
                            text = state.textFieldValue.text.length.toString(),
                            color = colorResource(id = R.color.grey_v4),
                            fontSize = 12.sp
                        )
                    }
                    // Takes up all the spare width, pushing the clear and send controls to the
                    // row's end.
                    Spacer(Modifier.weight(1f))
                    // When the text is empty this button is made invisible with alpha 0 and
                    // disabled, but it still keeps its space, so the send label does not shift
                    // when the first character is typed. Clearing sets a fresh empty
                    // TextFieldValue, which also puts the cursor back at 0.
                    IconButton(
                        onClick = {
                            state.textFieldValue = TextFieldValue("")
                        },
                        modifier = Modifier
                            .alpha(if (state.textFieldValue.text.isNotEmpty()) 1f else 0f),
                        enabled = state.textFieldValue.text.isNotEmpty(),
                        content = {
                            Icon(
                                painterResource(R.drawable.ic_outline_delete_24),
                                modifier = Modifier
                                    .size(16.dp),
                                tint = colorResource(id = R.color.grey_v4)
                            )
                        }
                    )
                    // clip comes before clickable, so the touch feedback is round. Both the
                    // background and the text color switch between an active and a grey look
                    // depending on the same non-empty check that enables the click.
                    Text(
                        text = "发送",
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable(
                                enabled = state.textFieldValue.text.isNotEmpty(),
                                onClick = onSend
                            )
                            .background(
                                if (state.textFieldValue.text.isNotEmpty()) colorResource(id = R.color.green_v5) else
                                    colorResource(id = R.color.grey2)
                            )
                            .padding(horizontal = 16.dp, vertical = 4.dp),
                        color = if (state.textFieldValue.text.isNotEmpty()) colorResource(id = R.color.white) else
                            colorResource(
                                id = R.color.grey_v4
                            )
                    )
                }

                // Adds the navigation bar inset below the row, since the dialog is edge-to-edge
                // and the content would otherwise sit under the bar.
                Spacer(Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                )
            }
        }

        // Focus the input and bring up the keyboard once the sheet is shown
        LaunchedEffect(Unit) {
            // Waits briefly so the dialog content can compose and attach the requester to the
            // field before focus is requested.
            delay(100.milliseconds)
            focusRequester.requestFocus()
            keyboard?.show()
        }
    }
}

/**
 * Uses the arguments only as initial values. remember has no keys, so later calls with different
 * arguments keep returning the state created first.
 */
@Composable
fun rememberCommentBottomState(
    show: Boolean = false,
    string: String = "",
    fullscreen: Boolean = false
): CommentBottomState {
    return remember {
        // Arguments are passed by position, so their order must match CommentBottomState's
        // constructor.
        CommentBottomState(show, string, fullscreen)
    }
}
