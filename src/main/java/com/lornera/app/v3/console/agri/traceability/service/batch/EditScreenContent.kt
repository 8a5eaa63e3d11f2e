/*
 * Renders the scrolling form for editing a trace batch: a free-text name, a read-only trace
 * product picker, a read-only plant batch picker and a read-only expiry date picker. Every value
 * it shows comes from the caller as State or MutableState, so this function only reads them or
 * writes the name and date back into the caller's MutableState objects. The two pickers share one
 * pattern: focusing the read-only field sets a show flag, which opens a sheet, and the sheet's
 * dismiss callback clears that flag and the focus. A later focus then opens it again. A picked
 * product is written into model.pickTraceProduct, and when batchState holds an existing batch both
 * pickers are disabled and their ID badges come from that batch.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import com.lornera.app.http.model.api.agri.farm.batch.Agri_batch
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import androidx.compose.ui.focus.FocusManager
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontJinBuTi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// The form of the trace batch edit screen: name, trace product, plant batch and expiry date. The
// text states belong to the screen, whose top bar saves them.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun editScreenContent(
    manager: FocusManager,
    requester: FocusRequester,
    controller: SoftwareKeyboardController?,
    context: Context,
    productName: MutableState<String>,
    model: TraceBatchEditViewModel,
    batchState: State<Trace_batch?>,
    productNameFallback: MutableState<String>,
    traceProductState: State<Trace_product?>,
    plantBatchState: State<Agri_batch?>,
    plantNameFallback: MutableState<String>,
    batchNo: MutableState<String>,
) {
    // Reading .value during composition subscribes this function to the caller's states, so a
    // newly loaded batch or a new pick recomposes the whole form with fresh values.
    val batch = batchState.value
    val traceProduct = traceProductState.value
    // The plant batch pick comes only from plantBatchState; nothing in this function writes it.
    val pickPlantBatch = plantBatchState.value

    // A tap anywhere on the background clears focus. That closes the keyboard through the
    // onFocusChanged handlers and lets the pickers be reopened later.
    Column(modifier = Modifier
        .verticalScroll(rememberScrollState())
        .background(colorResource(R.color.white))
        .pointerInput(Unit) { detectTapGestures { manager.clearFocus() } }
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The name block is the only one with top padding, so it sits 10dp below whatever the
        // caller places above the form.
        Column(modifier = Modifier.padding(top=10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every section repeats the same layout: a ListItem headline with a required marker,
            // then a 10dp-bottom-padded field with a grey unfocused container.
            ListItem(
                headlineContent = {
                    Text(
                        text = buildAnnotatedString {
                            // The red " *" suffix marks the field as required. It uses the JinBuTi
                            // font loaded from the context.
                            append("名称")
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(R.color.red),
                                    fontFamily = FontFamily(context.getFontJinBuTi())
                                )
                            ) {
                                append(" *")
                            }
                        }, fontSize = 16.sp
                    )
                }
            )
            // The name lives only in this screen's remembered state. It is not written to the
            // model here, and it starts empty.
            TextField(value = productName.value.orEmpty(), onValueChange = { productName.value = it },
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .padding(horizontal = 10.dp)
                    .focusRequester(requester)
                    .onFocusChanged {
                        // This is the only field with readOnly false. Losing focus, for example
                        // through the background tap, hides the keyboard.
                        if (!it.isFocused) {
                            controller?.hide()
                        }
                    }
                ,
                readOnly = false,
                placeholder = {
                    Text("请输入名称")
                },
                colors = TextFieldDefaults.colors(
                    unfocusedContainerColor = colorResource(
                        R.color.grey_v2
                    )
                )
            )
        }
        // The trace product block holds a badge, a read-only field and a dropdown arrow. Its sheet
        // is shown only while its own show flag is set.
        Column(modifier = Modifier ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Each section declares its own requester in its own scope. This one shadows the outer
            // requester, which belongs to the name field only.
            val requester = remember { FocusRequester() }
            // This show flag drives three things: whether the sheet is composed, the arrow's
            // rotation, and the flag that the sheet callbacks reset.
            val traceProductShow = rememberCommonShowState()
            // The arrow turns to -180 degrees while the sheet is open and animates back to 0 when
            // it closes.
            val rotationAngle by animateFloatAsState(
                targetValue = if (traceProductShow.show) -180f else 0f
            )
            if (traceProductShow.show) {
                // The sheet gets the current pick so it can show it. Saving writes the chosen
                // product into model.pickTraceProduct and closes the sheet. Dismissing clears
                // focus with force set to true, so the read-only field loses focus even if it
                // would keep it, and the next focus event can open the sheet again.
                ShowTraceProductSheet(pickTraceProduct = traceProduct,
                    onDismissRequest = {
                           traceProductShow.show = false
                           manager.clearFocus(true)
                    },
                    onSaveRequest = {
                        model.pickTraceProduct.value = it
                        traceProductShow.show = false
                    },
                )
            }
            // The headline uses the same required-field pattern as the name, with a red asterisk
            // in the JinBuTi font.
            ListItem(
                headlineContent = {
                    Text(text = buildAnnotatedString {
                        append("溯源产品")
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(R.color.red),
                                fontFamily = FontFamily(context.getFontJinBuTi())
                            )
                        ) {
                            append(" *")
                        }
                    }, fontSize = 16.sp)
                }
            )
            // The name falls back to productNameFallback and then to an empty string, so the
            // TextField never gets a null value.
            val name = traceProduct?.info?.name ?: productNameFallback.value.orEmpty()
            // onValueChange does nothing because the text only comes from the picked product or
            // productNameFallback. With enabled tied to batch being null, editing an existing
            // batch disables the field, so it cannot take focus and the sheet cannot be opened.
            // The product of a saved batch therefore stays fixed here.
            TextField(value = name, onValueChange = { },
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .padding(horizontal = 10.dp)
                    .focusRequester(requester)
                    .onFocusChanged {
                        // The field is read-only, so gaining focus is the only way to open the
                        // product sheet. The trailing button reaches it by requesting focus on
                        // this field.
                        if (it.hasFocus) {
                            traceProductShow.show = true
                        }
                        // Focus leaving the field hides the soft keyboard through the caller's
                        // controller. The call does nothing when no controller was passed.
                        if (!it.isFocused) {
                            controller?.hide()
                        }
                    }
                ,
                enabled = batch == null,
                readOnly = true,
                placeholder = {
                    Text("请选择溯源产品")
                },
                leadingIcon = traceProduct?.let {
                    // The leading icon is chosen by an elvis chain. A picked product shows its id
                    // and first image, otherwise an edited batch shows its stored productId, and
                    // with neither the chain gives null and the field has no leading icon.
                    @Composable {
                        Row(
                            modifier = Modifier.padding(horizontal = 5.dp),
                            horizontalArrangement = Arrangement.spacedBy(5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The badge is a rounded, bordered row: a grey "ID" tag followed by
                            // the id text.
                            Row(modifier = Modifier
                                .clip(RoundedCornerShape(5.dp))
                                .border(1.dp, colorResource(R.color.carbon_grey_500), RoundedCornerShape(5.dp)),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = "ID", modifier = Modifier
                                    .background(colorResource(R.color.carbon_grey_200))
                                    .padding(horizontal = 3.dp),
                                    color = colorResource(R.color.carbon_grey_500),
                                    style = MaterialTheme.typography.bodyMedium)

                                // widthIn(min = 20.dp) keeps the badge from shrinking around a
                                // one-digit id such as "7".
                                Text(
                                    text = it.id.toString(),
                                    modifier = Modifier
                                        .widthIn(min = 20.dp)
                                        .padding(horizontal = 2.dp),
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                            // firstOrNull gives null for a missing or empty image list. The same
                            // drawable serves as both placeholder and error image, so a product
                            // without images still shows a picture.
                            AsyncImage(
                                model = it.info?.images?.firstOrNull(),
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .size(40.dp),
                                placeholder = painterResource(id = R.drawable.nong),
                                error = painterResource(id = R.drawable.nong),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                } ?: batch?.let {
                    // Without a picked product, show the product bound to the edited batch
                    @Composable {
                        Row(modifier = Modifier
                            .clip(RoundedCornerShape(5.dp))
                            .border(1.dp, colorResource(R.color.carbon_grey_500), RoundedCornerShape(5.dp)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "ID", modifier = Modifier
                                .background(colorResource(R.color.carbon_grey_200))
                                .padding(horizontal = 3.dp),
                                color = colorResource(R.color.carbon_grey_500),
                                style = MaterialTheme.typography.bodyMedium)

                            // toString works on a nullable receiver, so when info or productId is
                            // null the badge reads the text "null" rather than failing.
                            Text(
                                text = it.info?.productId.toString(),
                                modifier = Modifier
                                    .widthIn(min = 20.dp)
                                    .padding(horizontal = 2.dp),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                },
                trailingIcon = {
                    IconButton(onClick = { requester.requestFocus( ) }) {
                        Icon(painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                            modifier = Modifier
                                .rotate(rotationAngle)
                                .size(24.dp))

                    }
                },
                colors = TextFieldDefaults.colors(
                    unfocusedContainerColor = colorResource(
                        R.color.grey_v2
                    )
                )
            )
        }
        // The plant batch block mirrors the product block, but it only becomes usable after a
        // product with a variety has been picked.
        Column(modifier = Modifier ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            val requester = remember { FocusRequester() }
            // This block has its own show flag, so the plant sheet and the product sheet open and
            // close independently.
            val plantBatchShow = rememberCommonShowState()
            val rotationAngle by animateFloatAsState(
                targetValue = if (plantBatchShow.show) -180f else 0f
            )
            // The plant batch sheet only gets a close callback here. The picked plant batch is
            // read from the model's pickPlantBatch.
            if (plantBatchShow.show) {
                // Dismissal clears the flag and forces focus off the field, the same as the
                // product sheet, so a later focus reopens it.
                ShowPlantBatchSheet(
                    onDismissRequest = {
                           plantBatchShow.show = false
                           manager.clearFocus(true)
                    },
                )
            }
            // The same required-field headline as the other sections.
            ListItem(
                headlineContent = {
                    Text(text = buildAnnotatedString {
                        append("种植批次")
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(R.color.red),
                                fontFamily = FontFamily(context.getFontJinBuTi())
                            )
                        ) {
                            append(" *")
                        }
                    }, fontSize = 16.sp)
                }
            )
            // The name uses the picked plant batch's info name when there is a pick. Only with no
            // pick does it fall back to plantNameFallback, and it becomes an empty string when
            // both are null.
            val name = (pickPlantBatch?.let { it.info?.name } ?: plantNameFallback.value).orEmpty()
            // Prefer the picked plant batch; otherwise the one bound to the edited trace batch
            val plantBatchId = pickPlantBatch.let { if (it != null) it.id else batch?.info?.plantBatchId }
            // The field is enabled only for a new batch whose picked product has a varietyId. For
            // example, no pick, or a pick with varietyId null, leaves it disabled. Any existing
            // batch also keeps it disabled, whatever its variety.
            TextField(value = name, onValueChange = { },
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .padding(horizontal = 10.dp)
                    .focusRequester(requester)
                    .onFocusChanged {
                        // Opening follows the product field: gaining focus sets the flag that
                        // composes ShowPlantBatchSheet.
                        if (it.hasFocus) {
                            plantBatchShow.show = true
                        }
                        if (!it.isFocused) {
                            controller?.hide()
                        }
                    }
                ,
                enabled = batch==null && traceProduct?.info?.varietyId!=null,
                readOnly = true,
                placeholder = {
                    val varietyId = traceProduct?.info?.varietyId
                    if (batch== null && varietyId==null){
                        // The red hint appears only for a new batch without a variety. When an
                        // existing batch is edited, the normal hint shows even though the field is
                        // disabled.
                        Text("请先选择溯源产品", color = colorResource(R.color.red))
                    }else{
                        Text("请选择种植批次")
                    }
                },
                leadingIcon = plantBatchId?.let {
                    // The plant badge shows only the id, with no image. When both the pick and the
                    // batch's plantBatchId are null, there is no leading icon.
                    @Composable {
                        Row(modifier = Modifier
                            .clip(RoundedCornerShape(5.dp))
                            .border(1.dp, colorResource(R.color.carbon_grey_500), RoundedCornerShape(5.dp)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "ID", modifier = Modifier
                                .background(colorResource(R.color.carbon_grey_200))
                                .padding(horizontal = 3.dp),
                                color = colorResource(R.color.carbon_grey_500),
                                style = MaterialTheme.typography.bodyMedium)

                            // The id is a non-null value here because let only runs on a non-null
                            // plantBatchId.
                            Text(
                                text = it.toString(),
                                modifier = Modifier
                                    .widthIn(min = 20.dp)
                                    .padding(horizontal = 2.dp),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }

                    }
                },
                trailingIcon = {
                    IconButton(onClick = { requester.requestFocus( ) }) {
                        Icon(painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                            modifier = Modifier
                                .rotate(rotationAngle)
                                .size(24.dp))

                    }
                },
                colors = TextFieldDefaults.colors(
                    unfocusedContainerColor = colorResource(
                        R.color.grey_v2
                    )
                )
            )
        }
        // The date block stores the chosen day as text in batchNo. It has no enabled condition, so
        // it stays usable when an existing batch is edited.
        Column(modifier = Modifier ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // This flag is the DropdownMenu's expanded value. It is not a sheet like the pickers
            // above.
            val dateSelectedShow = rememberCommonShowState( )
            ListItem(
                headlineContent = {
                    Text(text = buildAnnotatedString {
                        append("过期时间")
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(R.color.red),
                                fontFamily = FontFamily(context.getFontJinBuTi())
                            )
                        ) {
                            append(" *")
                        }
                    }, fontSize = 16.sp)
                }
            )
            // The Box is the menu's anchor, so the DropdownMenu opens below the field. It is
            // offset by 20dp to match the field's inset.
            Box(modifier = Modifier.padding(bottom = 10.dp),
                contentAlignment = Alignment.TopStart){
                // This field has no focusRequester and no arrow button, so tapping the field
                // itself is the only way to open the date menu. Being read-only, it never receives
                // typed text.
                TextField(value = batchNo.value.orEmpty(), onValueChange = {
                    batchNo.value = it
                },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .onFocusChanged {
                            // The date field is read-only; focusing it opens the date dropdown.
                            // The clear button resets the value to null, which brings back the
                            // placeholder.
                            if (it.hasFocus) {
                                dateSelectedShow.show = true
                            }
                            if (!it.isFocused) {
                                controller?.hide()
                            }
                        }
                    ,
                    readOnly = true,
                    placeholder = {
                        Text(text = "请选择过期时间")
                    },
                    trailingIcon = batchNo.value?.ifEmpty { null }?.let{
                        // ifEmpty { null } turns an empty string into null, so the clear button
                        // only appears while a date is set. Clearing writes "", which removes the
                        // button again and shows the placeholder.
                        @Composable {
                            IconButton(onClick = { batchNo.value = "" }) {
                                Icon(Icons.Default.Clear, null)
                            }
                        }
                    },
                    colors = TextFieldDefaults.colors(
                        unfocusedContainerColor = colorResource(
                            R.color.grey_v2
                        )
                    )
                )
                // The dropdown and the picker are as wide as the screen minus 40dp, which matches
                // the field's 20dp horizontal padding on each side. The 20dp offset lines the
                // dropdown up with the field's left edge. For example, a 400dp screen gives a
                // 360dp menu.
                val screenWidthDp = LocalConfiguration.current.screenWidthDp
                // Tapping outside closes the menu and forces focus off the field without changing
                // the date. Only the confirm button writes a new value.
                DropdownMenu(expanded = dateSelectedShow.show,
                    onDismissRequest = {
                        dateSelectedShow.show = false
                        manager.clearFocus(true)
                    },
                    modifier = Modifier.width(screenWidthDp.dp - 40.dp).padding(0.dp),
                    offset = DpOffset(20.dp, 0.dp),
                    shape = RoundedCornerShape(5.dp),
                    containerColor = colorResource(id = R.color.white),
                    border = BorderStroke(1.dp, colorResource(id = R.color.grey_v2))
                ) {
                    // The picker state is remembered inside the menu content, so it is built again
                    // each time the menu opens and does not keep the last chosen date.
                    val datePickerState = rememberDatePickerState()
                    // The picker uses the same screen width minus 40dp as the menu, computed in
                    // Int before converting to dp.
                    DatePicker(
                        state = datePickerState,
                        modifier = Modifier.width((screenWidthDp - 40).dp)
                    )
                    // When no day is selected, selectedDateMillis is null and the button only
                    // closes the menu and clears focus, leaving the previous date in place.
                    TextButton(onClick = {
                        datePickerState.selectedDateMillis?.let {
                            // The date is formatted as yyyy-MM-dd in UTC, the zone of the picker's
                            // midnight millisecond value, so the chosen day is kept in every zone.
                            batchNo.value = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(it))
                        }
                        dateSelectedShow.show = false
                        manager.clearFocus(true)
                    }) {
                        // The confirm label; both branches of the button end by closing the menu
                        // and clearing focus.
                        Text(text = "确定")
                    }
                }
            }
        }

        // This bottom space keeps the last field clear of the screen edge when the column is
        // scrolled to the end.
        Spacer(modifier = Modifier.height(50.dp))
    }

}
