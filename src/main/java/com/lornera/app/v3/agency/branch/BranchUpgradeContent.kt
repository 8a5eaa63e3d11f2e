/*
 * Builds the branch-upgrade screen in Compose: a top bar with back and agency-certification
 * actions, and a content area that, for a logged-in user, turns the view model's flows into State
 * values and passes them into a lazy form. BranchUpgradeContent owns the screen-level holders (the
 * submitted dialog flag, the bank flag and the area picker state) and passes them down, so
 * BranchUpgradeBody and its rows read and write the same objects. Row edits go back into the view
 * model's flows, as the bank row does with model.bank, and come back through collectAsState. The
 * initial load, the retry button and the submit path all call the same refresh lambda.
 */
package com.lornera.app.v3.agency.branch

import android.content.Context
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.WaitLoginScreen
import com.lornera.app.v3.helper.dpToPx
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.seller.auth.AuthAgencyActivity
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.model.bean.BranchAreaContentX
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource

/**
 * The back icon dispatches through the activity's OnBackPressedDispatcher, so any registered back
 * callbacks run before the default back behaviour.
 */
@Composable
fun BranchUpgradeTopBar(context: Context) {
    // Null when no dispatcher owner is in the composition; the safe calls below then make the back
    // icon do nothing.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current
    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        title = {
            Text("升级分公司")
        },
        navigationIcon = {
            IconButton(onClick = { onBackPressedDispatcher?.onBackPressedDispatcher?.onBackPressed() }) {
                androidx.compose.material3.Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24), contentDescription = null)
            }
        },
        actions = {
            TextButton(onClick = {
                context.startActivity(AuthAgencyActivity.newIntent(context))
            }) {
                // The action starts the agency certification activity with the Context passed in
                // as a parameter, not one read from LocalContext.
                Text("代理认证")
            }
        },
        colors = TopAppBarDefaults.largeTopAppBarColors(
            scrolledContainerColor = colorResource(R.color.white)
        ),
        windowInsets = WindowInsets.statusBars
    )
}

/**
 * The login check reads userState.value during composition, so a later login recomposes straight
 * from the wait screen into the form.
 */
