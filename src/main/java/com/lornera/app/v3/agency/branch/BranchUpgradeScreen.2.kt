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

@Composable
fun BranchUpgradeTopBar(context: Context) {
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current
    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        title = {
            BranchUpgradeTitle()
        },
        navigationIcon = {
            IconButton(onClick = { onBackPressedDispatcher?.onBackPressedDispatcher?.onBackPressed() }) {
                BackIcon()
            }
        },
        actions = {
            TextButton(onClick = {
                context.startActivity(AuthAgencyActivity.newIntent(context))
            }) {
                UpgradeSaveLabel()
            }
        },
        colors = TopAppBarDefaults.largeTopAppBarColors(
            scrolledContainerColor = colorResource(R.color.white)
        ),
        windowInsets = WindowInsets.statusBars
    )
}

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
) {
    // The form is only shown for a logged-in user; otherwise the wait-for-login screen is shown.
    val userInfo = userContentOf(userState)
    if (userInfo != null && userInfo.userID != 0) {
        LaunchedEffect(Unit) {
            branchUpgradeEffect(onPageStateChange = onPageStateChange, pagerState = pagerState)
        }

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

        val codeError = model.codeErr.collectAsState(null)
        val nameError = model.nameErr.collectAsState(null)
        val addressError = model.addressErr.collectAsState(null)
        val citizenIdError = model.cidErr.collectAsState(null)
        val bankError = model.bankErr.collectAsState(null)
        val branchError = model.bankIdErr.collectAsState(null)
        val accountNameError = model.userNameErr.collectAsState(null)
        val phoneError = model.phoneErr.collectAsState(null)
        val showBanks = remember { mutableStateOf(false) }

        val separatorHeight = dpToPx(1.dp)
        val separatorColor = colorResource(R.color.carbon_grey_700)

        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current

        val alertDialog = remember {
            mutableStateOf(false)
        }

        if (isAlertShown(alertDialog)) {
            val shape = RoundedCornerShape(10.dp)
            AlertDialog(
                modifier = Modifier.background(
                    color = colorResource(R.color.white),
                    shape = shape
                ),
                onDismissRequest = {
                    setAlertShown(alertDialog, false)
                },
                confirmButton = {
                    TextButton(
                        onClick = {
                            setAlertShown(alertDialog, false)
                        }
                    ) {
                        ConfirmLabel()
                    }
                },
                title = {
                    DialogTitle()
                },
                text = {
                    DialogText()
                },
                shape = shape,
                containerColor = Color.Transparent,
                properties = DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false
                )
            )
        }

        val pickerAreaState = rememberCommonShowState()
        PickerAreaBottomSheet(state = pickerAreaState)

        DefaultStateLayout(
            pageStateData = pageStateValue(pageState),
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            onRetry = remember(scope, onPageStateChange) {
                { onPageStateChanged(scope, onPageStateChange, it) }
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
            )
        }
    } else {
        WaitLoginScreen(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
        )
    }
}
