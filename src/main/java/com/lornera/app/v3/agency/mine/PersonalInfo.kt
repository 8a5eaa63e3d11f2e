/*
 * Renders the second step of the agency form, where the user enters a phone number and a permanent
 * address, each bound both ways to AgencyAuthViewModel. Every keystroke is written straight into
 * the view model's mutable flows, and the value flows back through collectAsState, so the view
 * model is the only holder of the field text. The error strings also come from the view model: a
 * non-empty one turns its field red and is shown underneath. The address can be typed or picked,
 * and both the trailing icon and the overlay on an empty field launch the WebView picker through
 * one launcher. The picker result writes both addressSite and address, and every input follows
 * enableEdit.
 */
package com.lornera.app.v3.agency.mine

import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.TextFieldCopy
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R
import com.alrezo.tornado.web.WebViewActivity
import com.alrezo.tornado.model.bean.huawei.Site
import com.alrezo.tornado.utils.FengSettings

// Personal information block: the phone and address inputs with their error texts. An empty
// address field opens the address picker when tapped.
@Composable
internal fun ColumnScope.PersonalInfo(
    modifier: Modifier = Modifier,
    model: AgencyAuthViewModel = viewModel()
) {
    // Used only to build the picker intent inside the click handlers.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Editing stays off until the view model emits otherwise, so the fields and the picker button
    // start disabled.
    val enableEdit by model.enableEdit.collectAsState(false)
    val auth by model.model.collectAsState()
    // The "" initial value is what the field shows in the first composition, before the flow's own
    // value is collected.
    val phone by model.phone.collectAsState("")
    // No initial value is passed, so this reads the flow's current value; both null and "" count
    // as no error through the isNullOrEmpty check below.
    val phoneErr by model.phoneErr.collectAsState()
    val address by model.address.collectAsState("")
    val addressErr by model.addressErr.collectAsState()

    // Created during composition and remembered, so it is registered before any click can launch
    // it. The trailing icon and the empty-field overlay share it, so both paths end in this one
    // callback.
    val activityResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        // The picked address is taken only when the picker returned RESULT_OK and the user is
        // still logged in; a cancelled picker or a logged-out session leaves the current address
        // untouched.
        if (it.resultCode == RESULT_OK && FengSettings.isLogin()) {
            // The picker hands back its choice as a Serializable Site under the "getAddress"
            // extra; a missing extra or another type yields null and nothing is changed.
            val result = it.data?.getSerializableExtra("getAddress") as? Site
            // Inside also, it is the Site, which shadows the outer ActivityResult.
            result?.also {
                // The Site is stored before the text so the structured address and the displayed
                // address come from the same pick; a null formatAddress shows as an empty field.
                model.addressSite.value = it
                model.address.value = it.formatAddress ?: ""
            }
        }
    }

    // The top padding comes before the horizontal padding, so the section gets 10.dp above it and
    // 10.dp on each side, on top of whatever the caller's modifier adds.
    Column(
        modifier = modifier
            .padding(top = 10.dp)
            .padding(horizontal = 10.dp),
    ) {
        Row(
            Modifier.padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A large grey italic step number sits before the section title, the same way as the
            // numbered upper-agent section.
            Text(
                "2",
                modifier = Modifier.padding(end = 10.dp),
                color = colorResource(R.color.carbon_grey_300),
                fontSize = 30.sp,
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.W700
            )
            Text(text = "个人信息", fontSize = 18.sp)
        }

        Row(
            Modifier.padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The label sits in a fixed 50.dp box with its text centred, so it lines up with a
            // single-line field while the row stays top-aligned. Because of that, the error line
            // under the field never moves the label.
            Box(
                Modifier.height(50.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "手机号码")
            }
            Column {
                // Typing is allowed only while enableEdit is true. The red error state follows
                // phoneErr alone, so the view model has to set phoneErr to show an error; nothing
                // in this field raises one.
                TextFieldCopy(
                    value = phone,
                    onValueChange = {
                        model.phone.value = it
                        if (it.isNotEmpty()) {
                            // The error is cleared only once some text is present; deleting
                            // everything keeps any shown error and never raises a new one here.
                            model.phoneErr.value = null
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    enabled = enableEdit,
                    isError = !phoneErr.isNullOrEmpty(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Done,
                    ),
                    maxLines = 1,
                )

                // Always drawn, with an empty string when there is no error, so the space under
                // the field is reserved and the layout does not shift when an error appears.
                Text(
                    text = phoneErr ?: "",
                    color = colorResource(R.color.carbon_red_400),
                    fontSize = 12.sp
                )
            }
        }

        Row(
            Modifier.padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                Modifier.height(50.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "常住地址")
            }
            // weight(1f) gives this box the row's width left over after the label. A Box is used
            // so that the empty-field overlay can be stacked over the text field.
            Box(
                Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                Column {
                    // Unlike the phone field, no maxLines is passed here.
                    TextFieldCopy(
                        value = address,
                        onValueChange = {
                            model.address.value = it
                            if (it.isNotEmpty()) {
                                // Same rule as the phone field: typing any character clears the
                                // address error, clearing the field does not restore it.
                                model.addressErr.value = null
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth(),
                        enabled = enableEdit,
                        trailingIcon = {
                            IconButton(
                                onClick = {
                                    activityResultLauncher.launch(WebViewActivity.newIntentForPickAddress(context))
                                },
                                enabled = enableEdit,
                            ) {
                                // The icon has no content description, so a screen reader gets no
                                // label for this button.
                                Icon(Icons.Default.LocationOn, contentDescription = null)
                            }
                        },
                        isError = !addressErr.isNullOrEmpty(),
                        keyboardOptions = KeyboardOptions(
                            imeAction = ImeAction.Done,
                        ),
                    )

                    // This line is always drawn, like the phone error, so the space below the
                    // address field stays the same whether or not an error is shown.
                    Text(
                        text = addressErr ?: "",
                        color = colorResource(R.color.carbon_red_400),
                        fontSize = 12.sp
                    )
                }

                // Covers the empty address field so a tap opens the address picker
                if (address.isNullOrEmpty()) {
                    // Drawn after the Column inside the same Box, so it sits on top of the empty
                    // text field and takes its taps; its 50.dp height matches the label box beside
                    // the field.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .clickableNoRipple {
                                // Once a pick or typed text makes the address non-empty, this
                                // overlay is removed and the field takes focus and typing
                                // normally.
                                activityResultLauncher.launch(
                                    WebViewActivity.newIntentForPickAddress(context)
                                )
                            })
                }
            }
        }
    }
}
