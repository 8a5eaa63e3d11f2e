/*
 * Lays out the product edit form as one vertically scrolling column of labelled sections, each
 * bound to one state holder passed in by the caller. Free-text fields write every edit straight
 * back into their MutableState. The variety and planting time fields are read-only pickers that
 * open a variety sheet or a dropdown date picker when they gain focus. Focus ties the sections
 * together: a tap on blank space or a picker's dismiss clears focus, each field hides the keyboard
 * once it stops being focused, and clearing focus is what lets a picker open again on its next
 * focus. The only state kept here is each picker's open flag and the date picker's selection; all
 * field values belong to the caller.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.http.model.api.agri.farm.basic.Common_variety
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontJinBuTi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// 可滚动的产品编辑表单：名称、品种、种植时间、宣传语、封面、产地位置、适宜人群、产品简介
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TraceProductEditScreenContent(
    manager: FocusManager,
    requester: FocusRequester,
    controller: SoftwareKeyboardController?,
    context: Context,
    productName: MutableState<String?>,
    variety: State<Common_variety?>,
    varietyName: MutableState<String?>,
    existingData: State<Any?>,
    plantingTime: MutableState<String?>,
    slogan: MutableState<String?>,
    productionPlace: MutableState<String?>,
    suitablePeople: MutableState<String?>,
    introduction: MutableState<String?>,
) {
                            // The scroll is applied before the background and tap handler, so both
                            // act on the whole scrolled content. Tapping anywhere on the white
                            // area clears focus.
                            val modifier = Modifier
                                .verticalScroll(rememberScrollState())
                                .background(colorResource(R.color.white))
                                .pointerInput(Unit) {
                                    // A tap on any blank part of the form clears focus. Each field
                                    // hides the keyboard when it loses focus, so this also closes
                                    // the keyboard, and the picker fields become ready to reopen
                                    // on their next focus.
                                    detectTapGestures { manager.clearFocus() }
                                }
                            // The outer column stacks all sections top to bottom, aligned to the
                            // start.
                            Column(
                                modifier,
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // The top 10dp padding separates the first label from the top of
                                // the form.
                                Column(
                                    modifier = Modifier.padding(top = 10.dp),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // Each section pairs a ListItem label with its input below it.
                                    // Labels use 16sp text.
                                    ListItem(
                                        headlineContent = {
                                            Text(
                                                buildAnnotatedString {
                                                    // The label text is followed by a styled part that
                                                    // carries the required marker.
                                                    append("名称")
                                                    // The span sets only colour and font family, so the
                                                    // asterisk keeps the 16sp size given to the Text
                                                    // below, and the label text appended before the
                                                    // block stays in the default style. The colour
                                                    // resource and getFontJinBuTi(context) are read
                                                    // again each time this label recomposes, and a new
                                                    // FontFamily is built from the result. Every
                                                    // required label in the form repeats this same
                                                    // block, so a change to the marker's look has to be
                                                    // made in each of them.
                                                    withStyle(
                                                        SpanStyle(
                                                            color = colorResource(R.color.red),
                                                            fontFamily = FontFamily(getFontJinBuTi(context)), // 设置字体
                                                        )
                                                    ) {
                                                        // The red asterisk in the special font marks this
                                                        // field as required in the label.
                                                        append(" *")
                                                    }
                                                },
                                                fontSize = 16.sp
                                            )
                                        },
                                    )
                                    // A null name shows as an empty field, and every edit writes
                                    // straight back into the shared state.
                                    TextField(
                                        value = productName.value ?: "",
                                        onValueChange = {
                                            productName.value = it
                                        },
                                        placeholder = { Text("请输入名称") },
                                        modifier = Modifier
                                            .padding(bottom = 10.dp)
                                            .fillMaxWidth()
                                            .padding(horizontal = 10.dp)
                                            .padding(horizontal = 10.dp)
                                            .focusRequester(requester)
                                            .onFocusChanged { f ->
                                                if (!f.isFocused) controller?.hide()
                                            },
                                        colors = TextFieldDefaults.colors(
                                            unfocusedContainerColor = colorResource(R.color.grey_v2),
                                        ),
                                    )
                                }
                                // The variety section keeps its requester and sheet state local,
                                // so they stay tied to this section's position in composition.
                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // This requester belongs only to the variety field. The
                                    // dropdown arrow calls requestFocus on it, and the field's
                                    // focus listener then opens the sheet. Focus is the single
                                    // trigger for opening the picker.
                                    val pickerState = remember { FocusRequester() }
                                    // The short name holds the same requester and is what the
                                    // arrow's remembered click handler captures.
                                    val p = pickerState
                                    // The show state is remembered for this section, so the sheet
                                    // stays open across recompositions until it is cancelled.
                                    val showVarietySheet = rememberCommonShowState()
                                    // The arrow turns to -180 degrees while the sheet is shown and
                                    // back to 0 when it is hidden. The change is animated rather
                                    // than a jump.
                                    val angle by animateFloatAsState(
                                        targetValue = if (showVarietySheet.show) -180f else 0f
                                    )
                                    // The sheet is composed only while the show flag is true.
                                    // Hiding it removes it from composition entirely.
                                    if (showVarietySheet.show) {
                                        // ShowVarietySheet receives only a dismiss callback here.
                                        // The callback is remembered with showVarietySheet and
                                        // manager as keys, so across recompositions the sheet gets
                                        // the same lambda instance unless one of those objects
                                        // changes. The arrow's click handler below is remembered
                                        // with no keys at all. That holds because p comes from a
                                        // remember in this same scope and is the same
                                        // FocusRequester on every pass.
                                        ShowVarietySheet(
                                            onDismissRequest = remember(showVarietySheet, manager) {
                                                {
                                                    // The show flag is reset before focus is cleared, so
                                                    // the sheet leaves composition on the next frame.
                                                    showVarietySheet.show = false
                                                    // Focus is cleared with force when the sheet is
                                                    // cancelled. Otherwise the variety field would stay
                                                    // focused, and the next tap or arrow press would not
                                                    // change focus, so the sheet would not reopen.
                                                    manager.clearFocus(true)
                                                }
                                            },
                                        )
                                    }
                                    // A tap on the field, or the arrow's requestFocus, gives the
                                    // field focus. Its focus listener then raises
                                    // showVarietySheet, the sheet is composed above, and the arrow
                                    // animates toward -180. Dismissing lowers the flag and forces
                                    // focus off, and the arrow animates back to 0. When
                                    // existingData is not null the field is disabled, so it cannot
                                    // take focus and neither path opens the sheet. The caller's
                                    // shared requester is not attached to this field, which
                                    // answers only to pickerState.
                                    ListItem(
                                        headlineContent = {
                                            Text(
                                                buildAnnotatedString {
                                                    // The variety label is marked required in the same
                                                    // way as the name label.
                                                    append("品种")
                                                    // The marker is drawn whether or not the field is
                                                    // enabled, since this label reads nothing from
                                                    // existingData.
                                                    withStyle(
                                                        SpanStyle(
                                                            color = colorResource(R.color.red),
                                                            fontFamily = FontFamily(getFontJinBuTi(context)), // 设置字体
                                                        )
                                                    ) {
                                                        // In the field below, the text and the image come
                                                        // from different sources. With a variety whose info
                                                        // has no name, the text falls back to varietyName
                                                        // while the round image from that info still shows.
                                                        // Without any info the leading slot is null and no
                                                        // image space is reserved. The image uses one
                                                        // drawable for both placeholder and error, so a load
                                                        // in progress and a failed load look the same.
                                                        append(" *")
                                                    }
                                                },
                                                fontSize = 16.sp
                                            )
                                        },
                                    )

                                    // The shown text prefers the name of the picked variety, then
                                    // the separately held variety name, then an empty string. The
                                    // field is editable only while existingData is null, so an
                                    // entry that already has data keeps its variety.
                                    TextField(
                                        value = variety.value?.info?.name
                                            ?: varietyName.value ?: "",
                                        onValueChange = {},
                                        enabled = existingData.value == null,
                                        readOnly = true,
                                        placeholder = { Text("请选择品种") },
                                        trailingIcon = {
                                            IconButton(
                                                onClick = remember { { p.requestFocus() } }) {
                                                // The arrow is drawn at 24dp and rotated by the
                                                // animated angle. It reflects whether the sheet is
                                                // open.
                                                Icon(
                                                    painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                                                    modifier = Modifier
                                                        .rotate(angle)
                                                        .size(24.dp),
                                                )
                                            }
                                        },
                                        leadingIcon = variety.value?.info?.let {
                                            {
                                                // The image is cropped into a 40dp circle, so
                                                // pictures of any shape fill the same round slot.
                                                AsyncImage(
                                                    model = it.imageUrl,
                                                    modifier = Modifier
                                                        .clip(CircleShape)
                                                        .size(40.dp),
                                                    contentScale = ContentScale.Crop,
                                                    placeholder = painterResource(id = R.drawable.nong),
                                                    error = painterResource(id = R.drawable.nong),
                                                )
                                            }
                                        },
                                        modifier = Modifier
                                            .padding(bottom = 10.dp)
                                            .fillMaxWidth()
                                            .padding(horizontal = 10.dp)
                                            .padding(horizontal = 10.dp)
                                            .focusRequester(p)
                                            .onFocusChanged { f ->
                                                if (f.hasFocus) showVarietySheet.show = true
                                                // Whenever this field is not focused, the keyboard
                                                // is hidden. The field is read-only, so a keyboard
                                                // raised by an earlier text field is not left open
                                                // over the sheet.
                                                if (!f.isFocused) controller?.hide()
                                            },
                                        colors = TextFieldDefaults.colors(
                                            unfocusedContainerColor = colorResource(R.color.grey_v2)
                                        ),
                                    )
                                }
                                // The planting time section wraps the field and its dropdown in a
                                // Box, so the menu is anchored to the field.
                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // Each picker field keeps its own show state, so the date menu
                                    // and the variety sheet open independently.
                                    val timePickerState = rememberCommonShowState()
                                    // Unlike the variety section, this one has no FocusRequester
                                    // and no arrow button, so only a tap on the field itself opens
                                    // the date menu. It also has no enabled check, so the planting
                                    // time stays changeable even when existingData is set. The
                                    // menu width follows the screen: on a 360dp-wide screen it is
                                    // 360 - 40 = 320dp wide and shifted 20dp right, the same 20dp
                                    // inset the field takes on each side.
                                    ListItem(
                                        headlineContent = {
                                            Text(
                                                buildAnnotatedString {
                                                    // The planting time label is marked required with
                                                    // the same red asterisk.
                                                    append("种植时间")
                                                    // As in the other labels, text appended inside this
                                                    // block takes the red style and text appended
                                                    // outside it stays plain.
                                                    withStyle(
                                                        SpanStyle(
                                                            color = colorResource(R.color.red),
                                                            fontFamily = FontFamily(getFontJinBuTi(context)), // 设置字体
                                                        )
                                                    ) {
                                                        // The asterisk stays after a date is chosen, since
                                                        // the label reads nothing from plantingTime.
                                                        append(" *")
                                                    }
                                                },
                                                fontSize = 16.sp
                                            )
                                        },
                                    )
                                    // The Box adds the 10dp bottom gap here, rather than the
                                    // field's own modifier, because the menu shares this
                                    // container.
                                    Box(
                                        modifier = Modifier.padding(bottom = 10.dp),
                                        contentAlignment = Alignment.TopStart,
                                    ) {
                                        // The field is read-only, so typing never reaches
                                        // onValueChange. The value changes only when confirm
                                        // writes a formatted date or the trailing button sets it
                                        // to null. The trailing slot is null whenever plantingTime
                                        // is null or empty, so the button exists only while there
                                        // is a date to remove. The text is formatted in UTC
                                        // because the picker's selected millis mark midnight UTC
                                        // of the chosen day; a zone behind UTC would print the day
                                        // before. The picker is not seeded from plantingTime, so
                                        // it opens with no date selected.
                                        TextField(
                                            value = plantingTime.value ?: "",
                                            onValueChange = {
                                                plantingTime.value = it
                                            },
                                            readOnly = true,
                                            placeholder = { Text("请选择种植时间") },
                                            trailingIcon = if (plantingTime.value.isNullOrEmpty()) null else {
                                                {
                                                    // Clearing the date leaves the field empty and the
                                                    // placeholder visible again.
                                                    IconButton(onClick = {
                                                        plantingTime.value = null
                                                    }) {
                                                        // The icon has no content description, so screen
                                                        // readers announce only the button.
                                                        Icon(
                                                            painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                                                            contentDescription = null,
                                                        )
                                                    }
                                                }
                                            },
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = 20.dp)
                                                .onFocusChanged { f ->
                                                    if (f.hasFocus) timePickerState.show = true
                                                    // Losing focus only hides the keyboard. It does not
                                                    // lower timePickerState, so the menu stays open
                                                    // until its dismiss or confirm handler runs. Both of
                                                    // those clear focus with force for the same reason
                                                    // as the variety sheet: otherwise the field would
                                                    // stay focused, and the next tap would bring no
                                                    // hasFocus change to reopen the menu.
                                                    if (!f.isFocused) controller?.hide()
                                                },
                                            colors = TextFieldDefaults.colors(
                                                unfocusedContainerColor = colorResource(R.color.grey_v2)
                                            )
                                        )
                                        // The width is read from the current configuration, so it
                                        // is recomputed when the configuration changes.
                                        val screenWidthDp = LocalConfiguration.current.screenWidthDp
                                        // Whether the menu is expanded follows the show state
                                        // alone, so focus changes open it and the dismiss or
                                        // confirm actions close it.
                                        DropdownMenu(
                                            expanded = timePickerState.show,
                                            onDismissRequest = {
                                                timePickerState.show = false
                                                manager.clearFocus(true)
                                            },
                                            modifier = Modifier
                                                .width(screenWidthDp.dp - 40.dp)
                                                .padding(0.dp),
                                            offset = DpOffset(20.dp, 0.dp),
                                            shape = RoundedCornerShape(5.dp),
                                            containerColor = colorResource(R.color.white),
                                            border = BorderStroke(1.dp, colorResource(R.color.grey_v2)),
                                        ) {
                                            // 选择种植日期
                                            val datePickerState = rememberDatePickerState()
                                            // The date picker matches the menu width, so it fills
                                            // the menu without leaving a side gap.
                                            DatePicker(
                                                state = datePickerState,
                                                modifier = Modifier.width(screenWidthDp.dp - 40.dp),
                                            )
                                            // The confirm button is aligned to the end of the
                                            // menu, under the date picker.
                                            TextButton(
                                                onClick = {
                                                    datePickerState.selectedDateMillis?.let {
                                                        // If no date is selected, the old value is kept, but
                                                        // the menu still closes below. A chosen date is
                                                        // stored as text in yyyy-MM-dd form using the
                                                        // default locale.
                                                        plantingTime.value = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(it))
                                                    }
                                                    timePickerState.show = false
                                                    manager.clearFocus(true)
                                                },
                                                modifier = Modifier.align(Alignment.End),
                                            ) {
                                                // Confirming is the only path shown that writes a
                                                // picked date into the field.
                                                Text("确定")
                                            }
                                        }
                                    }
                                }
                                // The slogan section repeats the name section's shape: a labelled
                                // free-text field bound to its own state and a 10dp bottom gap.
                                // Its two stacked 10dp horizontal paddings add up to 20dp on each
                                // side, the same inset the planting time field gets from one 20dp
                                // padding. Each section's Column adds no padding of its own, so
                                // all spacing comes from these field modifiers and the ListItem
                                // label.
                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // The ListItem gets only a headline, so each label is a single
                                    // line with the ListItem's default padding, independent of the
                                    // 20dp field inset.
                                    ListItem(
                                        headlineContent = {
                                            Text(
                                                buildAnnotatedString {
                                                    // The slogan label is marked required with the same
                                                    // red asterisk.
                                                    append("宣传语")
                                                    // The required marker lives only in the label.
                                                    // Nothing in this composable checks that the slogan,
                                                    // or any other marked field, has been filled in.
                                                    withStyle(
                                                        SpanStyle(
                                                            color = colorResource(R.color.red),
                                                            fontFamily = FontFamily(getFontJinBuTi(context)), // 设置字体
                                                        )
                                                    ) {
                                                        append(" *")
                                                    }
                                                },
                                                fontSize = 16.sp
                                            )
                                        },
                                    )
                                    // A null slogan shows as empty, and each keystroke updates the
                                    // slogan state directly.
                                    TextField(
                                        value = slogan.value ?: "",
                                        onValueChange = {
                                            slogan.value = it
                                        },
                                        placeholder = { Text("请输入宣传语") },
                                        modifier = Modifier
                                            .padding(bottom = 10.dp)
                                            .fillMaxWidth()
                                            .padding(horizontal = 10.dp)
                                            .padding(horizontal = 10.dp)
                                            .focusRequester(requester)
                                            .onFocusChanged { f ->
                                                if (!f.isFocused) controller?.hide()
                                            },
                                        colors = TextFieldDefaults.colors(
                                            unfocusedContainerColor = colorResource(R.color.grey_v2),
                                        )
                                    )
                                }

                                // The cover picker sits between the slogan and the place of
                                // origin, in the order the form is filled.
                                CoversItem()
                                // The place of origin, suitable people and introduction sections
                                // that follow are free-text fields without a required marker, each
                                // bound to its own state. Like the name and slogan fields, they
                                // all attach the caller's requester, so five fields share that one
                                // FocusRequester while the two picker fields stay out of it. Every
                                // field sets only the unfocused container colour, so its
                                // background switches to the theme's default focused colour while
                                // it is being edited.
                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // The label keeps the builder and red span used by the
                                    // required labels, and only the text inside the span differs.
                                    // Making this field required means appending the asterisk
                                    // inside that span.
                                    ListItem(
                                        headlineContent = {
                                            Text(
                                                buildAnnotatedString {
                                                    append("产地位置")
                                                    // The styled block is empty here, so no asterisk is
                                                    // shown. This label reads as an optional field,
                                                    // unlike the name, variety, planting time and slogan
                                                    // labels.
                                                    withStyle(
                                                        SpanStyle(
                                                            color = colorResource(R.color.red),
                                                            fontFamily = FontFamily(getFontJinBuTi(context)), // 设置字体
                                                        )
                                                    ) {
                                                    }
                                                },
                                                fontSize = 16.sp
                                            )
                                        },
                                    )
                                    // The place of origin is free text. A null value is shown as
                                    // empty.
                                    TextField(
                                        value = productionPlace.value ?: "",
                                        onValueChange = { productionPlace.value = it },
                                        placeholder = { Text("请输入产地位置") },
                                        modifier = Modifier
                                            .padding(bottom = 10.dp)
                                            .fillMaxWidth()
                                            .padding(horizontal = 10.dp)
                                            .padding(horizontal = 10.dp)
                                            .focusRequester(requester)
                                            .onFocusChanged { f ->
                                                if (!f.isFocused) controller?.hide()
                                            },
                                        colors = TextFieldDefaults.colors(
                                            unfocusedContainerColor = colorResource(R.color.grey_v2),
                                        )
                                    )
                                }
                                // Edits go straight to suitablePeople with no trimming or length
                                // limit. Leaving the field hides the keyboard when a controller is
                                // present; with a null controller nothing is hidden.
                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // No label here reads any field state, so the labels never
                                    // change while the form is being filled.
                                    ListItem(
                                        headlineContent = {
                                            Text(
                                                buildAnnotatedString {
                                                    append("适宜人群")
                                                    // The styled block is empty, so this label has no
                                                    // required marker.
                                                    withStyle(
                                                        SpanStyle(
                                                            color = colorResource(R.color.red),
                                                            fontFamily = FontFamily(getFontJinBuTi(context)), // 设置字体
                                                        )
                                                    ) {
                                                    }
                                                },
                                                fontSize = 16.sp
                                            )
                                        },
                                    )
                                    // The suitable-people value is free text. A null value is
                                    // shown as empty.
                                    TextField(
                                        value = suitablePeople.value ?: "",
                                        onValueChange = { suitablePeople.value = it },
                                        placeholder = { Text("请输入适宜人群") },
                                        modifier = Modifier
                                            .padding(bottom = 10.dp)
                                            .fillMaxWidth()
                                            .padding(horizontal = 10.dp)
                                            .padding(horizontal = 10.dp)
                                            .focusRequester(requester)
                                            .onFocusChanged { f ->
                                                if (!f.isFocused) controller?.hide()
                                            },
                                        colors = TextFieldDefaults.colors(
                                            unfocusedContainerColor = colorResource(R.color.grey_v2),
                                        ),
                                    )
                                }
                                // The introduction section closes the column and is the only field
                                // given a minimum height in lines.
                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // Labels carry no bottom gap of their own. The 10dp bottom
                                    // padding on each field is what separates a section from the
                                    // next label.
                                    ListItem(
                                        headlineContent = {
                                            Text(
                                                buildAnnotatedString {
                                                    append("产品简介")
                                                    // The styled block is empty, so this label has no
                                                    // required marker.
                                                    withStyle(
                                                        SpanStyle(
                                                            color = colorResource(R.color.red),
                                                            fontFamily = FontFamily(getFontJinBuTi(context)), // 设置字体
                                                        )
                                                    ) {
                                                    }
                                                },
                                                fontSize = 16.sp
                                            )
                                        },
                                    )
                                    // With minLines = 2 the field is at least two lines tall even
                                    // when empty. Since no maxLines is set, it keeps growing as
                                    // text is added, and the outer verticalScroll, not the field,
                                    // then scrolls the form. A null introduction shows as empty,
                                    // and each keystroke replaces the state's value, as in the
                                    // other free-text fields.
                                    TextField(
                                        value = introduction.value ?: "",
                                        onValueChange = {
                                            introduction.value = it
                                        },
                                        placeholder = { Text("请输入产品简介") },
                                        minLines = 2,
                                        modifier = Modifier
                                            .padding(bottom = 10.dp)
                                            .fillMaxWidth()
                                            .padding(horizontal = 10.dp)
                                            .padding(horizontal = 10.dp)
                                            .focusRequester(requester)
                                            .onFocusChanged { f ->
                                                if (!f.isFocused) controller?.hide()
                                            },
                                        colors = TextFieldDefaults.colors(
                                            unfocusedContainerColor = colorResource(R.color.grey_v2)
                                        )
                                    )
                                }

                                // The 50dp spacer leaves empty room after the last field, so the
                                // introduction can scroll clear of the bottom edge.
                                Spacer(modifier = Modifier.height(50.dp))
                            }
}
