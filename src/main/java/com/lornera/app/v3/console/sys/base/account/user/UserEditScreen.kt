/*
 * A Compose screen that edits an existing console user or creates a new one, depending on whether
 * dest.id is set. It collects the edit model's flows, copies picked user, phone and role into
 * local text states through keyed effects, and passes all of this state to UserEditTopBar and
 * UserEditScreenContent. When an id is given, it finds that user in the activity-scoped users list
 * and writes the picked user, pending phone and role back into the model. The model's flows then
 * emit, and the keyed effects fill in the form.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.http.model.api.console.Role_wb
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.fengViewModel
import com.zj.statelayout.PageState
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Renders endLocalTime into endLocalTimeString for display; format2 is internal, so other files in
 * this module can use it.
 */
private val format = DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mm")
internal val format2 = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

// Edits the user with dest.id, or creates a new one when dest.id is null.
@Composable
fun UserEditScreen(
    dest: UserEditScreenDest,
    modifier: Modifier = Modifier,
    viewModel: UserEditModel = viewModel(),
    rViewModel: UsersViewModel = activityViewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val availableRoleTree = viewModel.availableRoleTree.collectAsState()
    val consoleUserForEdit = viewModel.consoleUserForEdit.collectAsState()
    val pickUser = viewModel.pickUser.collectAsState()
    val pendingPhone = viewModel.pendingPhone.collectAsState()
    val pickRole = viewModel.pickRole.collectAsState()
    // A second state collected from the same consoleUserForEdit flow; this one is handed to both
    // child composables.
    val consoleUserForEdit2 = viewModel.consoleUserForEdit.collectAsState()
    val userPermission = viewModel.userPermission.collectAsState()
    val onBackDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    val showState = rememberLoadingState()
    DefaultLoadingDialog(showState)
    val pageState = remember {
        // Editing starts in LOADING and only becomes CONTENT when the list lookup below finds a
        // match; creating shows the form at once.
        mutableStateOf(if (dest.id != null) PageState.LOADING.obtain() else PageState.CONTENT.obtain())
    }
    val userName = remember { mutableStateOf("") }
    val roleName = remember { mutableStateOf("") }
    val endLocalTime = remember { mutableStateOf<LocalDateTime?>(null) }
    val endLocalTimeString = remember { mutableStateOf("") }
    val localSoftwareKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val checkedUserPermission = remember { mutableStateOf(false) }
    SimpleDialog(state = rememberCommonShowState(), dispatcherOwner = onBackDispatcherOwner)
    // remember computes its initial value only once, so this effect moves the page to CONTENT if
    // dest.id later becomes null.
    LaunchedEffect(dest.id) {
        if (dest.id == null) {
            pageState.value = PageState.CONTENT.obtain()
        }
    }
    LaunchedEffect(pickUser.value) {
        pickUser.value?.let { content ->
            userName.value = content.userName ?: content.updalsTassy ?: ""
        }
    }
    LaunchedEffect(pendingPhone.value) {
        // Runs after pickUser's effect whenever pendingPhone emits, so a non-null phone replaces
        // the name shown for the picked user.
        pendingPhone.value?.let { s ->
            userName.value = s
        }
    }
    LaunchedEffect(pickRole.value) {
        // A null pick leaves the previous roleName in place instead of clearing it.
        if (pickRole.value != null) {
            roleName.value = pickRole.value?.role?.name ?: ""
        }
    }
    LaunchedEffect(checkedUserPermission.value) {
        // This also runs on the first composition with the flag false, and again on every toggle.
        loadUserPermission(showState, viewModel, dest, checkedUserPermission, userPermission, availableRoleTree, endLocalTime, lifecycleOwner)
    }
    LaunchedEffect(endLocalTime.value) {
        // A null time keeps the last formatted string.
        endLocalTime.value?.let { time ->
            endLocalTimeString.value = time.format(format)
        }
    }
    // Fill the form from the matching entry of the shared users list.
    LaunchedEffect(dest.id) {
        val destId = dest.id
        if (destId == null) {
            return@LaunchedEffect
        }
        // If the list is null or has no entry with this id, first is null, and the page stays in
        // LOADING.
        val first = rViewModel.list.value?.find { allUserForTenant ->
            allUserForTenant.id == destId
        }
        if (first != null) {
            pageState.value = PageState.CONTENT.obtain()
            val content = UserBean.Content()
            // Throws if the matched entry has a null userId.
            content.userID = first.userId!!
            content.userName = first.userString()
            content.updalsTassy = first.updalsTassy
            content.userImage = first.userImage
            viewModel.pickUser.value = content
            // A userId of 0 routes the entry's phone through pendingPhone, so the phone becomes
            // the displayed user name.
            if (first.userId == 0) {
                viewModel.pendingPhone.value = first.phone
            }
            first.role?.let { role ->
                viewModel.pickRole.value = Role_wb(role.id ?: 0, "", "", 1, fengViewModel.currentTenant.value?.id ?: 0, role)
            }
            if (first.permissionValid == 1) {
                checkedUserPermission.value = true
                // Setting the flag also restarts the effect keyed on checkedUserPermission, which
                // calls loadUserPermission with the same arguments.
                loadUserPermission(showState, viewModel, dest, checkedUserPermission, userPermission, availableRoleTree, endLocalTime, lifecycleOwner)
            }
        }
        // Assigned even when no match was found, which writes null into the model.
        viewModel.consoleUserForEdit.value = first
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            UserEditTopBar(
                rViewModel, dest, onBackDispatcherOwner, focusManager, pickUser, pendingPhone, pickRole, scope, showState, consoleUserForEdit2,
                viewModel, userPermission, availableRoleTree, pageState, checkedUserPermission, endLocalTime
            )
        },
    ) { paddingValues ->
        UserEditScreenContent(
            focusManager, context, pickUser, dest, localSoftwareKeyboardController, pendingPhone, scope, viewModel, pickRole, consoleUserForEdit2,
            availableRoleTree, userName, roleName, checkedUserPermission, endLocalTimeString, endLocalTime, paddingValues
        )
    }
}
