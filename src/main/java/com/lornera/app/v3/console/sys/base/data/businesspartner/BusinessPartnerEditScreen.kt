/*
 * Builds the edit screen for one business partner. When dest.id is set, it finds that record in
 * the list held by an activity-scoped view model and puts it into the edit view model's
 * modelForEdit. A second effect then copies the record's fields into local mutable states. The
 * same state holders and both view models go to the top bar and to the content composable, so what
 * the content edits is what the top bar reads.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.http.model.api.agri.sys.BusinessPartnerContacts
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.myktx.getActivity
import com.zj.statelayout.PageState

/**
 * 功能描述: 基础设置"基础数据"-"业务伙伴"-编辑
 */
@Composable
fun BusinessPartnerEditScreen(
    dest: BusinessPartnerEditScreenDest,
    modifier: Modifier = Modifier,
    viewModel: BusinessPartnerEditViewModel = viewModel(),
    // 以Activity为作用域，使子页面获得同一的vm实例
    rViewModel: BusinessPartnerViewModel = viewModel(
        viewModelStoreOwner = getActivity(LocalContext.current)
            ?: throw IllegalStateException("Current context is not a viewModelStoreOwner.")
    )
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // modelForEdit is assigned through .value and collected without an initial value, so it is a
    // StateFlow, and each new record recomposes the screen.
    val state = viewModel.modelForEdit.collectAsState()
    val current = LocalOnBackPressedDispatcherOwner.current
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)

    // The page starts in its content state, and the top bar and the content share this holder.
    val pageState = remember { mutableStateOf(PageState.CONTENT.obtain()) }
    // Stays null until a record is loaded, then holds that record's supplierFlag.
    val pickType = remember { mutableStateOf<Int?>(null) }

    // The fields start empty, so with no dest.id the form stays blank.
    val name = remember { mutableStateOf("") }
    val bank = remember { mutableStateOf("") }
    val bankAccount = remember { mutableStateOf("") }
    val representative = remember { mutableStateOf("") }
    val taxNumber = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    // Null means nothing has been loaded yet; once a record is loaded this is a list, possibly
    // empty.
    val contacts = remember { mutableStateOf<List<BusinessPartnerContacts>?>(null) }

    val controller = LocalSoftwareKeyboardController.current
    val manager = LocalFocusManager.current
    // Remembered so the same FocusRequester survives recomposition.
    val requester = remember { FocusRequester() }

    // Keyed on Unit, so this runs once per entry into composition. A missing list or an unmatched
    // id sets modelForEdit to null.
    LaunchedEffect(key1 = Unit) {
        if (dest.id != null) {
            viewModel.modelForEdit.value = rViewModel.list.value?.find { it.id == dest.id }
        }
    }

    val businessPartner = state.value
    // Reruns whenever modelForEdit emits a different record, overwriting any edits already typed
    // into the fields.
    LaunchedEffect(key1 = businessPartner) {
        state.value?.let { businessPartner ->
            val partner = businessPartner.info
            name.value = partner.name ?: ""
            description.value = partner.description ?: ""
            pickType.value = partner.supplierFlag
            bank.value = partner.bank ?: ""
            bankAccount.value = partner.bankAccount ?: ""
            representative.value = partner.representative ?: ""
            taxNumber.value = partner.taxNumber ?: ""
            // Null contacts become an empty list.
            contacts.value = partner.contacts ?: emptyList()
            // The cover is replaced only when imageUrl is non-null, so a record without one leaves
            // the existing cover in place.
            partner.imageUrl?.let {
                viewModel.coverViewModel.cover.value = it
            }
        }
    }

    Scaffold(modifier = modifier, topBar = {
        BusinessPartnerEditTopBar(
            rViewModel,
            dest,
            current,
            manager,
            scope,
            loadingState,
            viewModel,
            state,
            pageState,
            pickType,
            name,
            bank,
            bankAccount,
            representative,
            taxNumber,
            description,
            contacts,
        )
    }) { padding ->
        businessPartnerEditScreenContent(
            padding,
            manager,
            context,
            controller,
            requester,
            name,
            bank,
            bankAccount,
            representative,
            taxNumber,
            description,
            contacts,
            pickType,
            pageState,
            state,
            viewModel,
        )
    }
}
