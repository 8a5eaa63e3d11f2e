/*
 * Renders the edit form for a trace code as one scrolling column with three sections: a batch
 * picker, a version picker and a print count field. The batch and version are read through the
 * State parameters, but picks are written to model.pickTraceBatch and model.pickTraceBatchVersion,
 * so the caller must pass states that follow those model fields for a pick to show. Both pickers
 * open when their field gains focus and close by clearing focus, which lets the next focus open
 * them again. Picking a different batch also replaces the version with that batch's first version
 * that has a non-empty uuid.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.agri.trace.Trace_code
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.pxToDp
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontJinBuTi

/**
 * Of the parameters, only printNum is written here, by the count field. pickTraceBatchName is only
 * read, as the fallback text when the batch object is null. traceCode only decides whether the
 * batch field is enabled. focusPrintNum is attached to the count field, so the caller can move
 * focus there.
 */
@Composable
internal fun TraceCodeEditScreenContent(
    manager: FocusManager,
    model: TraceCodeEditViewModel,
    controller: SoftwareKeyboardController?,
    pickTraceBatch: State<Trace_batch?>,
    context: Context,
    pickTraceBatchName: MutableState<String?>,
    traceCode: State<Trace_code?>,
    pickTraceBatchVersion: State<TraceVersion?>,
    focusPrintNum: FocusRequester,
    printNum: MutableIntState,
) {
    // pointerInput is keyed on Unit, so the tap detector is set up once and kept across
    // recompositions instead of being restarted on each one.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(colorResource(id = R.color.white))
            // 点击空白处清除焦点
            .pointerInput(Unit) {
                // A tap on blank space drops focus, and the batch and version fields need that to
                // open their menus again on the next focus.
                detectTapGestures(onTap = { manager.clearFocus() })
            }
    ) {

        Column(
            modifier = Modifier
        ) {
            // The same requester survives recomposition. The field attaches it, and the trailing
            // icon asks it for focus, which is how the icon reaches the focus listener.
            val focusTraceBatch = remember {
                FocusRequester()
            }

            // This one show flag drives three things in the section: whether the sheet is
            // composed, the arrow rotation, and the focus listener that sets it to true.
            val sheetState = rememberCommonShowState()
            // The arrow turns to -180 degrees while the batch sheet is open and back to 0 when it
            // closes.
            val traceBatchSheetToggleIconTo by animateFloatAsState(
                if (sheetState.show) {
                    -180F
                } else {
                    0F
                }
            )

            // The sheet is composed only while the flag is true, so closing it removes it from
            // composition instead of just hiding it.
            if (sheetState.show) {

                // Keyed on sheetState and manager, the lambda is rebuilt only if either object is
                // replaced, so ordinary recompositions keep the same callback.
                val onDismiss = remember(sheetState, manager) {
                    {
                        sheetState.show = false
                        // Clearing focus on dismiss is what lets the sheet open again, because the
                        // listener only runs when focus changes, and a field that stayed focused
                        // would not refocus on the next tap.
                        manager.clearFocus(true)
                    }
                }

                // The callback is remembered on model and sheetState, so it is rebuilt only when
                // either of them changes.
                val onSelectTraceBatch = remember(model, sheetState) {
                    { itBatch: Trace_batch ->
                        if (model.pickTraceBatch.value != itBatch) {
                            // The inequality check means picking the already chosen batch again
                            // leaves the version alone, and only a different batch resets it. For
                            // versions [uuid null, uuid "", a third with a uuid], firstOrNull
                            // skips the first two and takes the third. If no version has a uuid,
                            // the version becomes null.
                            model.pickTraceBatch.value = itBatch
                            // 选择新的批次时，默认选择第一个非空版本
                            model.pickTraceBatchVersion.value = itBatch.info.versions.firstOrNull { !it.uuid.isNullOrEmpty() }
                        }
                        // Picking a batch closes the sheet and clears focus, as dismissing does.
                        sheetState.show = false
                        manager.clearFocus(true)
                    }
                }

                // The sheet gets the batch currently read from pickTraceBatch, which is null when
                // nothing is picked, along with the two callbacks above.
                ShowTraceBatchSheet(
                    pickTraceBatch.value,
                    onDismiss,
                    onSelectTraceBatch
                )
            }

            // The label is built as an annotated string so that the trailing " *" can take its own
            // red colour and font while the label text keeps the default style.
            ListItem(
                headlineContent = {
                    Text(
                        text = buildAnnotatedString {
                            append("溯源批次")
                            withStyle(
                                SpanStyle(
                                    color = colorResource(id = R.color.red),
                                    fontFamily = FontFamily(getFontJinBuTi(context))
                                )
                            ) {
                                append(" *")
                            }
                        },
                        fontSize = 16.sp
                    )
                }
            )

            // If the batch object is not loaded, the stored batch name is shown instead. When both
            // are null the text is empty and the placeholder appears.
            val batchDisplay = pickTraceBatch.value?.info?.name ?: pickTraceBatchName.value.orEmpty()

            // The batch sheet opens from focus, not from a click, so the icon button and a tap on
            // the field both reach it through this listener.
            val onBatchFocusChanged = remember(sheetState, controller) {
                { focusState: FocusState ->
                    if (focusState.hasFocus) {
                        // hasFocus is also true when focus sits inside the field, so the sheet
                        // opens however focus arrives. The isFocused check below looks at the
                        // field alone.
                        sheetState.show = true
                    }

                    // The field is read-only, so the keyboard has no use here and is hidden
                    // whenever the field is not focused itself.
                    if (!focusState.isFocused) {
                        controller?.hide()
                    }

                }
            }
            // 只读输入框，忽略输入
            val onValueChangeBatch = remember {
                { _: String -> }
            }

            // The field is enabled only while traceCode.value is null, so once a code exists the
            // batch is shown but cannot be changed. A disabled text field cannot take focus, so
            // neither a tap nor the icon can open the sheet.
            TextField(
                value = batchDisplay,
                onValueChange = onValueChangeBatch,
                enabled = traceCode.value == null,
                readOnly = true,
                trailingIcon = {
                    val openBatchSheet: () -> Unit = remember {
                        {
                            focusTraceBatch.requestFocus() // 获得焦点后由焦点监听弹出批次选择
                        }
                    }
                    IconButton(onClick = openBatchSheet) {
                        // The arrow angle comes from traceBatchSheetToggleIconTo, so it animates
                        // whenever sheetState.show flips, whichever path flipped it.
                        Icon(
                            painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                            Modifier
                                .rotate(traceBatchSheetToggleIconTo)
                                .size(24.dp)
                        )
                    }

                },
                placeholder = {
                    Text(text = "请选择")
                },
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .padding(horizontal = 10.dp)
                    .focusRequester(focusTraceBatch)
                    .onFocusChanged(onBatchFocusChanged),
                colors = TextFieldDefaults.colors(
                    unfocusedContainerColor = colorResource(id = R.color.grey_v2)
                )
            )

        }

        // The version section sits 10 dp below the batch section.
        Column(
            modifier = Modifier.padding(top = 10.dp)
        ) {
            // This uses the same label pattern as the batch section: plain text followed by a red
            // asterisk in its own span.
            ListItem(
                headlineContent = {
                    Text(
                        text = buildAnnotatedString {
                            append("溯源版本")

                            withStyle(
                                SpanStyle(
                                    color = colorResource(id = R.color.red),
                                    fontFamily = FontFamily(getFontJinBuTi(context))
                                )
                            ) {
                                append(" *")
                            }
                        },
                        fontSize = 16.sp
                    )
                }
            )

            // The Box is the DropdownMenu's anchor. The menu is placed relative to this parent, so
            // it opens at the version field.
            Box(
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {

                // This plays the same role as focusTraceBatch: the field holds it, and the
                // trailing icon requests focus through it to open the menu.
                val focusTraceVersion = remember {
                    FocusRequester()
                }

                // 这里的item顺序应该是tf, Menu
                val traceVersionSheetState = rememberCommonShowState()

                // The arrow turns to -180 degrees while the version menu is open.
                val startCancelArrowRotate by animateFloatAsState(
                    if (!traceVersionSheetState.show) {
                        0F
                    } else {
                        -180F
                    }
                )

                // 记录输入框的尺寸，用于限制下拉菜单的最大宽度
                var tf1Size: IntSize? by remember {
                    // The size stays null until the field is first measured, so on the first frame
                    // the menu's maximum width falls back to 0.dp. After that, onSizeChanged
                    // stores the field size in pixels.
                    mutableStateOf(
                        null
                    )
                }

                // The focus rule is the same as for the batch field: any focus opens the menu, and
                // losing the field's own focus hides the keyboard.
                val onVersionFocusChanged =
                    remember(traceVersionSheetState, controller) {
                        { focusState: FocusState ->
                            if (focusState.hasFocus) {
                                traceVersionSheetState.show = true
                            }

                            if (!focusState.isFocused) {
                                controller?.hide()
                            }

                        }
                    }
                // Only the first 8 characters of the uuid are shown. A 36-character uuid shows its
                // first 8, a shorter one shows in full, and a null version or uuid gives empty
                // text so the placeholder appears. The field is enabled only if the picked batch
                // has a version with a non-empty uuid. With no batch the chain gives null, null ==
                // true is false, and the field stays disabled.
                TextField(
                    value = pickTraceBatchVersion.value?.uuid?.take(8).orEmpty(),
                    onValueChange = { _: String -> /* 只读输入框，忽略输入 */ },
                    enabled = pickTraceBatch.value?.info?.versions?.any { !it.uuid.isNullOrEmpty() } == true,
                    readOnly = true,
                    leadingIcon = pickTraceBatchVersion.value?.version?.let { version ->
                        {
                            // The let returns null when the version number is null, and a null
                            // leadingIcon means no version badge is drawn.
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = 5.dp)
                                    .clip(
                                        RoundedCornerShape(5.dp)
                                    )
                                    .border(
                                        1.dp,
                                        colorResource(id = R.color.carbon_grey_300),
                                        RoundedCornerShape(5.dp)
                                    ),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(
                                    text = "版本",
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = colorResource(id = R.color.carbon_grey_500),
                                    modifier = Modifier
                                        .background(colorResource(id = R.color.carbon_grey_200))
                                        .padding(horizontal = 3.dp)
                                )
                                // SelectionContainer lets the version number be selected and
                                // copied, while the "版本" tag beside it stays outside the
                                // selection.
                                SelectionContainer {
                                    Text(
                                        text = version.toString(),
                                        modifier = Modifier
                                            .widthIn(min = 20.dp)
                                            .padding(horizontal = 2.dp),
                                        textAlign = TextAlign.Center,
                                        style = MaterialTheme.typography.bodyMedium,
                                    )
                                }
                            }
                        }
                    },
                    trailingIcon = {
                        val openVersionSheet: () -> Unit =
                            remember {
                                {
                                    focusTraceVersion.requestFocus() // 获得焦点后由焦点监听弹出版本菜单
                                }
                            }
                        IconButton(onClick = openVersionSheet) {
                            Icon(
                                painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                                Modifier
                                    .rotate(startCancelArrowRotate)
                                    .size(24.dp)
                            )
                        }

                    },
                    placeholder = {
                        if (pickTraceBatch.value == null) {
                            // This null check must come first. With no batch, the none test below
                            // evaluates to null, which is not true, so the generic prompt would
                            // appear instead of this warning.
                            Text(text = "请先选择溯源批次", color = colorResource(id = R.color.red))
                        } else if (pickTraceBatch.value?.info?.versions?.none { !it.uuid.isNullOrEmpty() } == true) {
                            // A batch whose versions list is empty, or whose versions all lack a
                            // uuid, lands here, since none returns true for an empty list as well.
                            Text(text = "该溯源批次无可用溯源版本", color = colorResource(id = R.color.red))
                        } else {
                            Text(text = "请选择")
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged { itNewSize ->
                            tf1Size = itNewSize
                        }
                        .focusRequester(focusTraceVersion)
                        .onFocusChanged(onVersionFocusChanged),
                    colors = TextFieldDefaults.colors(
                        unfocusedContainerColor = colorResource(id = R.color.grey_v2)
                    )
                )

                // The menu width is bounded below by half the window's container width and above
                // by the measured field width. On a 400 dp wide window the minimum is 200 dp.
                DropdownMenu(
                    expanded = traceVersionSheetState.show,
                    onDismissRequest = remember(traceVersionSheetState, manager) {
                        {
                            traceVersionSheetState.show = false
                            // Like the batch sheet, the menu drops focus on dismiss so that
                            // focusing the field later opens it again.
                            manager.clearFocus(true)
                        }
                    },
                    modifier = Modifier.widthIn(
                        min = LocalWindowInfo.current.containerDpSize.width.div(2F),
                        max = tf1Size?.width?.pxToDp() ?: 0.dp
                    ),
                    shape = RoundedCornerShape(5.dp),
                    containerColor = colorResource(id = R.color.white),
                    border = BorderStroke(1.dp, color = colorResource(id = R.color.grey_v2)),
                    content = {
                        pickTraceBatch.value?.info?.versions?.forEach { item ->
                            DropdownMenuItem(
                                text = {
                                    Text(text = "版本${item.version}")
                                },
                                onClick = {
                                    if (pickTraceBatchVersion.value != item) {
                                        // Every version of the batch is listed, but items with a
                                        // null or empty uuid are disabled. That matches the rule
                                        // used when a batch pick fills in the version
                                        // automatically. Picking the current version again skips
                                        // the write but still closes the menu and clears focus.
                                        model.pickTraceBatchVersion.value = item
                                    }
                                    traceVersionSheetState.show = false
                                    manager.clearFocus(true)
                                },
                                enabled = !item.uuid.isNullOrEmpty()
                            )
                        }
                    }
                )
            }
        }

        // The print count section has no sheet or menu, only a numeric text field.
        Column(
            modifier = Modifier
        ) {
            // Same label pattern as the two sections above, with a grey note added after the
            // asterisk.
            ListItem(
                headlineContent = {
                    Text(
                        text = buildAnnotatedString {
                            append("打印数量")
                            withStyle(
                                SpanStyle(
                                    color = colorResource(id = R.color.red),
                                    fontFamily = FontFamily(getFontJinBuTi(context))
                                )
                            ) {
                                append(" *")
                            }
                            withStyle(
                                SpanStyle(color = colorResource(id = R.color.grey_v4))
                            ) {
                                // This limit is the same 9999 enforced in onValueChange below, so
                                // the two must be changed together.
                                append("（单次最大打印数量 9999）")
                            }
                        },
                        fontSize = 16.sp
                    )
                }
            )
            // The field always shows printNum, so text that does not parse keeps the old number
            // and the box cannot be left empty. Typing "12345" stores 9999, typing "250" stores
            // 250, and deleting every digit gives "", which fails toIntOrNull and restores the
            // previous number.
            TextField(
                value = printNum.intValue.toString(),
                onValueChange = remember {
                    { typeNum: String ->
                        // 超过上限按 9999 处理，无法解析时保留原值
                        printNum.intValue = typeNum.toIntOrNull()?.let { if (it > 9999) 9999 else it } ?: printNum.intValue
                    }
                },
                placeholder = {},
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .padding(horizontal = 10.dp)
                    .focusRequester(focusPrintNum)
                    .onFocusChanged(
                        remember(controller) {
                            { focusState: FocusState ->
                                if (!focusState.isFocused) {
                                    // This field opens no sheet, so its focus listener only hides
                                    // the keyboard when focus leaves it.
                                    controller?.hide()
                                }
                            }
                        }
                    ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = TextFieldDefaults.colors(
                    unfocusedContainerColor = colorResource(id = R.color.grey_v2)
                )
            )
        }

        // This adds blank space after the last field at the end of the scrolling column.
        Spacer(Modifier.height(50.dp))
    }

}