@Composable
fun BranchUpgradeContent(
    innerPadding: PaddingValues,
    model: BranchUpgradeViewModel,
    context: Context,
    loadingState: LoadingState,
    onPageStateChange: (PageStateData) -> Unit,
    pagerState: State<Int?>,
    scope: CoroutineScope,
    userState: State<UserBean.Content?>,
    pageState: MutableState<PageStateData>,
    listState: LazyListState,
    refreshState: UltraSwipeRefreshState,
    refresh: suspend () -> Unit,
) {
    // The form is only shown for a logged-in user; otherwise the wait-for-login screen is shown.
    val userInfo = userState.value
    // A user whose userID is 0 is treated the same as a null user and gets the wait-for-login
    // screen.
    if (userInfo != null && userInfo.userID != 0) {
        // Keyed on Unit, so the effect runs once each time this branch enters composition; a
        // logout followed by a login starts it again.
        LaunchedEffect(Unit) {
            // Loads once on entry; a retained view model that already holds the info is not refetched.
            if (model.authInfo.value == null) refresh()
        }

        // The values given to collectAsState are shown only until each flow emits: the page starts
        // at 0, editing starts enabled and the text fields start empty.
        val currentPage = model.pagerState.collectAsState(0)
        val enableEdit = model.enableEdit.collectAsState(true)
        val code = model.code.collectAsState(null)
        val name = model.name.collectAsState("")
        val address = model.address.collectAsState("")
        val citizenId = model.cid.collectAsState("")
        val bank = model.bank.collectAsState("")
        val branch = model.bankId.collectAsState("")
        val accountName = model.userName.collectAsState("")
        val phone = model.phone.collectAsState("")

        // Every error starts as null, which the rows treat as no message, so no error shows before
        // the first validation.
        val codeError = model.codeErr.collectAsState(null)
        val nameError = model.nameErr.collectAsState(null)
        val addressError = model.addressErr.collectAsState(null)
        val citizenIdError = model.cidErr.collectAsState(null)
        val bankError = model.bankErr.collectAsState(null)
        val branchError = model.bankIdErr.collectAsState(null)
        val accountNameError = model.userNameErr.collectAsState(null)
        val phoneError = model.phoneErr.collectAsState(null)
        // Passed to the bank row as its bankErrorShowState argument, so while it is true the bank
        // field draws in the error state even without a message.
        val showBanks = remember { mutableStateOf(false) }

        // Converted to pixels here and back to dp with the current density in BranchUpgradeBody,
        // so the separator ends up 1.dp tall.
        val separatorHeight = dpToPx(1.dp)
        val separatorColor = colorResource(R.color.carbon_grey_700)

        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current

        // Handed to the submit path as alertDialog to open the "submitted" dialog; only the
        // dialog's confirm button or its onDismissRequest sets it back to false.
        val alertDialog = remember {
            mutableStateOf(false)
        }

        if (alertDialog.value) {
            // One shape is used for both the white background and the dialog itself, so the
            // transparent container shows a rounded white card.
            val shape = RoundedCornerShape(10.dp)
            // Back presses and outside taps are turned off in DialogProperties, so neither
            // triggers onDismissRequest, and the confirm button is the way out.
            AlertDialog(
                modifier = Modifier.background(
                    color = colorResource(R.color.white),
                    shape = shape
                ),
                onDismissRequest = {
                    alertDialog.value = false
                },
                confirmButton = {
                    TextButton(
                        onClick = {
                            alertDialog.value = false
                        }
                    ) {
                        Text("确定")
                    }
                },
                title = {
                    Text("意向已提交")
                },
                text = {
                    Text("平台审核后会与您联系，请保持联系方式畅通。")
                },
                shape = shape,
                containerColor = Color.Transparent,
                properties = DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false
                )
            )
        }

        // The picker sheet is composed here, outside the list, so it opens over the whole screen;
        // BranchAreaItem opens it through the shared pickerAreaState.
        val pickerAreaState = rememberCommonShowState()
        PickerAreaBottomSheet(state = pickerAreaState)

        // The retry lambda is remembered with scope and refresh as keys, so DefaultStateLayout
        // gets the same lambda until one of them changes.
        DefaultStateLayout(
            pageStateData = pageState.value,
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            onRetry = remember(scope, refresh) {
                { scope.launch { refresh() } }
            },
        ) {
            BranchUpgradeBody(
                listState = listState,
                refreshState = refreshState,
                focusManager = focusManager,
                keyboardController = keyboardController,
                enableEdit = enableEdit,
                currentPage = currentPage,
                model = model,
                pickerAreaState = pickerAreaState,
                code = code,
                codeError = codeError,
                name = name,
                nameError = nameError,
                address = address,
                addressError = addressError,
                citizenId = citizenId,
                citizenIdError = citizenIdError,
                bank = bank,
                bankError = bankError,
                branch = branch,
                branchError = branchError,
                accountName = accountName,
                accountNameError = accountNameError,
                phone = phone,
                phoneError = phoneError,
                context = context,
                separatorColor = separatorColor,
                separatorHeight = separatorHeight,
                scope = scope,
                loadingState = loadingState,
                onPageStateChange = onPageStateChange,
                showBanks = showBanks,
                alertDialog = alertDialog,
                refresh = refresh,
            )
        }
    } else {
        // Shown whenever the user is null or has userID 0; it takes the same padding and size as
        // the form.
        WaitLoginScreen(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
        )
    }
}

/**
 * The upgrade form: intended area, company name, address, credit code, bank, account, contact
 * and phone rows, the agreement and the submit button. A tap on empty space hides the keyboard.
 */
