/*
 * Builds a screen that either adds or edits one permission entry of a role, choosing the mode by
 * whether dest.what is 0 or 1. On entry it flattens the permissions of the role held by the
 * activity-scoped FeatureConfigureViewModel, finds the entry whose id equals dest.id, and stores
 * it in this screen's own view model. In edit mode it also copies that entry's fields into local
 * text states. Six remembered MutableState values (id, name, icon, route, helpUrl, info) are
 * written by the TextFields and read by the save button. Saving first checks the ID and name for
 * emptiness. It then runs FeatureConfigureEditSaveAction in the screen's coroutine scope, passing
 * these states, both view models, and the loading and dialog states.
 */
package com.lornera.app.v3.console.root.advance.console.configure

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.flatPermissionsWithParent
import com.lornera.app.moshi.toJson
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontIconfont
import com.alrezo.tornado.utils.getFontJinBuTi
import com.alrezo.tornado.web.WebViewActivity
import com.zj.statelayout.PageState

import kotlin.reflect.typeOf

import kotlinx.coroutines.launch

/**
 * Takes dest.what as the mode switch: 1 prefills the fields from the matched permission and locks
 * the ID field, while 0 leaves every field empty and lets the ID be typed. viewModel is scoped to
 * this destination, while rViewModel comes from activityViewModel() so that the role data is read
 * from the holder that lists the features.
 */
