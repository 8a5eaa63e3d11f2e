package com.lornera.app.v3.console.sys.base.account.user

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.lornera.app.http.model.api.console.Role_wb
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontJinBuTi
import kotlinx.coroutines.launch
import com.alrezo.tornado.utils.showToast

@Composable
private fun LazyItemScope.userEditScreenItem(
    manager: FocusManager,
    controller: SoftwareKeyboardController?,
    context: Context,
    state: MutableState<String>,
    roleState: State<Role_wb?>,
    flagState: MutableState<Boolean>
){
    val focusRequester = remember { FocusRequester() }
    val showRoles = rememberCommonShowState()
    // The arrow turns to -180 degrees while the sheet is shown and animates back to 0 when it
    // closes.
    val deg by animateFloatAsState(if (showRoles.show) -180f else 0f)
    val rolesModel = remember { mutableStateOf<Any?>(null) }
    if(showRoles.show){
        // Dismissing the sheet also clears focus (forced), so the next tap or arrow press gains
        // focus again and reopens the sheet; without it the field stays focused and no new focus
        // event fires.
        ShowRolesSheet(remember(showRoles, manager) {
                            {
                                showRoles.show = false
                                manager.clearFocus(true)
                            }
                        })
    }

    Column(
        modifier = Modifier.padding(top = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ListItem(
            headlineContent = {
                val text = buildAnnotatedString {
                    append("角色")
                    withStyle(style = SpanStyle(color = colorResource(id = R.color.red), fontFamily = FontFamily(getFontJinBuTi(context)))) {
                        append(" *")
                    }
                }
                Text(text = text, fontSize = 16.sp)
            }
        )
        val role = roleState.value
        // With no matching role the leading slot is null, so the field shows no ID badge at all.
        val leading = if(role == null){
            null
        }else{
            @Composable {
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .border(
                            width = 1.dp,
                            color = colorResource(id = if (flagState.value) R.color.carbon_grey_400 else R.color.carbon_grey_300),
                            shape = RoundedCornerShape(5.dp)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val textColor = colorResource(id = R.color.carbon_grey_500)
                    Text(
                        text = "ID", modifier = Modifier
                            .background(colorResource(id = R.color.carbon_grey_200))
                            .padding(horizontal = 3.dp), color = textColor,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(
                        text = "${role.id}",
                        modifier = Modifier
                            .widthIn(min = 20.dp)
                            .padding(horizontal = 2.dp),
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        val unfocusedContainerColor = colorResource(id = R.color.grey_v2)

        // Read-only field: gaining focus opens the roles sheet
        TextField(
            value = state.value,
            onValueChange = remember {
                { state.value = it }
            },
            modifier = Modifier
                .padding(bottom = 10.dp)
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .padding(horizontal = 10.dp)
                .focusRequester(focusRequester)
                .onFocusChanged(remember(showRoles, controller) {
                    {
                        // The field is read-only, so gaining focus is what opens the roles sheet;
                        // typing never happens here.
                        if (it.hasFocus) {
                            showRoles.show = true
                        }
                        // Losing focus hides the soft keyboard, which a read-only field has no use
                        // for.
                        if (!it.isFocused) {
                            controller?.hide()
                        }
                    }
                }),
            enabled = !flagState.value,
            readOnly = true,
            textStyle = LocalTextStyle.current.copy(textDecoration = if (flagState.value) TextDecoration.LineThrough else TextDecoration.None),
            placeholder = { Text("角色") },
            leadingIcon = leading,
            trailingIcon = {
                IconButton(onClick = remember {
                    {
                        // The arrow does not open the sheet itself; it requests focus, and the
                        // focus listener above opens it. Both entry points share one path.
                        focusRequester.requestFocus()
                    }
                }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                        modifier = Modifier
                            .rotate(deg)
                            .size(24.dp)
                    )
                }
            },
            colors = TextFieldDefaults.colors(unfocusedContainerColor = unfocusedContainerColor)

        )
    }
}

@Composable
fun UserEditScreen(userItem: UserItemModel_wb, onBack: () -> Unit, onSaved: () -> Unit = {}) {
    val context = LocalContext.current
    val entryApi = remember { ViewModelProvider(context).get(AccountViewModel::class.java) }
    val showAlert = remember { mutableStateOf(false) }
    // System back shows the confirmation alert instead of leaving; onBack is only handed to
    // ShowAlert.
    BackHandler(remember { showAlert::value }, remember { { showAlert.value = true } })
    if (showAlert.value) {
        ShowAlert(hideAlert = { showAlert.value = false }, onBack)
    }
    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(title = {
            Text(text = stringResource(id = R.string.menu_user_action1_txt))
        }, navigationIcon = {
            IconButton(onClick = remember {
                {
                    showAlert.value = true
                }
            }) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = stringResource(id = R.string.back_txt)
                )
            }
        })
        val state = remember { mutableStateOf(userItem.roleName) }
        // Keyed on the roles list, so the derived state is rebuilt when that list reference
        // changes; it also reads state.value, so it follows the selected text.
        val roleState = remember(entryApi.roles) {
            derivedStateOf {
                entryApi.roles.firstOrNull { it.code == state.value }
            }
        }
        // True means the user can still edit and save. A successful save sets it to false, which
        // disables the field and button, strikes the text through and switches the label.
        val flagState = mutableBooleanState(initial = true)
        val manager = LocalFocusManager.current
        val controller = LocalSoftwareKeyboardController.current
        // weight(1f) gives the list the height left in the column, and the bottom padding keeps
        // its last item clear of the content below.
        LazyColumn( modifier = Modifier
                .fillMaxWidth()
                .weight(1f), contentPadding = PaddingValues(bottom = 160.dp)) {
            item {
                userEditScreenItem(
                    manager = manager,
                    controller = controller,
                    context = context,
                    state = state,
                    roleState = roleState,
                     flagState = flagState
                )
            }
        }
        val activity = context
        val scope = rememberCoroutineScope()
        val showLoadingDialog = mutableBooleanState()
        val scaffoldState: ScaffoldState = rememberScaffoldState()
        Scaffold(scaffoldState = scaffoldState, modifier = Modifier.fillMaxWidth(), snackbarHost = {
            SnackbarHost(hostState = scaffoldState.snackbarHostState)
        }, bottomBar = {
            Button(
                onClick = {
                    val role = entryApi.roles.firstOrNull { it.name.contains(state.value) }
                    if (role == null) {
                        val none = context.getString(R.string.none_txt)
                        val roleTxt = context.getString(R.string.role_txt)
                        // showSnackbar suspends, so it runs in the composition's coroutine scope
                        // rather than in the click handler.
                        scope.launch { scaffoldState.snackbarHostState.showSnackbar("$none$roleTxt") }
                    } else {
                        // Loading is turned on before the request and cleared in the callback
                        // whatever the result, so the label cannot stay on the loading text.
                        showLoadingDialog.value = true
                        entryApi.userSaveAuth(userId = userItem.id, roleId = role.id) { saved ->
                            showLoadingDialog.value = false
                            if (saved) {
                                activity.showToast(activity.getString(R.string.save_success_txt))
                                // Only a successful save locks the screen and notifies the caller;
                                // a failure leaves it editable so the user can retry.
                                flagState.value = false
                                onSaved.invoke()
                            } else {
                                scope.launch {
                                    scaffoldState.snackbarHostState.showSnackbar(activity.getString(R.string.save_failure_retry_txt))
                                }
                            }
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp), enabled = flagState.value
            ) {
                // Label priority: the loading text first, then save while editable, otherwise the
                // edited text.
                Text(
                    text = if (showLoadingDialog.value) activity.getString(R.string.pt_status9_txt) else activity.getString(
                        id = if (flagState.value) R.string.save_txt else R.string.edited_txt
                    ),
                    modifier = Modifier.padding(10.dp),
                    fontSize = 18.sp,
                    fontWeight = if (flagState.value) FontWeight.W900 else FontWeight.W800
                )
            }
        }, content = { innerPadding ->
            LazyColumn( modifier = Modifier.padding(innerPadding)) {
                item {
                    val text = buildAnnotatedString {
                        append("保存成功后需重启app，角色才会生效")
                    }
                    Text(text = text, modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp))
                }
            }
        })
    }
}

private val closeRefreshLabel: Function3<AnimatedContentScope, Boolean, Composer, Int, Unit> =
    @Composable {
            it: AnimatedContentScope, error: Boolean, composer: Composer, _: Int ->
        val text = if(error){
            val close = stringResource(id = R.string.close_txt)
            val refresh = stringResource(id = R.string.refresh_txt)
            // Each branch opens a replaceable group with its own key, and the single
            // endReplaceableGroup after the if closes whichever one was opened. Start and end must
            // stay paired one to one.
            composer.startReplaceableGroup(1448144815)
            "$close $refresh"
        }else{
            val close = stringResource(id = R.string.close_txt)
            composer.startReplaceableGroup(1448064792)
            close
        }
        composer.endReplaceableGroup()
        androidx.compose.material.Text(text = text, color = colorResource(id = R.color.carbon_grey_400), fontSize = 18.sp)
    }
/**
 * Public accessor that returns the same private lambda instance on every read.
 */
val UserEditScreenKtLambda13636059_7: Function3<AnimatedContentScope, Boolean, Composer, Int, Unit> get() = closeRefreshLabel
