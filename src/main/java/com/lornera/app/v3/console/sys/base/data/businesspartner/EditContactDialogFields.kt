/*
 * Shows the dialog's title and its seven input fields. The title chooses add or edit wording from
 * whether a contact was passed in. Each field is bound to one caller-owned MutableState: it shows
 * null as "" and writes every keystroke back, so the states always hold the visible text. The
 * passed Context is used only to load the font for the red asterisk on the two required labels.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.agri.sys.BusinessPartnerContacts
import com.alrezo.tornado.utils.getFontJinBuTi

/**
 * "添加联系人" reads "add contact" and "修改联系人" reads "edit contact".
 */
@Composable
internal fun EditContactDialogTitle(contacts: BusinessPartnerContacts?) {
    // A null contact means a new entry is being added; a non-null one means an existing contact is
    // being edited.
    Text(text = if (contacts != null) "修改联系人" else "添加联系人")
}

/**
 * Each state starts out possibly null and is shown as an empty field. Any edit writes back a
 * non-null string, so a field the user clears holds "" rather than null.
 */
@Composable
internal fun EditContactDialogFields(
    nameState: MutableState<String?>,
    context: Context,
    numberState: MutableState<String?>,
    field3State: MutableState<String?>,
    field4State: MutableState<String?>,
    field5State: MutableState<String?>,
    field6State: MutableState<String?>,
    field7State: MutableState<String?>
) {
    // Fields are stacked 5dp apart in this fixed order: name, number, two extra numbers, email,
    // WeChat, other info.
    Column(
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Required fields carry a red asterisk after the label
        OutlinedTextField(
            value = nameState.value ?: "",
            onValueChange = { nameState.value = it },
            label = {
                Text(
                    text = buildAnnotatedString {
                        // The label reads name followed by a red " *".
                        append("名称")
                        // The asterisk takes its font from the passed Context, so callers must
                        // supply one that can resolve it.
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(com.alrezo.tornado.R.color.red),
                                fontFamily = FontFamily(context.getFontJinBuTi())
                            )
                        ) { append(" *") }
                        // This grey span has an empty body, so it adds no text and the label ends
                        // at the asterisk.
                        withStyle(
                            style = SpanStyle(color = colorResource(com.alrezo.tornado.R.color.grey_v4))
                        ) {}
                    }
                )
            },
            placeholder = {
            }
        )
        // The contact number is the second required field and is marked the same way as the name.
        OutlinedTextField(
            value = numberState.value ?: "",
            onValueChange = { numberState.value = it },
            label = {
                Text(
                    text = buildAnnotatedString {
                        // The label reads contact number, followed by the same red asterisk.
                        append("联系号码")
                        // The asterisk font is loaded from the context again here, once per
                        // required field, on each composition.
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(com.alrezo.tornado.R.color.red),
                                fontFamily = FontFamily(context.getFontJinBuTi())
                            )
                        ) { append(" *") }
                        // As with the name field, this grey span is empty and adds nothing.
                        withStyle(
                            style = SpanStyle(color = colorResource(com.alrezo.tornado.R.color.grey_v4))
                        ) {}
                    }
                )
            },
            placeholder = {
            }
        )
        // The remaining five fields carry no asterisk, and this composable enforces no rule on
        // their contents.
        OutlinedTextField(
            value = field3State.value ?: "",
            onValueChange = { field3State.value = it },
            label = { Text("其它号码 1") },
            placeholder = {
            }
        )
        // The empty placeholder lambda draws nothing, so an empty field shows only its label.
        OutlinedTextField(
            value = field4State.value ?: "",
            onValueChange = { field4State.value = it },
            label = { Text("其它号码 2") },
            placeholder = {
            }
        )
        // No keyboard type, length limit or format check is set, so any text goes straight into
        // field5State.
        OutlinedTextField(
            value = field5State.value ?: "",
            onValueChange = { field5State.value = it },
            label = { Text("电子邮箱") },
            placeholder = {
            }
        )
        // Each keystroke replaces the whole state value; the state is never appended to.
        OutlinedTextField(
            value = field6State.value ?: "",
            onValueChange = { field6State.value = it },
            label = { Text("微信") },
            placeholder = {
            }
        )
        // field7State is last in both the parameter list and the column, so this field sits at the
        // bottom of the dialog.
        OutlinedTextField(
            value = field7State.value ?: "",
            onValueChange = { field7State.value = it },
            label = { Text("其它信息") },
            placeholder = {
            }
        )
    }
}
