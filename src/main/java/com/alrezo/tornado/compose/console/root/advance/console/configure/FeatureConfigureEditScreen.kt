/*
 * Renders a form that adds a child entry under a permission id or edits an existing entry, chosen
 * by dest.what, with back and save actions in the top bar. On entry, a LaunchedEffect looks up
 * dest.id in the role held by rViewModel and stores the match in viewModel.permission. In edit
 * mode it also copies the match's fields into remembered state. Each text field reads and writes
 * one of those state values, so unsaved edits live only in this composition. Save checks that id
 * and name are non-empty, then launches saveFeature with the current values, the looked-up entry
 * and the loading and dialog states.
 */
package com.alrezo.tornado.compose.console.root.advance.console.configure

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.SimpleDialog
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.model.api.console.flatPermissionsWithParent
import com.alrezo.tornado.moshi.toJson
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontIconfont
import com.alrezo.tornado.utils.getFontJinBuTi
import com.alrezo.tornado.web.WebViewActivity
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * dest supplies the id to look up and the mode, where 1 means edit and 0 means add. viewModel
 * holds the looked-up entry through its permission LiveData, and rViewModel supplies the role
 * whose permission tree is searched. All of the form's editable values are local remembered state
 * rather than view model fields.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeatureConfigureEditScreen(
    dest: FeatureConfigureEditScreenDest,
    modifier: Modifier = Modifier,
    viewModel: FeatureConfigureEditViewModel = viewModel(),
    rViewModel: FeatureConfigureViewModel = activityViewModel()
){
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val owner = LocalLifecycleOwner.current
    val current = LocalOnBackPressedDispatcherOwner.current
    // Holds the entry matched by the lookup. It is null until the effect has run, and stays null
    // when nothing matches. It is passed to saveFeature as is.
    val permission by viewModel.permission.observeAsState()

    // The same loadingState is handed to saveFeature, so this dialog is the one that reflects its
    // progress.
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState = loadingState)

    // pageState starts as CONTENT and is not reassigned anywhere in this function, so the state
    // layout always shows the form and the save button's status check passes.
    var pageState by remember { mutableStateOf(PageState.CONTENT.obtain()) }

    // pid and name are non-null strings, so the save checks can test isEmpty directly. Both start
    // empty in add mode and are filled from the entry in edit mode, where a null name becomes "".
    var pid by remember { mutableStateOf("") }
    var name by remember { mutableStateOf("") }
    // These four stay null until edit mode fills them or the user types. A field that is typed in
    // and then cleared holds "" instead of null. saveFeature receives whichever of the two it is.
    var icon by remember { mutableStateOf<String?>(null) }
    var route by remember { mutableStateOf<String?>(null) }
    var helpUrl by remember { mutableStateOf<String?>(null) }
    var info by remember { mutableStateOf<String?>(null) }

    val controller = LocalSoftwareKeyboardController.current
    val manager = LocalFocusManager.current

    val requester = remember { FocusRequester() }

    SimpleDialog(
        commonShowState = rememberCommonShowState(),
        onBackFallback = current
    )

    // Keyed only on dest.id, so the effect runs once per id, and later changes to rViewModel.role
    // do not repeat the lookup. If the role, its permissions or a matching id is missing, the
    // safe-call chain yields null. The LiveData then gets null and every field keeps its empty
    // starting value.
    LaunchedEffect(dest.id) {
        viewModel.permission.value = rViewModel.role.value?.role?.permissions?.flatPermissionsWithParent()?.find { it.id == dest.id }?.let { permission ->
            println(permission.toJson())

            // what: 1 = edit an existing feature, 0 = add a new one
            when(dest.what){
                // Only edit mode copies fields into the form. In add mode the entry whose id
                // equals dest.id is still stored, but the form starts blank. That id is the one
                // shown as the prefix of the new id.
                1 -> {
                    pid = permission.id
                    name = permission.name ?: ""
                    icon = permission.icon
                    route = permission.route
                    helpUrl = permission.helpUrl
                    info = permission.info
                }
            }
            // Returning the entry makes the let evaluate to it, so the LiveData receives the match
            // in both modes and not just in edit mode.
            permission
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = when(dest.what){
                            // Only what == 1 gets the edit title. A value of 0, or any value other
                            // than 1, gets the add title.
                            1 -> "功能编辑"
                            else -> "添加功能"
                        }
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = { current?.onBackPressedDispatcher?.onBackPressed() }) {
                        // Routes through the back dispatcher, so this button gets the same
                        // handling as system back. If no dispatcher owner is present, the click
                        // does nothing.
                        Icon(painter = painterResource(id = R.drawable.ic_rtool_back), contentDescription = "return")
                    }
                },
                actions = {
                    val commonShowState = rememberCommonShowState()
                    SimpleDialog(
                        commonShowState = commonShowState,
                        onBackFallback = current
                    )
                    if (pageState.status == PageState.CONTENT) {
                        // The save button is drawn only while pageState is CONTENT. The
                        // commonShowState created just above is the one passed to saveFeature, so
                        // its SimpleDialog is composed here inside the app bar actions.
                        OutlinedButton(
                            onClick = {
                                manager.clearFocus(force = true)
                                if (pid.isEmpty()){
                                    // Focus is force-cleared first, which lets each field's
                                    // onFocusChanged handler hide the keyboard before any toast
                                    // appears. Only an empty pid is rejected, so an id made of
                                    // spaces passes this check.
                                    ToastUtil.showToast("ID 不能为空")
                                    return@OutlinedButton
                                }

                                if (name.isEmpty()){
                                    // Same rule for name: "" stops the save, while whitespace does
                                    // not. The icon is not checked here, so an empty icon can be
                                    // saved even when its label marks it as required.
                                    ToastUtil.showToast("名称不能为空")
                                    return@OutlinedButton
                                }

                                scope.launch {
                                    // Field values are read at click time and passed by value. The
                                    // scope comes from rememberCoroutineScope, so the launched
                                    // save is cancelled if this screen leaves composition while it
                                    // is still running.
                                    saveFeature(
                                        loadingState = loadingState,
                                        dest = dest,
                                        viewModel = viewModel,
                                        pid = pid,
                                        name = name,
                                        icon = icon,
                                        route = route,
                                        helpUrl = helpUrl,
                                        info = info,
                                        owner = owner,
                                        rViewModel = rViewModel,
                                        commonShowState = commonShowState,
                                        permission = permission
                                    )
                                }
                            },
                            modifier = Modifier.padding(end = 10.dp)
                        ) {
                            Icon(painter = painterResource(id = R.drawable.ic_rtool_save), contentDescription = "")
                            Spacer(Modifier.width(5.dp))
                            Text(text = "保存")
                        }
                    }
                },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(id = R.color.white))
            )
        },
        content = { paddingValues ->
            DefaultStateLayout(
                Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                pageState,
                {}
            ) {
                // Tapping blank list space clears focus, and the focused field's onFocusChanged
                // handler then hides the keyboard. The 50dp bottom padding leaves empty space
                // below the description field.
                LazyColumn(
                    modifier = Modifier
                        .background(colorResource(id = R.color.white))
                        .pointerInput(Unit){
                            // Unlike the save button, this tap clears focus without force.
                            detectTapGestures(onTap = { manager.clearFocus() })
                        },
                    contentPadding = PaddingValues(bottom = 50.dp)
                ) {
                    item {
                        Column {
                            ListItem(
                                headlineContent = {
                                    Text(
                                        text = buildAnnotatedString {
                                            // The red asterisk appears only in add mode, which
                                            // matches the id field being editable only in that
                                            // mode.
                                            append("权限 ID")
                                            withStyle(style = SpanStyle(color = colorResource(id = R.color.red), fontFamily = FontFamily(context.getFontJinBuTi()))){
                                                if (dest.what == 0) {
                                                    append(" *")
                                                }
                                            }
                                        },
                                        fontSize = 16.sp
                                    )
                                }
                            )

                            // In edit mode the field is disabled so the existing id cannot change,
                            // and disabledTextColor keeps it the same green as the editable state.
                            // The "${dest.id}." prefix is display-only and is not part of pid. For
                            // example, with dest.id "1.2" and typed text "5", the screen shows
                            // "1.2.5" but pid holds "5".
                            TextField(
                                value = pid,
                                onValueChange = {
                                    pid = it
                                },
                                modifier = Modifier
                                    .padding(bottom = 10.dp)
                                    .fillMaxWidth()
                                    .padding(horizontal = 10.dp)
                                    .padding(horizontal = 10.dp)
                                    .focusRequester(requester)
                                    .onFocusChanged {
                                        // Hides the software keyboard whenever this field loses
                                        // focus. If no keyboard controller is available, nothing
                                        // happens.
                                        if (!it.isFocused) controller?.hide()
                                    },
                                enabled = dest.what == 0,
                                placeholder = {
                                    Text(text = "请输入权限 ID")
                                },
                                leadingIcon = if (dest.what == 0) {
                                    // In edit mode leadingIcon is null, so the full existing id
                                    // shows without a prefix.
                                    @Composable {
                                        Box(
                                            modifier = Modifier.widthIn(min = 48.dp),
                                            contentAlignment = Alignment.CenterEnd
                                        ) {
                                            // new ids are created below the parent id
                                            Text(
                                                text = "${dest.id}.",
                                                color = colorResource(id = R.color.green_v5),
                                                modifier = Modifier
                                                    .padding(start = 5.dp)
                                                    .offset(x = 4.dp)
                                            )
                                        }
                                    }
                                } else null,
                                maxLines = 1,
                                colors = TextFieldDefaults.colors(
                                    unfocusedContainerColor = colorResource(id = R.color.grey_v2),
                                    unfocusedTextColor = colorResource(id = R.color.green_v5),
                                    focusedTextColor = colorResource(id = R.color.green_v5),
                                    disabledTextColor = colorResource(id = R.color.green_v5)
                                )
                            )
                        }
                    }

                    item {
                        Column {
                            ListItem(
                                headlineContent = {
                                    Text(
                                        text = buildAnnotatedString {
                                            append("名称")
                                            withStyle(style = SpanStyle(color = colorResource(id = R.color.red), fontFamily = FontFamily(context.getFontJinBuTi()))){
                                                // The name is marked required in both modes, which
                                                // matches the save-time check.
                                                append(" *")
                                            }
                                        },
                                        fontSize = 16.sp
                                    )
                                }
                            )

                            TextField(
                                value = name,
                                onValueChange = {
                                    name = it
                                },
                                modifier = Modifier
                                    .padding(bottom = 10.dp)
                                    .fillMaxWidth()
                                    .padding(horizontal = 10.dp)
                                    .padding(horizontal = 10.dp)
                                    .focusRequester(requester)
                                    .onFocusChanged {
                                        if (!it.isFocused) controller?.hide()
                                    },
                                placeholder = {
                                    Text(text = "请输入名称")
                                },
                                colors = TextFieldDefaults.colors(
                                    unfocusedContainerColor = colorResource(id = R.color.grey_v2)
                                )
                            )
                        }
                    }

                    item {
                        Column {
                            ListItem(
                                headlineContent = {
                                    Text(
                                        text = buildAnnotatedString {
                                            append("图标链接")
                                            // the icon is required only for ids at a certain depth
                                            withStyle(style = SpanStyle(color = colorResource(id = R.color.red), fontFamily = FontFamily(context.getFontJinBuTi()))){
                                                if ((dest.what == 0 && dest.id.count { it == '.' } == 2) || (dest.what == 1 && dest.id.count { it == '.' } == 3)) {
                                                    append(" *")
                                                }
                                            }
                                            withStyle(style = SpanStyle(color = colorResource(id = R.color.grey_v4))){
                                                // This condition is the exact negation of the one
                                                // above, so the label always carries either the red
                                                // asterisk or the grey optional hint, never both and
                                                // never neither.
                                                if (!((dest.what == 0 && dest.id.count { it == '.' } == 2) || (dest.what == 1 && dest.id.count { it == '.' } == 3))) {
                                                    append("（可选）")
                                                }
                                            }
                                        },
                                        fontSize = 16.sp
                                    )
                                },
                                trailingContent = icon?.takeIf { it.isNotEmpty() }?.let { url ->
                                    @Composable {
                                        // The preview appears only when icon is non-empty; takeIf
                                        // turns "" into null, which drops the trailing content.
                                        // The typed text is loaded as the image URL, so the
                                        // preview follows every edit.
                                        AsyncImage(
                                            url,
                                            Modifier
                                                .padding(end = 10.dp)
                                                .size(24.dp)
                                        )
                                    }
                                }
                            )

                            // A null icon is shown as "". The first keystroke replaces null with a
                            // string.
                            TextField(
                                value = icon ?: "",
                                onValueChange = {
                                    icon = it
                                },
                                modifier = Modifier
                                    .padding(bottom = 10.dp)
                                    .fillMaxWidth()
                                    .padding(horizontal = 10.dp)
                                    .padding(horizontal = 10.dp)
                                    .focusRequester(requester)
                                    .onFocusChanged {
                                        if (!it.isFocused) controller?.hide()
                                    },
                                placeholder = {
                                    Text(text = "请输入图标链接")
                                },
                                colors = TextFieldDefaults.colors(
                                    unfocusedContainerColor = colorResource(id = R.color.grey_v2)
                                )
                            )
                        }
                    }

                    item {
                        Column {
                            ListItem(
                                headlineContent = {
                                    Text(text = "路由", fontSize = 16.sp)
                                },
                                trailingContent = route?.takeIf { it.isNotEmpty() }?.let { url ->
                                    @Composable {
                                        // The preview button appears only for a non-empty route.
                                        // It opens WebViewActivity with the raw route text, which
                                        // has not passed through any validation here.
                                        TextButton(
                                            onClick = {
                                                context.startActivity(WebViewActivity.newIntent(context, url))
                                            }
                                        ) {
                                            Text(
                                                text = "预览 \ue845",
                                                fontFamily = FontFamily(context.getFontIconfont())
                                            )
                                        }
                                    }
                                }
                            )

                            // Like the icon field, this shows null as "" and stores typed text,
                            // including "" after clearing.
                            TextField(
                                value = route ?: "",
                                onValueChange = {
                                    route = it
                                },
                                modifier = Modifier
                                    .padding(bottom = 10.dp)
                                    .fillMaxWidth()
                                    .padding(horizontal = 10.dp)
                                    .padding(horizontal = 10.dp)
                                    .focusRequester(requester)
                                    .onFocusChanged {
                                        if (!it.isFocused) controller?.hide()
                                    },
                                placeholder = {
                                    Text(text = "请输入路由")
                                },
                                colors = TextFieldDefaults.colors(
                                    unfocusedContainerColor = colorResource(id = R.color.grey_v2)
                                )
                            )
                        }
                    }

                    item {
                        Column {
                            ListItem(
                                headlineContent = {
                                    Text(text = "帮助链接", fontSize = 16.sp)
                                },
                                trailingContent = helpUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                                    @Composable {
                                        // Same preview behaviour as the route: the button appears
                                        // only for a non-empty help URL and opens it unchanged in
                                        // WebViewActivity.
                                        TextButton(
                                            onClick = {
                                                context.startActivity(WebViewActivity.newIntent(context, url))
                                            }
                                        ) {
                                            Text(
                                                text = "预览 \ue845",
                                                fontFamily = FontFamily(context.getFontIconfont())
                                            )
                                        }
                                    }
                                }
                            )

                            // Edits flow straight into helpUrl, so the preview button above
                            // appears or disappears as the text becomes non-empty or empty.
                            TextField(
                                value = helpUrl ?: "",
                                onValueChange = {
                                    helpUrl = it
                                },
                                modifier = Modifier
                                    .padding(bottom = 10.dp)
                                    .fillMaxWidth()
                                    .padding(horizontal = 10.dp)
                                    .padding(horizontal = 10.dp)
                                    .focusRequester(requester)
                                    .onFocusChanged {
                                        if (!it.isFocused) controller?.hide()
                                    },
                                placeholder = {
                                    Text(text = "请输入帮助链接")
                                },
                                colors = TextFieldDefaults.colors(
                                    unfocusedContainerColor = colorResource(id = R.color.grey_v2)
                                )
                            )
                        }
                    }

                    item {
                        Column {
                            ListItem(
                                headlineContent = {
                                    Text(text = "描述", fontSize = 16.sp)
                                }
                            )

                            // The description starts at two lines and has no maxLines cap, so it
                            // grows as the user types. Null is shown as "".
                            TextField(
                                value = info ?: "",
                                onValueChange = {
                                    info = it
                                },
                                modifier = Modifier
                                    .padding(bottom = 10.dp)
                                    .fillMaxWidth()
                                    .padding(horizontal = 10.dp)
                                    .padding(horizontal = 10.dp)
                                    .focusRequester(requester)
                                    .onFocusChanged {
                                        // Hides the keyboard when the description loses focus, as
                                        // the other fields do.
                                        if (!it.isFocused) controller?.hide()
                                    },
                                placeholder = {
                                    Text(text = "请输入描述")
                                },
                                minLines = 2,
                                colors = TextFieldDefaults.colors(
                                    unfocusedContainerColor = colorResource(id = R.color.grey_v2)
                                )
                            )
                        }
                    }
                }
            }
        }
    )
}
