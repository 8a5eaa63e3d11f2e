/*
 * Builds the edit screen's top bar: a close button that goes back, a title that says whether a
 * partner is being added or edited, and an action row with delete and save. Form values live in
 * MutableState objects owned by the caller. The top-level readers let the remembered click lambdas
 * fetch current values when they run. Delete and save both launch suspend tasks in the caller's
 * scope and report their result through one shared dialog. Both actions appear only while the page
 * status is CONTENT, and delete also needs a loaded partner.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.agri.sys.BusinessPartnerContacts
import com.lornera.app.http.model.api.agri.sys.Business_partner
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.ui.theme.RippleRedM3
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.alrezo.tornado.utils.ToastUtil

// Readers for the edit screen's remembered states.
internal fun readPageState(state: MutableState<PageStateData>) = state.value

/**
 * These readers let click lambdas pull the current state value when they run, without holding the
 * value itself.
 */
internal fun readCount(state: MutableState<Int?>) = state.value

/**
 * These six readers are identical; only their numbers tell them apart. readText1 is the one the
 * save click checks as the required name.
 */
internal fun readText1(state: MutableState<String>) = state.value
internal fun readText2(state: MutableState<String>) = state.value
internal fun readText3(state: MutableState<String>) = state.value
internal fun readText4(state: MutableState<String>) = state.value
internal fun readText5(state: MutableState<String>) = state.value
internal fun readText6(state: MutableState<String>) = state.value

/**
 * The result keeps the state's nullable type, so a missing list and an empty list stay distinct
 * for the caller.
 */
internal fun readContacts(state: MutableState<List<BusinessPartnerContacts>?>) = state.value

