/*
 * Wraps the business partner edit form in the shared page-state layout, padded by the scaffold's
 * insets and filling the screen. Every piece of form state is owned by the caller and handed down
 * unchanged, so this function holds no state of its own. The keyboard controller, focus handles,
 * view model and context are forwarded to the lower section in one call.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import android.content.Context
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
import com.lornera.app.v3.helper.DefaultStateLayout
import com.zj.statelayout.PageStateData
import com.lornera.app.http.model.api.agri.sys.BusinessPartnerContacts
import com.lornera.app.http.model.api.agri.sys.Business_partner

/**
 * Every parameter is either a hoisted state or a focus handle. Edits made by the form go straight
 * into these caller-owned MutableState objects.
 */
@Composable
fun businessPartnerEditScreenContent(
    paddingValues: PaddingValues,
    manager: FocusManager,
    context: Context,
    controller: SoftwareKeyboardController?,
    requester: FocusRequester,
    nameState: MutableState<String>,
    bankState: MutableState<String>,
    bankAccountState: MutableState<String>,
    representativeState: MutableState<String>,
    taxNumberState: MutableState<String>,
    descriptionState: MutableState<String>,
    contactsState: MutableState<List<BusinessPartnerContacts>?>,
    typeState: MutableState<Int?>,
    pageState: MutableState<PageStateData>,
    partnerState: State<Business_partner?>,
    model: BusinessPartnerEditViewModel,
) {
    // The page state is read once here and the same value is passed to DefaultStateLayout, which
    // picks between the form and its other page states; retrying does nothing.
    DefaultStateLayout(
        modifier = Modifier
            .padding(paddingValues = paddingValues)
            .fillMaxSize(),
        pageStateData = pageState.value,
        onRetry = {},
    ) {
        // The arguments are positional, so their order must match the lower section's parameter
        // list. typeState becomes partnerType, and the six text states fill name, acountBank,
        // accountName, bankName, taxId and description in that order.
        BusinessPartnerLowerSection(
            context,
            manager,
            controller,
            model,
            requester,
            typeState,
            partnerState,
            nameState,
            bankState,
            bankAccountState,
            representativeState,
            taxNumberState,
            descriptionState,
            contactsState,
        )
    }
}
