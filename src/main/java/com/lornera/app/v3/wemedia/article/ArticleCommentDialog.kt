/*
 * Shows a bottom-sheet comment editor while the shared state's show flag is true, with a text
 * field, a fullscreen toggle, a character count, a clear button and a send button. Every control
 * reads and writes the same CommentBottomState: dismissing resets show and fullscreen, typing
 * replaces textFieldValue, and clearing sets it to empty text. Send only calls onSend and leaves
 * the text and the show flag for the caller to change. Each time the sheet appears, an effect
 * waits briefly, then focuses the field and asks for the keyboard. rememberCommentBottomState
 * builds that state once from its starting values.
 */
package com.lornera.app.v3.wemedia.article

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
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

@Composable
fun ArticleCommentBottom(
    commentBottomState: CommentBottomState = rememberCommentBottomState(),
    onSend: () -> Unit = {},
    hint: String = "平等交流，友善评论"
) {
    // Remembered outside the show branch, so the same requester survives hiding and reshowing the
    // sheet.
    val focusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    if (commentBottomState.show) {
        // The sheet opens expanded and is neither draggable nor hideable, so it cannot be dragged
        // down; closing goes through onDismissRequest, which also drops fullscreen so the next
        // opening starts at the fixed height.
        BottomSheetDialog(
            onDismissRequest = {
                commentBottomState.show = false
                commentBottomState.fullscreen = false
            },
            properties = BottomSheetDialogProperties(
                enableEdgeToEdge = true,
                navigationBarProperties = NavigationBarProperties(darkIcons = true),
                behaviorProperties = BottomSheetBehaviorProperties(
                    state = BottomSheetBehaviorProperties.State.Expanded,
                    isDraggable = false,
                    isHideable = false
                )
            ),
        ) {
            // imePadding lifts the content above the soft keyboard, which matters because the
            // dialog is edge-to-edge.
            Column(
                modifier = Modifier
                    .imePadding()
                    .imeNestedScroll()
                    .clickableNoRipple { }
                    .clip(RoundedCornerShape(20.dp, 20.dp))
                    .border(
                        1.dp,
                        colorResource(R.color.transparency_10),
                        RoundedCornerShape(20.dp, 20.dp)
                    )
                    .background(colorResource(R.color.white)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //输入区
                Box(
                    modifier = (if (commentBottomState.fullscreen) Modifier.weight(1f, false) else Modifier.height(130.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The field's modifier fills the Box, so its height follows the Box: a fixed
                    // 130dp normally, or up to the remaining sheet height in fullscreen, since
                    // weight with fill false lets it shrink to fit.
                    OutlinedTextField(
                        value = commentBottomState.textFieldValue,
                        onValueChange = {
                            commentBottomState.textFieldValue = it
                        },
                        modifier = Modifier
                            .focusRequester(focusRequester)
                            .fillMaxSize()
                            .padding(top = 5.dp, end = 10.dp),
                        label = { Text(hint) },
                        colors = TextFieldDefaults.textFieldColors(
                            focusedIndicatorColor = colorResource(R.color.transparent),
                            unfocusedIndicatorColor = colorResource(R.color.transparent),
                            backgroundColor = colorResource(R.color.white),
                        )
                    )
                    // Toggles the same fullscreen flag that picks both the Box height above and
                    // this button's icon.
                    IconButton(
                        onClick = {
                            commentBottomState.fullscreen = !commentBottomState.fullscreen
                        }, modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(5.dp, -5.dp)
                    ) {
                        Icon(
                            painterResource(if (commentBottomState.fullscreen) R.drawable.ic_outline_close_fullscreen_24 else R.drawable.ic_outline_open_in_full_24),
                            modifier = Modifier.size(16.dp),
                            tint = colorResource(R.color.grey_v4)
                        )
                    }
                }
                //操作区
                Row(
                    modifier = Modifier.padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Shows String.length, which counts UTF-16 code units: "hi!" shows 3, while
                    // one emoji outside the basic plane shows 2. Nothing is shown for empty text.
                    if (commentBottomState.textFieldValue.text.isNotEmpty()) Text(
                        commentBottomState.textFieldValue.text.length.toString(),
                        color = colorResource(R.color.grey_v4),
                        fontSize = 12.sp
                    )
                    //占满空间
                    Spacer(modifier = Modifier.weight(1f))
                    // One flag drives the clear button, the send button's click and its colours,
                    // so all three change together when the text goes from empty to non-empty.
                    val btnEnable = commentBottomState.textFieldValue.text.isNotEmpty()
                    // When disabled, the button is made invisible with alpha 0 instead of being
                    // removed, so it keeps its space and the send button does not shift.
                    IconButton(
                        onClick = { commentBottomState.textFieldValue = TextFieldValue("") },
                        modifier = Modifier.alpha(if (btnEnable) 1f else 0f),
                        enabled = btnEnable
                    ) {
                        Icon(
                            painterResource(R.drawable.ic_fluent_delete_24_regular),
                            tint = colorResource(R.color.grey_v4),
                            modifier = Modifier.size(16.dp)
                        )
                    }
                    val colorText =
                        if (btnEnable) colorResource(R.color.white) else colorResource(R.color.grey_v4)
                    // Modifier order matters: clip comes before clickable and background, so both
                    // the ripple and the fill are cut to the circle, and padding comes last so the
                    // pill spans the padding.
                    Text(
                        "发送",
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable(enabled = btnEnable) {
                                // Sending does not clear the text or hide the sheet; the caller
                                // must change commentBottomState for that.
                                onSend()
                            }
                            .background(colorResource(if (btnEnable) R.color.green_v5 else R.color.grey2))
                            .padding(horizontal = 16.dp, vertical = 4.dp),
                        color = colorText
                    )
                }
                // Its height equals the navigation bar inset, which keeps the action row above the
                // bar under edge-to-edge.
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding())
            }
        }
        // Keyed on Unit and placed inside the show branch, so it runs once per appearance, is
        // cancelled when the sheet hides, and runs again on the next show.
        LaunchedEffect(Unit) {
            // Focus is requested 100 ms after the effect starts, not in the same frame the field
            // is first composed.
            delay(100.milliseconds)
            focusRequester.requestFocus()
            // The controller can be null, and the safe call then skips showing the keyboard.
            keyboard?.show()
        }
    }
}

/**
 * remember has no keys, so only the arguments from the first composition are used; passing
 * different values later does not rebuild the state.
 */
@Composable
fun rememberCommentBottomState(
    show: Boolean = false,
    string: String = "",
    fullscreen: Boolean = false
) = remember {
    // Arguments are passed by position, so the string parameter goes in as the second constructor
    // argument.
    CommentBottomState(show, string, fullscreen)
}