/**
 * Takes two view models. The list view model supplies the title's permission name and is passed to
 * both delete and save, while the edit view model is passed to save. All state arguments go
 * through to the action row unchanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BusinessPartnerEditTopBar(
    viewModel: BusinessPartnerViewModel,
    dest: BusinessPartnerEditScreenDest,
    owner: OnBackPressedDispatcherOwner?,
    manager: FocusManager,
    scope: CoroutineScope,
    loadingState: LoadingState,
    editViewModel: BusinessPartnerEditViewModel,
    businessPartnerState: State<Business_partner?>,
    pageState: MutableState<PageStateData>,
    countState: MutableState<Int?>,
    text1State: MutableState<String>,
    text2State: MutableState<String>,
    text3State: MutableState<String>,
    text4State: MutableState<String>,
    text5State: MutableState<String>,
    text6State: MutableState<String>,
    contactsState: MutableState<List<BusinessPartnerContacts>?>
) {
    // The title takes its verb from dest.id. A non-null id means an existing partner is being
    // edited, and null means a new one is being added. The permission's name follows the verb with
    // no space between them.
    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        title = { Text(text = "${if (dest.id != null) "编辑" else "添加"}${viewModel.permission.name}") },
        navigationIcon = {
            IconButton(
                onClick = remember(owner) {
                    {
                        // With no owner the close button does nothing, because of the null-safe
                        // call chain.
                        owner?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null
                )
            }
        },
        actions = {
            BusinessPartnerEditActions(
                manager = manager,
                scope = scope,
                loadingState = loadingState,
                editViewModel = editViewModel,
                businessPartnerState = businessPartnerState,
                viewModel = viewModel,
                pageState = pageState,
                countState = countState,
                text1State = text1State,
                text2State = text2State,
                text3State = text3State,
                text4State = text4State,
                text5State = text5State,
                text6State = text6State,
                contactsState = contactsState
            )
        },
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.topAppBarColors(
            scrolledContainerColor = colorResource(id = R.color.white)
        ),
    )
}

/**
 * This runs inside TopAppBar's actions row, so its children are laid out from left to right: the
 * delete icon when present, then the save button. The delete block and the save block each check
 * the page status with their own read of pageState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RowScope.BusinessPartnerEditActions(
    manager: FocusManager,
    scope: CoroutineScope,
    loadingState: LoadingState,
    editViewModel: BusinessPartnerEditViewModel,
    businessPartnerState: State<Business_partner?>,
    viewModel: BusinessPartnerViewModel,
    pageState: MutableState<PageStateData>,
    countState: MutableState<Int?>,
    text1State: MutableState<String>,
    text2State: MutableState<String>,
    text3State: MutableState<String>,
    text4State: MutableState<String>,
    text5State: MutableState<String>,
    text6State: MutableState<String>,
    contactsState: MutableState<List<BusinessPartnerContacts>?>
) {
    // One result dialog is shared by the save and delete paths, so whichever finishes last decides
    // the message shown.
    val commonState = rememberCommonShowState()
    // The result dialog sits outside both conditional branches. It therefore stays composed even
    // when the page status leaves CONTENT and the action buttons disappear.
    SimpleDialog(state = commonState)
    // The delete action is only offered once an existing partner has been loaded.
    businessPartnerState.value?.takeIf {
        // A partner that is still present while the page shows loading or an error gets no delete
        // button, which keeps deletion off half-loaded data.
        readPageState(pageState).status == PageState.CONTENT
    }?.let { businessPartner ->
        val confirmState = rememberCommonShowState()
        // confirmState is remembered inside the let block, so it is discarded whenever the delete
        // branch leaves composition.
        SimpleDialog(
            state = confirmState,
            confirmButton = {
                CompositionLocalProvider(
                    LocalRippleConfiguration provides RippleRedM3
                ) {
                    // The confirm handler is keyed on the loaded partner, so a newly loaded
                    // partner gets a fresh lambda rather than deleting the previous one.
                    val clickAction: () -> Unit = remember(scope, loadingState, viewModel, businessPartner, confirmState, commonState) {
                        {
                            // Because the task runs in the scope passed in, it is cancelled along
                            // with that scope, not with the dialog.
                            scope.launch {
                                // Deletion runs in the caller's scope; closing the confirm dialog
                                // and reporting the result are left to the task through the two
                                // dialog states passed in.
                                deleteBusinessPartner(
                                    loadingState = loadingState,
                                    viewModel = viewModel,
                                    unit = businessPartner,
                                    deleteConfirmState = confirmState,
                                    actionState = commonState
                                )
                            }
                        }
                    }
                    OutlinedButton(
                        onClick = clickAction,
                        content = {
                            Text(text = "确认")
                        }
                    )
                }
            },
            dismissButton = {
                val clickAction = remember(confirmState) {
                    {
                        // Cancel only hides the confirm dialog; the partner and page state stay
                        // untouched.
                        confirmState.show = false
                    }
                }
                TextButton(
                    onClick = clickAction,
                    content = {
                        Text(text = "取消")
                    }
                )
            }
        )
        // The red ripple is applied only around the delete icon and confirm button, marking them
        // as destructive.
        CompositionLocalProvider(
            LocalRippleConfiguration provides RippleRedM3
        ) {
            // The title and content are set before show, so the dialog never opens with stale text
            // from an earlier use of the state.
            val clickAction = remember(confirmState) {
                {
                    // The same strings are written on every tap, so reopening the dialog after a
                    // cancel shows identical text.
                    confirmState.title = "请确认"
                    confirmState.content = "确定删除吗？"
                    confirmState.show = true
                }
            }
            // The end padding keeps the icon 10dp away from whatever follows it in the row.
            IconButton(
                onClick = clickAction,
                modifier = Modifier.padding(end = 10.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = null
                )
            }
        }
    }
    // Saving is offered only on content pages, so no request can start while the form is loading
    // or failed.
    if (readPageState(pageState).status == PageState.CONTENT) {
        // The save action's remember keys omit the text, count and contact states, so the lambda
        // reads them at click time; each click sends the values current when it runs, not those
        // captured at first composition.
        val clickAction: () -> Unit = remember(
            manager,
            scope,
            loadingState,
            editViewModel,
            businessPartnerState,
            viewModel,
            commonState
        ) {
            {
                // Clearing focus with force runs before any check. Through the lower section's
                // focus listeners, this hides the keyboard before a toast appears or a request
                // starts.
                manager.clearFocus(true)
                // The type and the name are required; only the first missing one is reported and
                // nothing is sent.
                if (readCount(countState) == null) {
                    // A null type is the only value that fails here. Both 0 and 1 from the type
                    // menu pass.
                    ToastUtil.showToast("商业伙伴类型不能为空")
                } else if (readText1(text1State).isEmpty()) {
                    // isEmpty counts characters, so a name made only of spaces, such as "  ",
                    // passes and is sent.
                    ToastUtil.showToast("名称不能为空")
                } else {
                    // Validation runs synchronously inside the click. Only the request itself is
                    // launched, so the click handler returns at once.
                    scope.launch {
                        // The fields are read inside the coroutine, after focus has been cleared,
                        // so the request carries whatever they hold at that moment.
                        saveBusinessPartner(
                            loadingState,
                            editViewModel,
                            businessPartnerState,
                            countState,
                            text1State,
                            text2State,
                            text3State,
                            text4State,
                            text5State,
                            contactsState,
                            text6State,
                            viewModel,
                            commonState,
                        )
                    }
                }
            }
        }
        // Its end padding matches the delete icon's, which keeps the last action 10dp from the
        // bar's edge.
        OutlinedButton(
            modifier = Modifier.padding(end = 10.dp),
            onClick = clickAction,
            content = {
                Text(text = "确认")
            }
        )
    }
}