@Composable
internal fun BranchUpgradeBody(
    listState: LazyListState,
    refreshState: UltraSwipeRefreshState,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    enableEdit: State<Boolean?>,
    currentPage: State<Int>,
    model: BranchUpgradeViewModel,
    pickerAreaState: CommonShowState,
    code: State<BranchAreaContentX?>,
    codeError: State<String?>,
    name: State<String?>,
    nameError: State<String?>,
    address: State<String?>,
    addressError: State<String?>,
    citizenId: State<String?>,
    citizenIdError: State<String?>,
    bank: State<String?>,
    bankError: State<String?>,
    branch: State<String?>,
    branchError: State<String?>,
    accountName: State<String?>,
    accountNameError: State<String?>,
    phone: State<String?>,
    phoneError: State<String?>,
    context: Context,
    separatorColor: Color,
    separatorHeight: Float,
    scope: CoroutineScope,
    loadingState: LoadingState,
    onPageStateChange: (PageStateData) -> Unit,
    showBanks: MutableState<Boolean>,
    alertDialog: MutableState<Boolean>,
    refresh: suspend () -> Unit,
) {
    // A null edit flag counts as editable, as in the view model's default.
    val editable = remember(enableEdit) { derivedStateOf { enableEdit.value != false } }
    // Each derivedStateOf turns a nullable value into a non-null string for its row, for example
    // null becomes "". Keying on the State object means it is rebuilt only when a different State
    // is passed in.
    val nameText = remember(name) { derivedStateOf { name.value.orEmpty() } }
    val addressText = remember(address) { derivedStateOf { address.value.orEmpty() } }
    val cidText = remember(citizenId) { derivedStateOf { citizenId.value.orEmpty() } }
    val bankText = remember(bank) { derivedStateOf { bank.value.orEmpty() } }
    val bankIdText = remember(branch) { derivedStateOf { branch.value.orEmpty() } }
    val contactText = remember(accountName) { derivedStateOf { accountName.value.orEmpty() } }
    val phoneText = remember(phone) { derivedStateOf { phone.value.orEmpty() } }
    // The agreement flag lives only in this composable, not in the view model, so it resets to
    // false whenever the body leaves composition.
    val agreed = remember { mutableStateOf(false) }
    // Turns the pixel height from BranchUpgradeContent back into dp for AgreementRow.
    val lineHeight = with(LocalDensity.current) { separatorHeight.toDp() }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.grey_v2))
            .clickableNoRipple {
                // A tap on empty list space clears focus with force = true, so a focused field
                // lets go even if it would normally keep focus, and then the keyboard is hidden.
                focusManager.clearFocus(true)
                keyboardController?.hide()
            },
        state = listState,
        contentPadding = PaddingValues(bottom = 60.dp),
    ) {
        item { BranchAreaItem(currentPage, focusManager, keyboardController, pickerAreaState, editable, code, codeError) }
        item { BranchUpgradeNameItem(model, nameText, editable, nameError) }
        item { AddressItem(model, addressText, editable, addressError) }
        item { CidItem(model, cidText, editable, citizenIdError) }
        // The bank row is the only row that receives the LazyItemScope, passed in as this.
        item { bankRowItem(model, bankText, editable, showBanks, bankError, this) }
        item { BankAccountItem(model, bankIdText, editable, branchError) }
        // Unlike the other rows, the contact row gets the raw nullable accountName State rather
        // than contactText. contactText is still the value handed to submit.
        item { ContactNameField(model, accountName, editable, accountNameError) }
        item { PhoneContactItem(model, phoneText, editable, phoneError) }
        // AgreementRow writes agreed, and submitBranchUpgrade reads the same holder when the
        // button is pressed.
        item { AgreementRow(context, currentPage, separatorColor, lineHeight, editable, agreed) }
        item {
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.white)),
                contentAlignment = Alignment.Center
            ) {
                // Submit receives the derived non-null texts, the agreement flag, a retry lambda
                // that launches refresh in scope, and the alertDialog holder it may set to open
                // the "submitted" dialog.
                Button(
                    onClick = {
                        submitBranchUpgrade(
                            model, scope, editable, code, nameText, addressText, cidText, bankText, bankIdText,
                            contactText, phoneText, agreed, loadingState, { scope.launch { refresh() } }, alertDialog
                        )
                    },
                    modifier = Modifier.padding(vertical = 10.dp),
                    shape = CircleShape,
                ) {
                    // Without edit rights the button reaches the platform instead of submitting.
                    Text(text = if (editable.value) "提交意向" else "联系平台", modifier = Modifier.padding(horizontal = 10.dp))
                }
            }
        }
    }
}
