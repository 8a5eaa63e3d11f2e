/*
 * Lays out the trace base edit form and checks it before a save. traceBaseEditContent wraps the
 * form body in DefaultStateLayout, driven by pageState. The body reads and writes MutableState
 * holders owned by the caller, so the top bar's save sees exactly what the user typed.
 * rViewModel.type chooses the middle section, while the photo, name, phone and description rows
 * always appear. onSaveClick runs the required-field checks on those same holders, then starts
 * saveTraceBase in the caller's coroutine scope.
 */
package com.lornera.app.v3.console.agri.traceability.base

import com.alrezo.tornado.model.bean.huawei.Site
import com.alrezo.tornado.model.bean.SearchDataBean
import com.alrezo.tornado.R
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.http.model.api.agri.trace.Trace_base
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.draw.clip
import androidx.compose.runtime.collectAsState
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.Text
import androidx.compose.material3.ListItem
import androidx.compose.material3.DropdownMenu
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.background
import androidx.activity.result.ActivityResult
import android.content.Intent
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The save action of the edit screen and the page content that the screen lays out.
@Composable
internal fun traceBaseEditContent(
    pageState: MutableState<PageStateData>,
    focusManager: FocusManager,
    rViewModel: TraceBaseViewModel,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    context: Context,
    nameState: MutableState<String>,
    phoneState: MutableState<String>,
    storeLocationSite: Site?,
    startActivityForResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    storeAddressState: MutableState<String>,
    storeMapStaticUrlState: MutableState<String?>,
    model: TraceBaseEditViewModel,
    onlineWhereState: MutableState<Int?>,
    onlineLinkState: MutableState<String?>,
    onlineMerchantState: State<SearchDataBean.MerchantData?>,
    businessJobState: MutableState<String?>,
    descriptionState: MutableState<String>,
    paddingValues: PaddingValues
) {
    // onRetry is empty, so the retry action does nothing on this screen.
    DefaultStateLayout(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        pageStateData = pageState.value,
        onRetry = {},
        content = {
            traceBaseEditContentBody(
                focusManager, rViewModel, focusRequester, keyboardController, context, nameState,
                phoneState, storeLocationSite, startActivityForResultLauncher, storeAddressState,
                storeMapStaticUrlState, model, onlineWhereState, onlineLinkState, onlineMerchantState,
                businessJobState, descriptionState
            )
        }
    )
}

