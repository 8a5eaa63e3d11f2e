/*
 * Builds the dialog for adding or editing one business partner contact and the small helpers that
 * change a contact list held in Compose state. EditContactDialog keeps seven remembered field
 * states and hands the same states to the title, the text fields and the buttons, so what the user
 * types is what the confirm button reads. The CommonShowState extensions put a contact into the
 * state and open the editor, or append, refresh or delete contacts in a list state and then hide
 * it. PartnerTypeMenuItems draws a two-entry type picker that writes the chosen type and closes
 * its menu.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.lornera.app.http.model.api.agri.sys.BusinessPartnerContacts
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil

/**
 * Each row tints its background and shows its check mark only when it is the selected type; a
 * click stores the type, clears focus with force, and hides the menu through showState.
 */
@Composable
private fun PartnerTypeMenuItems(focusManager: FocusManager, showState: CommonShowState, typeState: MutableState<Int?>, columnScope: ColumnScope) {
    // Type 0 is shown as the customer entry and any other value as the supplier entry, matching
    // the text chosen below.
    listOf(0, 1).forEach { type ->
        DropdownMenuItem(modifier = Modifier
            .background(
                when (typeState.value) {
                    // With typeState 1, row 0 falls to the white branch and row 1 gets green at
                    // 10% alpha; a null typeState matches neither row, so both stay white.
                    type -> {
                        colorResource(id = R.color.green_v5).copy(alpha = 0.1F)
                    }
                    else -> {
                        colorResource(id = R.color.white)
                    }
                }
            ), onClick = {
            typeState.value = type
            focusManager.clearFocus(true)
            showState.show = false
        }, text = {
            Text(text = when (type) {
                0 -> "客户"
                else -> "供应商"
            })
        }, trailingIcon = {
            Icon(
                painter = painterResource(id = R.drawable.ic_baseline_check_24),
                tint = colorResource(id = R.color.green_v5),
                modifier = Modifier.alpha(when (typeState.value) {
                    // The check icon is always laid out and only faded to alpha 0, so both rows
                    // keep the same width whichever is selected.
                    type -> {
                        1F
                    }
                    else -> {
                        0F
                    }
                })
            )
        })
    }
}
/**
 * Stores the contact to edit and then opens the editor; other must be set first so the editor sees
 * it.
 */
private fun CommonShowState.showEditTask(contact: BusinessPartnerContacts) {
    this.other = contact
    this.show = true
}


/**
 * contact is not used; only the list is refreshed.
 */
private fun CommonShowState.refreshContacts(contact: BusinessPartnerContacts, contactsState: MutableState<List<BusinessPartnerContacts>?>) {
    val oldList = contactsState.value
    // Clearing then restoring the same list makes the state change, so views over the list redraw
    // after a contact was edited in place.
    contactsState.value = null
    contactsState.value = oldList
    this.show = false
}


/**
 * A new list is built rather than the old one changed, e.g. [A, B] plus C gives [A, B, C], and the
 * old list object stays as it was.
 */
private fun CommonShowState.addContact(contact: BusinessPartnerContacts, contactsState: MutableState<List<BusinessPartnerContacts>?>) {
    val oldList = contactsState.value
    // A null list is treated as empty, so the first contact added yields a one-element list.
    val newList = (oldList ?: emptyList()) + contact
    // Setting null before the list forces a state change even if the new list equals the old one,
    // so observers of contactsState recompose.
    contactsState.value = null
    contactsState.value = newList
    this.show = false
    // Only the in-memory list has changed at this point, so the toast asks the user to save.
    ToastUtil.showToast("添加成功，请及时保存")
}

private fun CommonShowState.onEditContact(contact: BusinessPartnerContacts) {
    this.showEditTask(contact)
}

/**
 * A null contacts puts the dialog into add mode, in which onAddRequest receives a newly built
 * contact. Otherwise onSaveRequest receives the same instance after it has been edited.
 */
@Composable
internal fun EditContactDialog(contacts: BusinessPartnerContacts?, onDismissRequest: () -> Unit, onAddRequest: (contacts: BusinessPartnerContacts) -> Unit, onSaveRequest: (contacts: BusinessPartnerContacts) -> Unit, modifier: Modifier = Modifier) {
    val scope = rememberCoroutineScope()
    // The context is passed to the fields so they can load the font for the required-field
    // asterisk.
    val ctx = LocalContext.current
    // Each field is seeded from contacts once; remember has no key, so a different contacts passed
    // later does not reset these fields.
    val nameState = remember {
        mutableStateOf(contacts?.name)
    }
    val phoneState = remember {
        mutableStateOf(contacts?.phoneNumber)
    }
    val faxState = remember {
        mutableStateOf(contacts?.faxNumber)
    }
    val addressState = remember {
        mutableStateOf(contacts?.address)
    }
    val qqState = remember {
        mutableStateOf(contacts?.qq)
    }
    val wxState = remember {
        mutableStateOf(contacts?.weixin)
    }
    val email = remember {
        mutableStateOf(contacts?.email)
    }
    val softKbd = LocalSoftwareKeyboardController.current
    // The buttons sit in the confirmButton slot. Back press and outside taps are turned off, so
    // the dialog can only be left through its buttons. The white 10dp background comes from the
    // modifier, because the container colour is transparent.
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier
            .background(
                colorResource(id = R.color.white), shape = RoundedCornerShape(
                    10.dp
                )
            ),
        confirmButton = {
            EditContactDialogContent(onDismissRequest, contacts, onAddRequest, onSaveRequest, nameState, phoneState, faxState, addressState, qqState, wxState, email)

        }, containerColor = Color.Transparent, title = {
            EditContactDialogTitle(contacts = contacts)
        }, text = {
            EditContactDialogFields(nameState, ctx, phoneState, faxState, addressState, qqState, wxState, email)
        }, shape = RoundedCornerShape(
            10.dp
        ), properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    )
}

private fun MutableState<IntSize>.currentIntSize(): IntSize {
    return this.value
}

/**
 * Removal goes by the contact's equals. For example, [A, B, A] minus A gives [B, A], so only the
 * first match is dropped.
 */
private fun MutableState<List<BusinessPartnerContacts>?>.deleteContact(contact: BusinessPartnerContacts, showState: CommonShowState) {
    val list = this.value
    // Removes the first element equal to contact. The list must be non-null here, or this throws;
    // an absent contact leaves the list unchanged.
    this.value = list!! - contact
    // Like adding, deleting only changes the state list, so the toast reminds the user to save;
    // the show state is hidden afterwards.
    ToastUtil.showToast("删除成功，请及时保存")
    showState.show = false
}
