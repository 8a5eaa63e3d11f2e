/*
 * Renders one text entry of the article as a reorderable row. Normally it is an editable field;
 * when the view model's orderTag is on, it becomes a truncated preview with drag handles. The text
 * and focus are held in remembered state seeded from the bean. Edits, focus changes and the Done
 * action are handed to separate handler functions together with that state. The view model's
 * popupOpen dims this row while any menu is open. addressList decides the placeholder wording and
 * which row gets the taller field.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alrezo.tornado.R
import com.lornera.app.v3.helper.HapticFeedbackType
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.TextFieldCopy
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.rememberHapticFeedback
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import sh.calvin.reorderable.ReorderableCollectionItemScope

/*
 * One editable text row of the article: a text field while editing, or a
 * read-only preview with drag handles while the content is being reordered.
 */
@Composable
internal fun ReorderableCollectionItemScope.EditTextItem(
    bean: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    modifier: Modifier = Modifier,
    viewModel: ArticleReleaseViewModel = viewModel(),
) {
    val context = LocalContext.current
    // The scope is passed, along with the view model and the local text state, to the handler that
    // receives every edit.
    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    // The caret starts at the end of the existing text, e.g. text "abc" gives the range 3..3.
    // State is remembered once per item, so later changes to bean.text from outside are not picked
    // up here.
    val textFieldState = remember {
        mutableStateOf(
            TextFieldValue(
                bean.text ?: "",
                TextRange(bean.text?.length ?: 0, bean.text?.length ?: 0)
            )
        )
    }
    // The initial focus comes from the bean so the highlight survives recomposition; onFocusChange
    // keeps the two in step.
    val hasFocusState = remember { mutableStateOf(bean.localHasFocus) }
    // Any non-null value dims this row. Text rows have no focused exception, so they dim whichever
    // media menu is open.
    val popupOpen by viewModel.popupOpen.observeAsState()
    // Until the live data has a value, the row stays in edit mode.
    val orderTag by viewModel.orderTag.observeAsState(false)
    val hapticFeedback = rememberHapticFeedback()

    // Reorder mode gives every row the same fixed height, so the drag preview does not depend on
    // how long the text is.
    Box(modifier = if (orderTag) modifier.height(100.dp) else modifier) {
        // The Column holds exactly one child, either the preview or the field, depending on
        // orderTag.
        Column(Modifier) {
            if (orderTag) {
                // The preview shows the field's local text, not bean.text. It is cut with an
                // ellipsis when it overflows the fixed 100dp row.
                Text(
                    text = textFieldState.value.text,
                    modifier = Modifier
                        .padding(horizontal = 10.dp, vertical = 10.dp)
                        .fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                )
            } else {
                // Edits go through onValueChange, which receives the local state together with the
                // view model, so the text stays in step with the bean's article data.
                TextFieldCopy(
                    value = textFieldState.value,
                    onValueChange = { onEditTextValueChanged(bean, viewModel, scope, textFieldState, it) },
                    modifier = Modifier
                        .onFocusChanged { onEditTextFocusChanged(bean, hasFocusState, it) }
                        .focusRequester(focusRequester)
                        .padding(horizontal = 10.dp)
                        .fillMaxWidth(),
                    // The hint changes once any text, image or video has been entered
                    placeholder = {
                        Text(
                            if (viewModel.addressList.value?.firstOrNull {
                                    // Types 0 and 1 count as content on their own, while type 2
                                    // counts only when its text is non-empty, so an empty text row
                                    // alone keeps the "required" hint.
                                    it.type == 0 || it.type == 1 || (it.type == 2 && !it.text.isNullOrEmpty())
                                } != null
                            ) "\u53ef\u7ee7\u7eed\u8f93\u5165\u6b63\u6587"
                            else "\u8bf7\u8f93\u5165\u6b63\u6587\uff08\u6587\u672c/\u56fe\u7247/\u89c6\u9891\u5fc5\u586b\u5176\u4e00\uff09"
                        )
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { onEditTextImeAction(bean, textFieldState, this) }),
                    // The last item of the article gets a taller field
                    minLines = if (viewModel.addressList.value?.last() == bean) 5 else 1,
                    shape = MaterialTheme.shapes.small,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = if (hasFocusState.value) {
                            // A focused field gets a grey background so the active row stands out
                            // among the white ones.
                            colorResource(R.color.grey_v2)
                        } else {
                            colorResource(R.color.white)
                        },
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    ),
                    contentPadding = PaddingValues(start = 5.dp, top = 10.dp, end = 5.dp, bottom = 0.dp),
                )
            }
        }

        // Any open popup dims every row with a translucent overlay drawn above the content.
        if (popupOpen != null) {
            // The overlay is drawn after the content, so it covers the field and also sits over
            // its touch area.
            Spacer(
                Modifier
                    .matchParentSize()
                    .background(colorResource(R.color.transparency_90))
            )
        }

        // Reorder mode: block clicks on the item and show the drag handles
        if (orderTag) {
            // The empty click handler swallows taps so the preview text cannot be focused or
            // edited while reordering.
            Box(
                Modifier
                    .matchParentSize()
                    .clickableNoRipple { }
                    .background(colorResource(R.color.transparency_white_aa))
            ) {
                // fillMaxHeight spreads the drag area over the full 100dp row height.
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weighted spacer turns the rest of the row into a long-press drag area,
                    // while the icon below starts a drag at once; both give haptic feedback at
                    // start and end.
                    Spacer(
                        Modifier
                            .weight(1f)
                            .longPressDraggableHandle(
                                onDragStarted = { hapticFeedback.performHapticFeedback(HapticFeedbackType.START) },
                                onDragStopped = { hapticFeedback.performHapticFeedback(HapticFeedbackType.END) },
                            )
                    )
                    // The icon starts a drag on a plain press. Its 20dp padding enlarges the area
                    // that responds to touch.
                    Icon(
                        painterResource(R.drawable.ic_outline_drag_handle_24),
                        Modifier
                            .padding(20.dp)
                            .draggableHandle(
                                onDragStarted = { hapticFeedback.performHapticFeedback(HapticFeedbackType.START) },
                                onDragStopped = { hapticFeedback.performHapticFeedback(HapticFeedbackType.END) },
                            ),
                    )
                }
            }
        }
    }
}