@Composable
fun FeatureConfigureEditScreen(
    dest: FeatureConfigureEditScreenDest,
    modifier: Modifier = Modifier,
    viewModel: FeatureConfigureEditViewModel = viewModel(),
    rViewModel: FeatureConfigureViewModel = activityViewModel()
) {
    // The context is needed for the preview buttons that start WebViewActivity and for loading the
    // two custom font families used in the labels.
    val context = LocalContext.current
    // Save work is launched in this scope, so a save still running when the screen leaves
    // composition is cancelled with it.
    val ss = rememberCoroutineScope()
    // The lifecycle owner is not used by the UI here; it is only passed on to
    // FeatureConfigureEditSaveAction.
    val lifecycleOwner = LocalLifecycleOwner.current
    // The same dispatcher owner drives the top-bar back arrow and is handed to both SimpleDialogs,
    // so back presses go through one path.
    val backPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    // The collected permission state is passed to the save action, so the action sees the value
    // the LaunchedEffect below wrote into viewModel.permission.
    val permissionState = viewModel.permission.collectAsState()
    // The loading state is shown by DefaultLoadingDialog and is also handed to the save action,
    // which is what lets the dialog appear while a save runs.
    val ls = rememberLoadingState()
    DefaultLoadingDialog(ls)
    // The page starts in the CONTENT state, which is the condition the Save button in the top bar
    // checks before it is drawn.
    val pageState = remember { mutableStateOf(PageState.CONTENT.obtain()) }
    // The ID starts empty in both modes; in add mode it stays empty until the user types, so the
    // save guard rejects an untouched form.
    val id = remember { mutableStateOf("") }
    val name = remember { mutableStateOf("") }
    // Icon, route, helpUrl and info are nullable because they take the matched permission's values
    // directly; each TextField shows null as an empty string.
    val icon = remember { mutableStateOf<String?>(null) }
    val route = remember { mutableStateOf<String?>(null) }
    val helpUrl = remember { mutableStateOf<String?>(null) }
    val info = remember { mutableStateOf<String?>(null) }
    val controller = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // A single FocusRequester instance is attached to every TextField below.
    val focusRequester = remember { FocusRequester() }
    val commonShowState = rememberCommonShowState()
    SimpleDialog(commonShowState, dispatcherOwner = backPressedDispatcherOwner)
    // Keyed on dest.id only, so the lookup and prefill run again if the destination's id changes.
    // A change in dest.what alone does not restart it.
    LaunchedEffect(dest.id) {
        // The lookup flattens the role's permission tree and takes the first entry whose id equals
        // dest.id. If the role, its permissions or a match is missing, the chain yields null, and
        // viewModel.permission is set to null.
        viewModel.permission.value = rViewModel.role.value?.role?.permissions?.flatPermissionsWithParent()
            ?.find { it.id == dest.id }?.also {
                // Serializes the matched Permission with its reified type and prints the JSON to
                // standard output each time the effect finds a match.
                println(it.toJson(typeOf<Permission>()))
                // Only edit mode copies the match into the field states. A null name becomes ""
                // because the name state is non-nullable, while the other optional fields keep
                // their null.
                if (dest.what == 1) {
                    id.value = it.id
                    name.value = it.name ?: ""
                    icon.value = it.icon
                    route.value = it.route
                    helpUrl.value = it.helpUrl
                    info.value = it.info
                }
            }
    }
    // The top bar holds the mode-dependent title, the back arrow and the Save action. The body
    // lists the six input sections inside DefaultStateLayout.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = if (dest.what == 1) "功能编辑" else "添加功能"
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = { backPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }) {
                        // Tapping the arrow calls onBackPressed on the dispatcher, so any
                        // registered back callbacks, including open dialogs, get the event first.
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                actions = {
                    val showState = rememberCommonShowState()
                    SimpleDialog(showState, dispatcherOwner = backPressedDispatcherOwner)
                    if (pageState.value.status == PageState.CONTENT) {
                        // Save is rendered only while pageState is CONTENT. The showState dialog
                        // declared just above lives in this actions scope and is the one handed to
                        // the save action.
                        OutlinedButton(
                            onClick = {
                                focusManager.clearFocus(true)
                                when {
                                    // The checks run in order and stop at the first failure: an
                                    // empty ID shows a toast and returns, and only then is the
                                    // name checked.
                                    id.value.isEmpty() ->
                                        ToastUtil.showToast("ID 不能为空")

                                    // Only emptiness is tested, so a name made of spaces passes.
                                    // The icon, route, help URL and info fields are not checked at
                                    // this point.
                                    name.value.isEmpty() ->
                                        ToastUtil.showToast("名称不能为空")

                                    else -> {
                                        // The action is built from the current state holders and
                                        // then invoked at once. Because the MutableState objects
                                        // themselves are passed, the action reads the field values
                                        // as they are at that moment.
                                        ss.launch {
                                            // Arguments are positional and must keep this order:
                                            // loading state, destination, edit view model, the six
                                            // field states, lifecycle owner, activity view model,
                                            // dialog state and collected permission state.
                                            FeatureConfigureEditSaveAction(
                                                ls,
                                                dest,
                                                viewModel,
                                                id,
                                                name,
                                                icon,
                                                route,
                                                helpUrl,
                                                info,
                                                lifecycleOwner,
                                                rViewModel,
                                                showState,
                                                permissionState
                                            )()
                                        }
                                    }
                                }
                            },
                            modifier = Modifier.padding(end = 10.dp)
                        ) {
                            // Clearing focus with force = true in the click handler drops focus
                            // from any field first. That also hides the keyboard through each
                            // field's onFocusChanged.
                            Text(text = "保存")
                        }
                    }
                },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.topAppBarColors(
                    scrolledContainerColor = colorResource(R.color.white)
                )
            )
        }
    ) { padding ->
        DefaultStateLayout(
            Modifier
                .padding(padding)
                .fillMaxSize(),
            pageState.value,
            {}
        ) {
            // A tap on empty space in the list clears focus. The focused field then sees isFocused
            // become false and hides the software keyboard, so taps outside the fields dismiss it.
            LazyColumn(
                modifier = Modifier
                    .background(colorResource(id = R.color.white))
                    .pointerInput(key1 = Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) },
                contentPadding = PaddingValues(bottom = 50.dp)
            ) {
                // ID section: the red asterisk in the label and the editable field both appear
                // only when dest.what is 0.
                item {
                    Column(horizontalAlignment = Alignment.Start) {
                        ListItem(
                            headlineContent = {
                                Text(
                                    buildAnnotatedString {
                                        append("权限 ID")
                                        // The asterisk is styled in red with the font returned by
                                        // getFontJinBuTi. The same style is reused on the name and
                                        // icon labels.
                                        withStyle(
                                            SpanStyle(
                                                color = colorResource(id = R.color.red),
                                                fontFamily = FontFamily(context.getFontJinBuTi())
                                            )
                                        ) {
                                            // In edit mode the ID cannot be changed, so the label
                                            // carries no required marker there.
                                            if (dest.what == 0)
                                                append(" *")
                                        }
                                    },
                                    fontSize = 16.sp
                                )
                            }
                        )
                        // The field is disabled in edit mode. disabledTextColor is set to the same
                        // green as the other text colors, so a locked ID keeps the color it has
                        // when editable.
                        TextField(
                            value = id.value,
                            onValueChange = { id.value = it },
                            modifier = Modifier
                                .padding(bottom = 10.dp)
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp)
                                .padding(horizontal = 10.dp)
                                .focusRequester(focusRequester)
                                .onFocusChanged { if (!it.isFocused) controller?.hide() },
                            enabled = dest.what == 0,
                            colors = TextFieldDefaults.colors(
                                unfocusedContainerColor = colorResource(id = R.color.grey_v2),
                                unfocusedTextColor = colorResource(id = R.color.green_v5),
                                focusedTextColor = colorResource(id = R.color.green_v5),
                                disabledTextColor = colorResource(id = R.color.green_v5)
                            ),
                            leadingIcon =
                                if (dest.what == 0) {
                                    {
                                        // Add mode only: dest.id plus a dot is drawn before the
                                        // input. For dest.id "x.y" the user sees "x.y." followed
                                        // by whatever is typed.
                                        Box(
                                            modifier = Modifier.widthIn(min = 48.dp),
                                            contentAlignment = Alignment.CenterEnd
                                        ) {
                                            // The Box keeps the prefix at least 48.dp wide and
                                            // aligned to its end, and the 4.dp offset nudges the
                                            // text toward the input.
                                            Text(
                                                text = "${dest.id}.",
                                                modifier = Modifier
                                                    .padding(start = 5.dp)
                                                    .offset(4.dp),
                                                color = colorResource(id = R.color.green_v5)
                                            )
                                        }
                                    }
                                } else null,
                            maxLines = 1,
                            placeholder = {
                                Text(text = "eg: 5")
                            }
                        )
                    }
                }
                // Name section: the asterisk is drawn in both modes, which matches the save check
                // that rejects an empty name.
                item {
                    Column(horizontalAlignment = Alignment.Start) {
                        ListItem(
                            headlineContent = {
                                Text(
                                    buildAnnotatedString {
                                        append("名称")
                                        withStyle(
                                            SpanStyle(
                                                color = colorResource(id = R.color.red),
                                                fontFamily = FontFamily(context.getFontJinBuTi())
                                            )
                                        ) {
                                            append(" *")
                                        }
                                    },
                                    fontSize = 16.sp
                                )
                            }
                        )
                        // Like every field here, the two chained horizontal paddings add up to
                        // 20.dp on each side after fillMaxWidth.
                        TextField(
                            value = name.value,
                            onValueChange = { name.value = it },
                            modifier = Modifier
                                .padding(bottom = 10.dp)
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp)
                                .padding(horizontal = 10.dp)
                                .focusRequester(focusRequester)
                                .onFocusChanged { if (!it.isFocused) controller?.hide() },
                            colors = TextFieldDefaults.colors(
                                unfocusedContainerColor = colorResource(id = R.color.grey_v2)
                            ),
                            placeholder = {
                                Text(text = "eg: 设备管理")
                            }
                        )
                    }
                }
                // Icon section: the label marks the field as required or optional by mode and dot
                // count, and a 24.dp preview of the link appears when the field is not empty.
                item {
                    Column(horizontalAlignment = Alignment.Start) {
                        ListItem(
                            headlineContent = {
                                Text(
                                    buildAnnotatedString {
                                        append("图标链接")
                                        // whether the icon is required depends on how deeply the ID is nested
                                        withStyle(
                                            SpanStyle(
                                                color = colorResource(id = R.color.red),
                                                fontFamily = FontFamily(context.getFontJinBuTi())
                                            )
                                        ) {
                                            // The required marker depends on the number of dots in
                                            // dest.id. In add mode, "x.y.z" has 2 dots and gets
                                            // the asterisk. In edit mode, "w.x.y.z" has 3 dots and
                                            // gets it. Any other mode and count combination gets
                                            // no asterisk.
                                            if (dest.what == 0 && dest.id.count { c-> c == '.' } == 2)
                                                append(" *")
                                            else if (dest.what == 1 && dest.id.count { c-> c == '.' } == 3)
                                                append(" *")
                                        }
                                        // The grey suffix uses the same two conditions as the
                                        // asterisk, with empty branches, so exactly one of the
                                        // asterisk and the optional hint is shown.
                                        withStyle(
                                            style = SpanStyle(colorResource(id = R.color.grey_v4))
                                        ) {
                                            if (dest.what == 0 && dest.id.count { c-> c == '.' } == 2) {}
                                            else if (dest.what == 1 && dest.id.count { c-> c == '.' } == 3) {}
                                            else append("（可选）")
                                        }
                                    },
                                    fontSize = 16.sp
                                )
                            },
                            trailingContent = icon.value.takeIf { !it.isNullOrEmpty() }
                                ?.let { icon ->
                                    {
                                        // The preview is built only when the icon text is neither
                                        // null nor empty; its lambda captures that non-null value.
                                        AsyncImage(
                                            icon,
                                            Modifier
                                                .padding(end = 10.dp)
                                                .size(24.dp)
                                        )
                                    }
                                }
                        )
                        // Clearing the text leaves an empty string in the state rather than null,
                        // and that empty value also hides the preview image.
                        TextField(
                            value = icon.value ?: "",
                            onValueChange = { icon.value = it },
                            modifier = Modifier
                                .padding(bottom = 10.dp)
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp)
                                .padding(horizontal = 10.dp)
                                .focusRequester(focusRequester)
                                .onFocusChanged { if (!it.isFocused) controller?.hide() },
                            colors = TextFieldDefaults.colors(
                                unfocusedContainerColor = colorResource(id = R.color.grey_v2)
                            ),
                            placeholder = {
                                Text(text = "复制字库中的文字图标Base64保存到icon字段即可")
                            }
                        )
                    }
                }
                // Route section: the preview button appears only for a non-null, non-empty route
                // and opens it in WebViewActivity.
                item {
                    Column(horizontalAlignment = Alignment.Start) {
                        ListItem(
                            headlineContent = {
                                Text(
                                    text = "功能页面路径",
                                    fontSize = 16.sp
                                )
                            },
                            trailingContent = route.value.takeIf { !it.isNullOrEmpty() }?.let { route ->
                                { TextButton(onClick = { context.startActivity(WebViewActivity.newIntent(context, route)) }) {
                                    // The button label is text followed by a glyph, drawn with the
                                    // font returned by getFontIconfont.
                                    Text(
                                        "预览 \ue845",
                                        fontFamily = FontFamily(context.getFontIconfont())
                                    )
                                } } }
                        )
                        // Whatever is typed becomes the route state at once, and the preview
                        // button follows each change with no URL check.
                        TextField(
                            value = route.value ?: "",
                            onValueChange = { route.value = it },
                            modifier = Modifier
                                .padding(bottom = 10.dp)
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp)
                                .padding(horizontal = 10.dp)
                                .focusRequester(focusRequester)
                                .onFocusChanged { if (!it.isFocused) controller?.hide() },
                            colors = TextFieldDefaults.colors(
                                unfocusedContainerColor = colorResource(id = R.color.grey_v2)
                            ),
                            placeholder = {
                                Text(text = "例如 https://docs.example/page")
                            }
                        )
                    }
                }
                // The help URL section follows the route section's pattern, with its own state and
                // its own preview button.
                item {
                    Column(horizontalAlignment = Alignment.Start) {
                        ListItem(
                            headlineContent = {
                                Text(
                                    text = "帮助文档",
                                    fontSize = 16.sp
                                )
                            },
                            trailingContent = helpUrl.value.takeIf { !it.isNullOrEmpty() }?.let { helpUrl ->
                                { TextButton(onClick = { context.startActivity(WebViewActivity.newIntent(context, helpUrl)) }) {
                                    // The help URL is captured as a non-null value when the button
                                    // is composed, so a click opens the text as it was at the last
                                    // recomposition.
                                    Text(
                                        "预览 \ue845",
                                        fontFamily = FontFamily(context.getFontIconfont())
                                    )
                                } } }
                        )
                        // As with the route, an empty help URL hides the preview button but is
                        // stored as "" rather than restored to null.
                        TextField(
                            value = helpUrl.value ?: "",
                            onValueChange = { helpUrl.value = it },
                            modifier = Modifier
                                .padding(bottom = 10.dp)
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp)
                                .padding(horizontal = 10.dp)
                                .focusRequester(focusRequester)
                                .onFocusChanged { if (!it.isFocused) controller?.hide() },
                            colors = TextFieldDefaults.colors(
                                unfocusedContainerColor = colorResource(id = R.color.grey_v2)
                            ),
                            placeholder = {
                                Text(text = "例如 https://docs.example/help")
                            }
                        )
                    }
                }
                // Info section: a free-text description with no required marker and no preview.
                item {
                    Column(horizontalAlignment = Alignment.Start) {
                        ListItem(
                            headlineContent = {
                                Text(
                                    text = "说明",
                                    fontSize = 16.sp
                                )
                            }
                        )
                        // minLines = 2 starts the field two lines tall. No maxLines is set, so it
                        // grows with the text inside the scrolling list.
                        TextField(
                            value = info.value ?: "",
                            onValueChange = { info.value = it },
                            modifier = Modifier
                                .padding(bottom = 10.dp)
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp)
                                .padding(horizontal = 10.dp)
                                .focusRequester(focusRequester)
                                .onFocusChanged { if (!it.isFocused) controller?.hide() },
                            colors = TextFieldDefaults.colors(
                                unfocusedContainerColor = colorResource(id = R.color.grey_v2)
                            ),
                            minLines = 2,
                            placeholder = {
                                Text(text = "说明")
                            }
                        )
                    }
                }
            }
        }
    }
}
