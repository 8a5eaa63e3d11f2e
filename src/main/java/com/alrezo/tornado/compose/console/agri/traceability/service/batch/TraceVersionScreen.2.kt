/*
 * Shows a modal dialog that takes a batch through three numbered steps: pick a product
 * specification from a drop-down, generate a version from it, then open that version for editing.
 * Two remembered holders carry the flow: the menu content receives specificationState, and
 * generateVersion receives versionState. Step-one controls are enabled or visible only while
 * addVersionDialogVersion reports no version, and the edit button appears only once it reports
 * one. The menu is opened through focus: the arrow requests focus, gaining focus sets
 * showState.show, and dismiss resets the flag and clears focus.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.pxToDp
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.model.api.agri.trace.TraceSpecification
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.utils.getFontJinBuTi

// Dialog for creating a trace version of a batch: choose a specification,
// generate the version, then edit its data.
@Composable
private fun AddVersionDialog(
    batch: Trace_batch,
    onDismissRequest: () -> Unit,
    onSavedRequest: (TraceVersion) -> Unit,
    onEditRequest: (TraceVersion) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TraceDataViewModel
) {
    // This scope lives as long as the dialog stays in composition. It is handed to
    // generateVersion, so work launched in it is cancelled when the dialog is removed.
    val scope = rememberCoroutineScope()

    val context = LocalContext.current

    // Null means no specification has been picked yet. The field text, the generate button's
    // enabled flag and generateVersion all read this holder.
    val specificationState = remember { mutableStateOf<TraceSpecification?>(null) }
    // Null means no version exists yet. This single holder switches the dialog from the selection
    // and generate step to the edit step.
    val versionState = remember { mutableStateOf<TraceVersion?>(null) }

    val loadingState = rememberLoadingState()
    // The loading dialog is bound to the same loadingState that generateVersion receives, so it
    // sits outside the AlertDialog body.
    DefaultLoadingDialog(loadingState)

    // confirmButton is empty because every action lives in the text body. With back press and
    // outside taps disabled, the close IconButton is the visible way to call onDismissRequest.
    // containerColor is transparent, so the white rounded surface comes from the modifier's
    // background.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {  },
        modifier = modifier.background(colorResource(id = R.color.white), RoundedCornerShape(10.dp)),
        title = {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "创建溯源版本")
                // The weight pushes the close button to the far end of the title row.
                Spacer(modifier = Modifier.weight(1f))
                IconButton(onClick = onDismissRequest) {
                    Icon(imageVector = Icons.Rounded.Close, contentDescription = null)
                }
            }
        },
        text = {
            Column {
                //选择产品规格
                ListItem(
                    headlineContent = {
                        Text(
                            text = "选定溯源产品规格",
                            fontSize = 16.sp,
                            fontFamily = FontFamily(getFontJinBuTi(context))
                        )
                    },
                    leadingContent = {
                        Text(
                            text = "1",
                            fontSize = 16.sp,
                            fontFamily = FontFamily(getFontJinBuTi(context))
                        )
                    }
                )
                // The Box anchors the DropdownMenu to the text field, so the menu opens against
                // the field.
                Box(modifier = Modifier.fillMaxWidth()) {
                    val manager = LocalFocusManager.current
                    val focusRequester = remember { FocusRequester() }
                    val showState = rememberCommonShowState()
                    // The arrow animates to -180 degrees while the menu is open and back to 0 when
                    // it closes, which flips it upside down.
                    val rotation = animateFloatAsState(
                        targetValue = if (showState.show) -180f else 0f,
                    )
                    // Stays null until the field is first measured. The size is kept only so the
                    // menu can be at least as wide as the field.
                    val sizeState = remember { mutableStateOf<IntSize?>(null) }

                    // The field is read-only and onValueChange does nothing, so its text changes
                    // only through specificationState. It shows an empty string when no
                    // specification is chosen.
                    OutlinedTextField(
                        value = addVersionDialogSpecification(specificationState)?.specification
                            ?: "",
                        onValueChange = {},
                        modifier = Modifier
                            .fillMaxWidth()
                            .onSizeChanged {
                                // Runs on every size change, so the menu width follows the field,
                                // for example after rotation.
                                setAddVersionDialogSize(sizeState, it)
                            }
                            .focusRequester(focusRequester)
                            .onFocusChanged {
                                // Only gaining focus opens the menu. Losing focus does not close
                                // it; closing goes through dismiss.
                                if (it.hasFocus) {
                                    showState.show = true
                                }
                            },
                        enabled = addVersionDialogVersion(versionState) == null,
                        readOnly = true,
                        textStyle = LocalTextStyle.current.copy(fontWeight = FontWeight.Bold),
                        label = { Text(text = "请选择") },
                        placeholder = { Text(text = "产品规格") },
                        trailingIcon = {
                            IconButton(onClick = { focusRequester.requestFocus() }) {
                                // The drop-down arrow is rotated by the animated angle, so it
                                // reflects the menu state.
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                                    modifier = Modifier
                                        .rotate(addVersionDialogArrowRotation(rotation))
                                        .size(24.dp),
                                )
                            }
                        },
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            textColor = colorResource(id = R.color.green_v5),
                            disabledTextColor = colorResource(id = R.color.green_v5),
                        ),
                    )
                    // Before the first size report the minimum width is 0.dp and the menu sizes to
                    // its items. Afterwards the field's pixel width is converted with pxToDp and
                    // used as the floor.
                    val widthModifier = Modifier.widthIn(
                        min = addVersionDialogSize(sizeState)?.width?.pxToDp() ?: 0.dp
                    )
                    // Clearing focus is required: if the field kept focus, a later tap would not
                    // change hasFocus, and the menu would not reopen. The lambda is remembered per
                    // showState and manager, so the DropdownMenu gets a stable callback.
                    val dismiss = remember(showState, manager) {
                        {
                            showState.show = false
                            manager.clearFocus(true)
                        }
                    }
                    // The menu body receives the batch, the focus manager, showState and
                    // specificationState, plus this menu scope so it can emit items inside the
                    // menu.
                    DropdownMenu(
                        expanded = showState.show,
                        onDismissRequest = dismiss,
                        modifier = widthModifier,
                        shape = RoundedCornerShape(5.dp),
                        containerColor = colorResource(id = R.color.white),
                        border = BorderStroke(1.dp, color = colorResource(id = R.color.grey_v2)),
                        content = {
                            addVersionDialogMenuContent(
                                batch,
                                manager,
                                showState,
                                specificationState,
                                this
                            )
                        }
                    )
                }
                // The hint's colour switches from grey_v3 to grey_v4 once a version exists.
                Text(
                    text = "选定后不可变更",
                    modifier = Modifier.padding(start = 20.dp, top = 5.dp),
                    color = colorResource(id = if (addVersionDialogVersion(versionState) == null) R.color.grey_v3 else R.color.grey_v4),
                    fontSize = 12.sp
                )
                // The generate step is shown only until a version exists, then it animates out.
                AnimatedVisibility(
                    visible = addVersionDialogVersion(versionState) == null,
                    modifier = Modifier.align(Alignment.End),
                ) {
                    // The keys are the values that can change between compositions.
                    // specificationState and versionState are left out because they are the same
                    // remembered holders for the dialog's lifetime.
                    val creating = remember(
                        scope,
                        loadingState,
                        viewModel,
                        batch,
                        onSavedRequest,
                    ) {
                        {
                            generateVersion(
                                scope,
                                loadingState,
                                viewModel,
                                batch,
                                specificationState,
                                onSavedRequest,
                                versionState
                            )
                        }
                    }
                    // Disabled until a specification has been picked, so generateVersion is not
                    // triggered from this button without a selection.
                    OutlinedButton(
                        enabled = addVersionDialogSpecification(specificationState) != null,
                        onClick = creating
                    ) {
                        // The button label is the same text that heads step three.
                        Text(text = "生成溯源码")
                    }
                }
                //维护溯源数据
                ListItem(
                    headlineContent = {
                        Text(
                            text = "维护溯源数据",
                            fontSize = 16.sp,
                            fontFamily = FontFamily(getFontJinBuTi(context))
                        )
                    },
                    leadingContent = {
                        Text(
                            text = "2",
                            fontSize = 16.sp,
                            fontFamily = FontFamily(getFontJinBuTi(context))
                        )
                    }
                )
                // The edit step appears only after a version exists, which is the reverse of the
                // generate step's condition.
                AnimatedVisibility(
                    visible = addVersionDialogVersion(versionState) != null,
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .align(Alignment.End),
                ) {
                    // Keyed only on onEditRequest. versionState is read when the button is
                    // clicked, so it always hands over the current version.
                    val editing = remember(onEditRequest) {
                        { editVersion(onEditRequest, versionState) }
                    }
                    // Clicking the button forwards the version through editVersion to
                    // onEditRequest.
                    OutlinedButton(onClick = editing) {
                        Text(text = "编辑")
                    }
                }
                //生成溯源码
                ListItem(
                    headlineContent = {
                        Text(
                            text = "生成溯源码",
                            fontSize = 16.sp,
                            fontFamily = FontFamily(getFontJinBuTi(context))
                        )
                    },
                    leadingContent = {
                        Text(
                            text = "3",
                            fontSize = 16.sp,
                            fontFamily = FontFamily(getFontJinBuTi(context))
                        )
                    }
                )
            }
        },
        shape = RoundedCornerShape(10.dp),
        containerColor = Color.Transparent,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}
