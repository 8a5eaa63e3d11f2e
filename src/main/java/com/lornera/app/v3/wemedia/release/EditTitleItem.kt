/*
 * Composable for an article's title: a single-line field seeded once from the entry bean, a
 * character counter under it, a tint over both while the view model reports an open popup, and the
 * list's audio entry beside them. An edit that would pass 50 characters is dropped. An accepted
 * edit writes the field state and bean.text, then restarts the draft save. The field is disabled
 * while the view model's order tag is true, and its background turns grey while it has focus.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alrezo.tornado.R
import com.lornera.app.v3.helper.TextFieldCopy
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlinx.coroutines.launch

// Title editing item: a text field limited to 50 characters with a counter,
// dimmed while a popup is open, followed by the audio entry if the list has one.
@Composable
fun EditTitleItem(
    bean: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    modifier: Modifier = Modifier,
    model: ArticleReleaseViewModel = viewModel()
) {

    // Handed to editTitleRestartDraftSaveJob; Compose cancels this scope when the item leaves the
    // composition.
    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    // Drives only the field's background: grey_v2 while focused, white otherwise.
    val isFocused = remember { mutableStateOf(false) }
    // The field is seeded from the bean only on the first composition, with the cursor at the end
    // of the existing text; a null text starts empty with the cursor at zero.
    val titleValue = remember {
        // remember has no key here, so a later change to bean.text made elsewhere does not reach
        // the field; a bean text "Hello" starts with the cursor at 5..5.
        mutableStateOf(
            TextFieldValue(
                text = bean.text ?: "",
                selection = TextRange(bean.text?.length ?: 0, bean.text?.length ?: 0)
            )
        )
    }

    // Only whether this is null matters here; the popup value itself is not read.
    val popupBeanState = model.popupOpen.observeAsState()
    // The initial value of false leaves the field editable until the order tag is first observed.
    val isExterOrder = model.orderTag.observeAsState(initial = false)
    // Read only to find the audio entry shown beside the title.
    val list = model.addressList.observeAsState()

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1F) gives the title box the row's width left over after the audio item.
        Box(modifier = modifier.weight(1F)) {
            Row(
                Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    // The lambda is remembered with bean, scope and model as keys, so it is
                    // rebuilt only when one of them changes. An edit reaching 51 characters, such
                    // as a long paste, is dropped whole rather than cut to 50, so the field keeps
                    // its previous value.
                    TextFieldCopy(
                        value = titleValue.value,
                        onValueChange = remember(bean, scope, model) {
                            { value ->
                                if (value.text.length <= 50) {
                                    // Only accepted values reach the state, so a rejected edit
                                    // also leaves the selection where it was.
                                    titleValue.value = value
                                    // The bean is written directly so the text the list holds
                                    // matches the field before the coroutine runs.
                                    bean.text = value.text
                                    // Each accepted keystroke restarts the delayed draft save.
                                    scope.editTitleRestartDraftSaveJob(model)
                                }
                            }
                        },
                        modifier = Modifier
                            .onFocusChanged { state ->
                                isFocused.value = state.hasFocus
                            }
                            .focusRequester(focusRequester)
                            .padding(horizontal = 10.dp, vertical = 0.dp)
                            .fillMaxWidth(),
                        enabled = !isExterOrder.value,
                        textStyle = MaterialTheme.typography.headlineSmall,
                        placeholder = { Text("请输入标题") },
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = colorResource(id = if (isFocused.value) R.color.grey_v2 else R.color.white)
                        ),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        singleLine = true,
                        contentPadding = PaddingValues(
                            horizontal = 5.dp,
                            vertical = 10.dp
                        )
                    )
                    // The counter reads the field state, not the bean, and its limit of 50 must be
                    // kept in step with the check in onValueChange.
                    Text(
                        text = "${titleValue.value.text.length}/50",
                        modifier = Modifier
                            .padding(horizontal = 10.dp, vertical = 0.dp)
                            .align(Alignment.End),
                        color = colorResource(R.color.grey_v3),
                        fontSize = 12.sp
                    )
                }
            }
            // A non-null popup value lays a tinted overlay across the whole title box, the counter
            // included, while the popup is open.
            if (popupBeanState.value != null) {
                // matchParentSize sizes the tint to the Box without changing the Box's own
                // measured size.
                Spacer(
                    modifier = Modifier
                        .matchParentSize()
                        .background(
                            colorResource(id = R.color.transparency_90)
                        )
                )
            }
        }
        // Only the first address of type 3 gets an audio item; with a null list or no such entry
        // nothing is shown after the title.
        list.value
            ?.find { it.type == 3 }?.let { EditAudioItem(it, model, Modifier) }
    }
}
