/*
 * Renders the package level picker for one lazy list item: a label with a required marker and an
 * info button that fills in and opens a help dialog, then a read-only text field that opens a
 * dropdown of levels. Opening runs through focus: a tap on the field or on its arrow gives it
 * focus, onFocusChanged sets the shared commonState.show, and that flag drives the menu's expanded
 * state and the arrow animation. The menu rows, built by packageMenuItems, write the chosen level
 * into state, clear focus and reset show, so the field shows the new text and can be opened again.
 * The field's measured size is kept in fieldSize and caps the menu width.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.pxToDp
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontJinBuTi

// Package level item: the label with its help dialog, a read-only field
// with a dropdown arrow, and the dropdown menu below the field.
@Composable
internal fun packageEditItem(
    context: Context,
    controller: SoftwareKeyboardController?,
    manager: FocusManager,
    state: MutableState<String>,
    itemScope: LazyItemScope
) {
    // Column lays the headline row above the field box, both aligned to the start edge.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ListItem(
            headlineContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = buildAnnotatedString {
                            // The label text is appended first, in the default style of the Text.
                            append("\u5957\u9910\u7b49\u7ea7")
                            // Only the marker after the label gets the red colour and the separate
                            // font family. The label keeps the default style.
                            withStyle(
                                SpanStyle(
                                    color = colorResource(R.color.red),
                                    fontFamily = FontFamily(getFontJinBuTi(context))
                                )
                            ) {
                                append(" *")
                            }
                        },
                        fontSize = 16.sp
                    )
                    // The dialog stays hidden until show is set. The button fills in its title and
                    // content first, so the text is in place when it appears.
                    val helpState: CommonShowState = rememberCommonShowState()
                    // The dialog is composed every time, and the same helpState object is what the
                    // info button writes to.
                    SimpleDialog(
                        helpState,
                        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
                    )
                    // Title and content are assigned before show on each click, so every opening
                    // sets the same text again.
                    IconButton(onClick = {
                        helpState.title = "\u5957\u9910\u7b49\u7ea7\u8bf4\u660e"
                        helpState.content = "\u53ef\u4e3a\u540c\u4e00\u7b49\u7ea7\u914d\u5907\u591a\u4e2a\u5907\u7528\u5957\u9910\uff0c\u6700\u65b0\u4e00\u4e2a\u65b0\u589e\u7684\u201c\u542f\u7528\u201d\u72b6\u6001\u7684\u5957\u9910\u4f1a\u88ab\u8c03\u7528\uff08\u4e0b\u53d1\u7ed9\u7528\u6237\uff09\u3002\n\u53ef\u81ea\u884c\u8c03\u6574\u201c\u542f\u505c\u7528\u201d\u72b6\u6001\u63a7\u5236\u3002\n\n\u4e00\u7ea7\u5957\u9910\u4ef7\u683c\u4e3a 0 \u5143\uff0c\u7528\u6237\u53ef\u4ee5\u514d\u8d39\u7533\u9886\u3002"
                        helpState.show = true
                    }) {
                        // The fully qualified name picks the material3 Icon, since a helper Icon
                        // is also imported into this file.
                        androidx.compose.material3.Icon(Icons.Outlined.Info, contentDescription = null)
                    }
                }
            }
        )
        // The box holds both the field and the menu; bottom padding comes before fillMaxWidth and
        // horizontal padding after it, so the 20.dp insets sit inside the full width.
        Box(
            modifier = Modifier
                .padding(bottom = 10.dp)
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
          // Lets the trailing icon focus the field, which opens the menu through onFocusChanged
          // instead of setting show directly.
          val focusRequester: FocusRequester = remember { FocusRequester() }
          // One show flag is shared by the focus handler, the arrow angle, the menu's expanded
          // state, the dismiss handler and the menu rows, so all of them agree on whether the menu
          // is open.
          val commonState: CommonShowState = rememberCommonShowState()
          // The arrow points up while the menu is open
          val angle: State<Float> = animateFloatAsState(
              targetValue = if (commonState.show) -180f else 0f
          )
          // Stays null until the field is first measured, then tracks every size change so the
          // menu width follows the field.
          val fieldSize: MutableState<IntSize?> = remember { mutableStateOf(null) }
          // Only the unfocused container colour is replaced; every other colour keeps its
          // TextFieldDefaults value.
          val colors: TextFieldColors = TextFieldDefaults.colors(
              unfocusedContainerColor = colorResource(R.color.grey_v2)
          )
          // onValueChange ignores input, so the shown text changes only through state, which the
          // menu content is given.
          TextField(
              value = packageTextOf(state),
              onValueChange = {},
              modifier = Modifier
                  .fillMaxWidth()
                  .onSizeChanged { setFieldSize(fieldSize, it) }
                  .focusRequester(focusRequester)
                  .onFocusChanged {
                      // Opening the menu hangs on focus, so the read-only field and the trailing
                      // icon both open it by gaining focus. A tap on a field that is already
                      // focused fires no focus change and would not reopen the menu.
                      if (it.hasFocus) {
                          commonState.show = true
                      }
                      // isFocused, unlike hasFocus, is true only for this node itself. The
                      // keyboard controller is told to hide whenever the field loses focus.
                      if (!it.isFocused) {
                          controller?.hide()
                      }
                  },
              readOnly = true,
              placeholder = { Text("\u8bf7\u9009\u62e9") },
              trailingIcon = {
                  IconButton(onClick = { focusRequester.requestFocus() }) {
                      // The rotation follows the animated angle, so the arrow turns from 0 to -180
                      // degrees as the menu opens and back as it closes rather than jumping.
                      Icon(
                          painterResource(R.drawable.ic_outline_arrow_drop_down_24),
                          Modifier
                              .rotate(arrowRotationOf(angle))
                              .size(24.dp)
                      )
                  }
              },
              colors = colors
          )

          // Menu container styling: 5.dp rounded corners, a white fill and a 1.dp border in the
          // same grey as the unfocused field.
          val shape = RoundedCornerShape(5.dp)
          val background = colorResource(R.color.white)
          val border = BorderStroke(1.dp, colorResource(R.color.grey_v2))
          val windowInfo = LocalWindowInfo.current
          // Lower bound of the menu width is half the window width, for example 180.dp on a 360.dp
          // wide window.
          val minApproximate: Dp = windowInfo.containerDpSize.width / 2f
          // Read on each composition, so once onSizeChanged stores a size the menu bounds are
          // recomputed from it.
          val size: IntSize? = fieldSizeOf(fieldSize)
          // Menu is at most as wide as the text field
          val max: Dp? = size?.width?.let { pxToDp(it) }
          // Dismissing clears focus as well as hiding the menu. If the field stayed focused, the
          // next tap would bring no focus change and the menu would not reopen. Bounds example: on
          // a 360.dp window with a field whose width converts to 320.dp, widthIn gets 180.dp to
          // 320.dp.
          DropdownMenu(
              expanded = commonState.show,
              onDismissRequest = {
                  commonState.show = false
                  manager.clearFocus(true)
              },
              modifier = Modifier.widthIn(minApproximate, max ?: 0.dp),
              shape = shape,
              containerColor = background,
              border = border
          ) {
              // The rows get the focus manager, the show flag and the selection state, so a pick
              // closes the menu and clears focus itself without going through onDismissRequest.
              packageMenuItems(manager, commonState, state)
          }
        }
    }
}

/**
 * Reads the selected level for the field's value; because it is read during composition, the field
 * recomposes when a row writes a new level.
 */
private fun packageTextOf(state: MutableState<String>): String = state.value

/**
 * Called from onSizeChanged with the field's size in pixels; the stored value is later converted
 * with pxToDp.
 */
private fun setFieldSize(state: MutableState<IntSize?>, size: IntSize) {
    state.value = size
}

/**
 * The animated value is read inside the trailing icon's composition, so the arrow is redrawn on
 * every animation frame.
 */
private fun arrowRotationOf(state: State<Float>): Float = state.value

/**
 * Returns null until the first onSizeChanged callback has stored a size.
 */
private fun fieldSizeOf(state: MutableState<IntSize?>): IntSize? = state.value