// The form: photo, name, phone, then by the base type the store address and map (store), the
// online shop (online: an ordinary mall link, or a shop of this app's mall) or the job (business),
// and a description.
@Composable
private fun traceBaseEditContentBody(
    focusManager: FocusManager,
    rViewModel: TraceBaseViewModel,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    context: Context,
    nameState: MutableState<String>,
    phoneState: MutableState<String>,
    storeLocationSite: Site?,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    storeAddressState: MutableState<String>,
    storeMapStaticUrlState: MutableState<String?>,
    model: TraceBaseEditViewModel,
    onlineWhereState: MutableState<Int?>,
    onlineLinkState: MutableState<String?>,
    onlineMerchantState: State<SearchDataBean.MerchantData?>,
    businessJobState: MutableState<String?>,
    descriptionState: MutableState<String>,
) {
    // Only the unfocused container colour is changed to grey; every other colour keeps the
    // Material default. This one value is shared by all fields so they look alike.
    val fieldColors = TextFieldDefaults.colors(unfocusedContainerColor = colorResource(R.color.grey_v2))
    // Shared by the name, phone, link, business and description fields. The bottom padding sits
    // outside fillMaxWidth and the horizontal padding inside it, so each field spans the full
    // width minus 20dp on each side. Losing focus hides the keyboard, which is how a tap on blank
    // space closes it.
    val fieldModifier = Modifier
        .padding(bottom = 10.dp)
        .fillMaxWidth()
        .padding(horizontal = 20.dp)
        .onFocusChanged { if (!it.isFocused) keyboardController?.hide() }
    // pointerInput is keyed on Unit, so the tap detector is not restarted on recomposition. A tap
    // on any part of the column that no child consumes clears focus, and fieldModifier then hides
    // the keyboard.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(colorResource(R.color.white))
            .pointerInput(Unit) { detectTapGestures { focusManager.clearFocus() } }
    ) {
        // CoverItem is the first row and receives both view models.
        CoverItem(viewModel = model, rViewModel = rViewModel)

        // Marked required; whatever the type, the name is the one field onSaveClick always checks.
        traceBaseFieldTitle("名称", true)
        // Only the name field carries focusRequester, so a caller requesting focus through it
        // lands here.
        TextField(
            value = nameState.value,
            onValueChange = { nameState.value = it },
            modifier = fieldModifier.focusRequester(focusRequester),
            placeholder = { Text("请输入名称") },
            singleLine = true,
            colors = fieldColors
        )

        // Not required, and onSaveClick does not check it. KeyboardType.Phone only picks the
        // keyboard layout; any text typed or pasted is still stored.
        traceBaseFieldTitle("电话", false)
        TextField(
            value = phoneState.value,
            onValueChange = { phoneState.value = it },
            modifier = fieldModifier,
            placeholder = { Text("请输入电话") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            colors = fieldColors
        )

        // There is no else branch, so a type other than "store", "online" or "business" shows no
        // middle section at all.
        when (rViewModel.type) {
            "store" -> {
                traceBaseFieldTitle("门店地址", true)
                // Collected only while this branch is composed, so the site flow is observed just
                // for store bases.
                val siteState = model.storeLocationSite.collectAsState()
                // The Box lets the clear button be placed over the address field.
                Box(modifier = Modifier.padding(horizontal = 20.dp).padding(bottom = 10.dp)) {
                    // The address is picked on the map; focusing the empty field opens the picker
                    TextField(
                        value = storeAddressState.value,
                        onValueChange = { storeAddressState.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .onFocusChanged {
                                // The picker's result comes back through the launcher, whose
                                // callback belongs to the caller, not to this composable.
                                onSiteFieldFocusChanged(launcher, context, focusManager, keyboardController, siteState, it)
                            },
                        placeholder = { Text("请选择门店地址") },
                        colors = fieldColors
                    )
                    // Visibility follows the storeLocationSite parameter, not siteState above. The
                    // button gets the map URL and address holders along with model.
                    if (storeLocationSite != null) clearSiteButton(model, storeMapStaticUrlState, storeAddressState)
                }
                // A null or empty URL shows no image. aspectRatio(2f) makes the height half the
                // width, so a 320dp wide image is 160dp tall, and Crop fills that box without
                // distortion.
                storeMapStaticUrlState.value?.takeIf { it.isNotEmpty() }?.let {
                    AsyncImage(
                        model = it,
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .aspectRatio(2f)
                            .clip(RoundedCornerShape(10.dp)),
                        contentScale = ContentScale.Crop
                    )
                }
            }

            "online" -> {
                traceBaseFieldTitle("店铺类型", false)
                // Remembered inside this branch, so switching to another type and back starts with
                // the menu closed.
                val menuState = rememberCommonShowState()
                Box(modifier = Modifier.padding(horizontal = 20.dp).padding(bottom = 10.dp)) {
                    // The label is picked by index, with null taken as 0. Null or 0 gives the
                    // first label, 1 gives the second, and any other index gives an empty label.
                    // The field is read-only and opens the menu when it gains focus.
                    TextField(
                        value = listOf("普通商城", "农卷风商城").getOrNull(onlineWhereState.value ?: 0).orEmpty(),
                        onValueChange = {},
                        modifier = Modifier
                            .fillMaxWidth()
                            .onFocusChanged { if (it.hasFocus) menuState.show = true },
                        readOnly = true,
                        colors = fieldColors
                    )
                    // Dismissing clears focus as well as closing the menu. The menu opens from a
                    // focus change, so a field that kept its focus would not open the menu again
                    // on the next tap.
                    DropdownMenu(
                        expanded = menuState.show,
                        onDismissRequest = {
                            menuState.show = false
                            focusManager.clearFocus(true)
                        },
                        containerColor = colorResource(R.color.white)
                    ) {
                        // The menu items receive the same menuState, focusManager and
                        // onlineWhereState that the field above reads.
                        storeTypeMenu(focusManager, menuState, onlineWhereState)
                    }
                }
                // Null counts as 0 here too, so a base with no shop type set shows the link field.
                // Any other index shows the shop picker.
                if ((onlineWhereState.value ?: 0) == 0) {
                    traceBaseFieldTitle("店铺链接", false)
                    // The link holder is nullable; null shows as empty, and the first keystroke
                    // replaces it with a string.
                    TextField(
                        value = onlineLinkState.value.orEmpty(),
                        onValueChange = { onlineLinkState.value = it },
                        modifier = fieldModifier,
                        placeholder = { Text("请输入店铺链接") },
                        singleLine = true,
                        colors = fieldColors
                    )
                } else {
                    traceBaseFieldTitle("店铺", false)
                    // The sheet is composed only while shopSheetState.show is true. Dismissing it
                    // clears focus for the same reason as the menu above.
                    val shopSheetState = rememberCommonShowState()
                    if (shopSheetState.show) {
                        ShowShopSheet(
                            onDismissRequest = {
                                shopSheetState.show = false
                                focusManager.clearFocus(true)
                            },
                            viewModel = model
                        )
                    }
                    // Shows the chosen merchant's shopName, or nothing while onlineMerchantState
                    // is null. Typing here cannot change the merchant; focusing the field opens
                    // the sheet, which is given model.
                    TextField(
                        value = onlineMerchantState.value?.shopName.orEmpty(),
                        onValueChange = {},
                        modifier = fieldModifier.onFocusChanged { if (it.hasFocus) shopSheetState.show = true },
                        readOnly = true,
                        placeholder = { Text("请选择店铺") },
                        colors = fieldColors
                    )
                }
            }

            "business" -> {
                traceBaseFieldTitle("业务", false)
                // The job holder is nullable; null shows as empty text.
                TextField(
                    value = businessJobState.value.orEmpty(),
                    onValueChange = { businessJobState.value = it },
                    modifier = fieldModifier,
                    placeholder = { Text("请输入业务") },
                    singleLine = true,
                    colors = fieldColors
                )
            }
        }

        traceBaseFieldTitle("描述", false)
        // There is no singleLine here, so the description wraps and grows. heightIn keeps it at
        // least 100dp tall even when empty.
        TextField(
            value = descriptionState.value,
            onValueChange = { descriptionState.value = it },
            modifier = fieldModifier.heightIn(min = 100.dp),
            placeholder = { Text("请输入描述") },
            colors = fieldColors
        )
        // Leaves 50dp below the last field so it can scroll clear of the bottom edge.
        Spacer(modifier = Modifier.height(50.dp))
    }
}

// A field's title; a required one gets a red " *"
@Composable
private fun traceBaseFieldTitle(text: String, required: Boolean) {
    // ListItem gives every title the same row height and padding.
    ListItem(headlineContent = {
        Text(text = buildAnnotatedString {
            append(text)
            // The marker follows the text in its own span, so only the asterisk is red and the
            // title keeps the default colour.
            if (required) withStyle(SpanStyle(color = colorResource(R.color.red))) { append(" *") }
        }, fontSize = 16.sp)
    })
}

/**
 * Checks the required fields and only then launches the save, so an invalid form never reaches
 * saveTraceBase. Every check that fails shows a toast and returns, leaving the save state
 * untouched.
 */
internal fun onSaveClick(
    focusManager: FocusManager,
    model: TraceBaseViewModel,
    scope: CoroutineScope,
    nameState: MutableState<String>,
    storeAddressState: MutableState<String>,
    loadingState: LoadingState,
    editModel: TraceBaseEditViewModel,
    modelForEdit: State<Trace_base?>,
    phoneState: MutableState<String>,
    descriptionState: MutableState<String>,
    onlineWhereState: MutableState<Int?>,
    onlineLinkState: MutableState<String?>,
    businessJobState: MutableState<String?>,
    commonShowState: CommonShowState
) {
    // Clearing focus first closes the keyboard and ends the current edit, so the checks below see
    // the field values as the user left them.
    focusManager.clearFocus(true)

    // A name that is empty after nameValue fails the check.
    if (nameValue(nameState).isEmpty()) {
        ToastUtil.showToast("名称不能为空")
        // Returning here skips both the address check and the save.
        return
    }
    // The store address is required only when model.type is "store". Any other type, including one
    // with an empty address, passes this check and goes on to save.
    if (model.type == "store" && storeAddressValue(storeAddressState).isEmpty()) {
        ToastUtil.showToast("门店地址不能为空")
        // Returning here means no save coroutine is launched.
        return
    }

    // The launch is fire-and-forget. onSaveClick returns before the save finishes, and the outcome
    // reaches the user only through loadingState, commonShowState and the state holders passed in.
    // Nothing here blocks a second tap while a save is still running.
    scope.launch {
        // The holders themselves are passed rather than their current values, together with both
        // view models and the dialog state.
        saveTraceBase(
            loadingState, editModel, model, modelForEdit, nameState, phoneState, descriptionState,
            storeAddressState, onlineWhereState, onlineLinkState, businessJobState, commonShowState
        )
    }
}

/**
 * Returns the raw value with no trimming, so a name made only of spaces is not empty and passes
 * the check.
 */
private fun nameValue(state: MutableState<String>): String = state.value

/**
 * No trimming here either: an address of only spaces passes the store check.
 */
private fun storeAddressValue(state: MutableState<String>): String = state.value
