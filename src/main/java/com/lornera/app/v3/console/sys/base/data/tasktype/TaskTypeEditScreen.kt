/*
 * Builds the add-or-edit form for a task type, with a required category, a required name, a
 * required icon and an optional description. Category and icon options, the existing list and
 * delete/refresh come from the activity-scoped TaskTypeViewModel; the picked category, picked icon
 * and edited model live in the screen-scoped TaskTypeEditViewModel; name and description are local
 * composition state. On entry one effect looks up the item to edit by dest.id, and a second
 * effect, keyed on that model, fills the pickers and text fields. Save checks the three required
 * fields in order before calling viewModel.save and then refreshing the shared list, while delete
 * goes through a confirmation dialog before calling rViewModel.delete.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.pxToDp
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.ui.theme.RippleRedM3
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontJinBuTi
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * dest.id decides the mode. When it is null the screen adds a new task type. When it is set, the
 * screen edits the item in rViewModel.list with that id. rViewModel comes from
 * activityViewModel(), so it is the same instance the list screen holds, while viewModel is scoped
 * to this destination.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaskTypeEditScreen(
    dest: TaskTypeEditScreenDest,
    modifier: Modifier = Modifier,
    viewModel: TaskTypeEditViewModel = viewModel(),
    rViewModel: TaskTypeViewModel = activityViewModel()
) {
    // Used only to load the font family for the red required-field markers.
    val context = LocalContext.current
    // Save and delete run in this scope, so a pending call is cancelled if the screen leaves
    // composition before it returns.
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // These lists are nullable and shared with the activity. The menus below draw nothing while
    // they are null.
    val categories by rViewModel.categories.collectAsState()
    val taskIcons by rViewModel.taskIcons.collectAsState()
    // Stays null in add mode, and also when no list item matches dest.id. A null value hides the
    // delete action and is passed as-is to save.
    val modelForEdit by viewModel.modelForEdit.collectAsState()
    val pickCategory by viewModel.pickCategory.collectAsState()
    val pickTaskIcon by viewModel.pickTaskIcon.collectAsState()

    // May be null, and the back button uses safe calls, so a tap then does nothing. The same owner
    // is handed to the result dialog.
    val backOwner = LocalOnBackPressedDispatcherOwner.current

    // A single loading dialog covers both the save call and the delete call. Each handler switches
    // it on before awaiting and off afterwards.
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)
    // Delete and save are shown only while this status is CONTENT. This composable never reassigns
    // it after the initial value.
    var pageState by remember { mutableStateOf(PageState.CONTENT.obtain()) }
    // The text values are held with remember in the composition, unlike the picks, which live in
    // viewModel. They start empty and are filled by the backfill effect in edit mode.
    var name by remember { mutableStateOf("") }
    var description by remember { mutableStateOf("") }
    // Nullable, so every hide call uses a safe call. Each field hides the keyboard when it loses
    // focus.
    val controller = LocalSoftwareKeyboardController.current
    // clearFocus(true) forces focus off. The code calls it on a background tap, on menu dismiss,
    // on a menu pick and before save validation.
    val manager = LocalFocusManager.current

    val requester = remember { FocusRequester() }

    //编辑时从列表中取出对应的数据
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the screen enters composition. It takes the
        // first element whose id equals dest.id. For example, dest.id = 7 against a list holding
        // ids 3 and 7 selects the second element, and a null list leaves modelForEdit null.
        if (dest.id != null) {
            viewModel.modelForEdit.value = rViewModel.list.value?.firstOrNull {
                it.id == dest.id
            }
        }
    }
    //用编辑数据回填表单
    LaunchedEffect(modelForEdit) {
        // Reruns whenever modelForEdit changes. The category is matched on its category field and
        // the icon on taskIconsId, against the lists as they are at that moment. If a list is
        // still null or has no match, that pick is set to null, which overwrites any earlier
        // choice.
        modelForEdit?.let { model ->
            viewModel.pickCategory.value = rViewModel.categories.value?.firstOrNull {
                it.category == model.info.category
            }
            viewModel.pickTaskIcon.value = rViewModel.taskIcons.value?.firstOrNull {
                it.id == model.info.taskIconsId
            }
            // A null name becomes the empty string, so a stored item without a name still fails
            // the required-name check until the user types one.
            name = model.info.name ?: ""
            description = model.info.description ?: ""
        }
    }
    // The title prefix is chosen from dest.id, not from whether a matching item was found. An
    // unmatched id therefore reads as edit while behaving like add.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        "${
                            if (dest.id != null) "编辑" else "添加"
                        }${rViewModel.permission.name}"
                    )
                },
                navigationIcon = {
                    IconButton(onClick = {
                        backOwner?.onBackPressedDispatcher
                            ?.onBackPressed()
                    }) {
                        // Only dispatches a back press, so whatever handles back for this
                        // destination decides where the user goes.
                        Icon(painterResource(R.drawable.ic_outline_arrow_drop_down_24), Modifier)
                    }
                },
                actions = {
                    val commonShowState = rememberCommonShowState()
                    SimpleDialog(commonShowState, dispatcherOwner = backOwner)
                    /*只有在正常状态下才展示删除*/
                    modelForEdit
                        ?.takeIf { pageState.status == PageState.CONTENT }
                        ?.let { taskType ->
                            val deleteState = rememberCommonShowState()
                            // The delete confirmation has its own show state, separate from
                            // commonShowState. commonShowState is the shared result dialog that
                            // both delete and save reuse by setting its title and content before
                            // showing it.
                            SimpleDialog(
                                deleteState,
                                confirmButton = {
                                    CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                                        // The order matters: the confirmation closes first, then
                                        // loading shows for the whole suspend call, then loading
                                        // hides. A result dialog appears only on success, and a
                                        // false result leaves the screen silently as it was.
                                        OutlinedButton(
                                            onClick = {
                                                scope.launch {
                                                    deleteState.show = false
                                                    loadingState.show = true
                                                    // Suspends until rViewModel reports a Boolean
                                                    // outcome. taskType is the non-null modelForEdit
                                                    // captured when this block was composed.
                                                    val success = rViewModel.delete(taskType)
                                                    loadingState.show = false
                                                    if (success) {
                                                        // The shared dialog's title and content are
                                                        // rewritten on every use, so save and delete
                                                        // messages never mix.
                                                        commonShowState.title = "提示"
                                                        commonShowState.content = "删除成功"
                                                        commonShowState.show = true
                                                    }
                                                }
                                            }) {
                                            // The red ripple set by the surrounding provider marks
                                            // this as the destructive choice.
                                            Text("删除")
                                        }
                                    }
                                },
                                dismissButton = {
                                    TextButton(
                                        onClick = {
                                            deleteState.show = false
                                        }) {
                                        // Cancelling only hides the confirmation; nothing is sent
                                        // to either view model.
                                        Text("取消")
                                    }
                                }
                            )
                            // The red ripple applies only inside this provider, so the save button
                            // keeps the default ripple.
                            CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                                // The confirmation text is set on every tap before showing, so the
                                // dialog never shows stale content.
                                IconButton(
                                    onClick = {
                                        deleteState.title = "请确认"
                                        deleteState.content = "确定删除吗？"
                                        deleteState.show = true
                                    },
                                    modifier = Modifier.padding(end = 10.dp)
                                ) {
                                    Icon(painterResource(R.drawable.ic_outline_arrow_drop_down_24), Modifier)
                                }
                            }
                        }

                    /*只有在正常状态下才展示保存*/
                    if (pageState.status == PageState.CONTENT) {
                        // Focus is cleared first so the keyboard closes before any toast or
                        // dialog. The checks run in the order category, name, icon, and the first
                        // failure shows its toast and returns without saving.
                        OutlinedButton(
                            onClick = {
                                manager.clearFocus(true)
                                if (pickCategory == null) {
                                    // The early return means at most one toast per tap. For
                                    // example, with no category and an empty name, only the
                                    // category message appears.
                                    ToastUtil.showToast("分类不能为空")
                                    return@OutlinedButton
                                }
                                if (name.length == 0) {
                                    // Only length zero is rejected, so a name of spaces passes
                                    // this check.
                                    ToastUtil.showToast("名称不能为空")
                                    return@OutlinedButton
                                }
                                if (pickTaskIcon == null) {
                                    // Icon is checked last, so its toast shows only once category
                                    // and name are both filled.
                                    ToastUtil.showToast("图标不能为空")
                                    return@OutlinedButton
                                }
                                scope.launch {
                                    // Loading covers the entire save call and is hidden whether it
                                    // succeeds or fails.
                                    loadingState.show = true
                                    // modelForEdit is null in add mode and the existing item in
                                    // edit mode, so viewModel.save receives the mode through its
                                    // first argument. Name and description are passed as typed,
                                    // with no trimming.
                                    val success = viewModel.save(
                                        modelForEdit,
                                        pickCategory,
                                        name,
                                        pickTaskIcon,
                                        description
                                    )
                                    loadingState.show = false
                                    if (success) {
                                        // The shared list is refreshed only after a successful
                                        // save, so the list screen sees the new or changed item.
                                        // Failure leaves the list untouched.
                                        rViewModel.refresh()
                                        commonShowState.title = "提示"
                                        commonShowState.content = "保存成功"
                                        commonShowState.show = true
                                    }
                                }
                            },
                            modifier = Modifier.padding(end = 10.dp)) {
                            Text("保存")
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.topAppBarColors(
                    scrolledContainerColor = colorResource(R.color.white)
                )
            )
        }
    ) {
        // Draws the form only for the current page state. The retry callback is an empty lambda,
        // so a retry action has no effect here.
        DefaultStateLayout(
            Modifier
                .padding(it)
                .fillMaxSize(),
            pageState,
            { }
        ) {
            // The tap detector on the scrolling column clears focus when the user taps empty
            // space. Clearing focus also closes any open picker menu through its focus handling
            // and hides the keyboard.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .background(colorResource(R.color.white))
                    //点击空白处清除焦点
                    .pointerInput(Unit) {
                        // A tap that lands on a child field or button is handled by that child, so
                        // only background taps clear focus.
                        detectTapGestures { manager.clearFocus(true) }
                    },
            ) {
                // The category section: a header with a red asterisk, then a read-only field that
                // opens a dropdown of categories.
                Column(modifier = Modifier.padding(top = 10.dp)) {
                    ListItem(
                        headlineContent = {
                            Text(
                                buildAnnotatedString {
                                    // The red asterisk appended after each required label matches
                                    // the three checks in the save handler.
                                    append("分类")
                                    withStyle(
                                        SpanStyle(
                                            color = colorResource(R.color.red),
                                            fontFamily = FontFamily(context.getFontJinBuTi())
                                        )
                                    ) {
                                        append(" *")
                                    }
                                },
                                fontSize = 16.sp
                            )
                        },
                    )
                    // Horizontal padding of 20.dp lines this field up with the text fields below,
                    // which add 10.dp twice.
                    Box(
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                    ) {
                        // Each picker keeps its own focus requester, menu state, arrow rotation
                        // and measured width inside this Box, so the two pickers never share
                        // open/close state.
                        val categoryFocusRequester = remember { FocusRequester() }
                        val categoryShowState = rememberCommonShowState()
                        // The arrow turns to -180 degrees while the menu is open and back to 0
                        // when it closes.
                        val categoryRotation by animateFloatAsState(if (categoryShowState.show) -180f else 0f)
                        // The measured pixel width caps the menu width below. It stays null until
                        // the first layout pass.
                        var categoryFieldSize by remember { mutableStateOf<IntSize?>(null) }
                        //只读输入框，获得焦点时弹出分类菜单
                        TextField(
                            value = pickCategory?.categoryName ?: "",
                            onValueChange = { },
                            modifier = Modifier
                                .fillMaxWidth()
                                .onSizeChanged { size -> categoryFieldSize = size }
                                .focusRequester(categoryFocusRequester)
                                .onFocusChanged { focusState ->
                                    if (focusState.hasFocus) {
                                        // Gaining focus is what opens the menu, so the read-only
                                        // field works as the trigger. Focus is cleared on pick and
                                        // on dismiss, so the next tap can open it again.
                                        categoryShowState.show = true
                                    }
                                    if (!focusState.isFocused) {
                                        // The field is read-only, so this only makes sure no
                                        // keyboard stays up after the user moves away.
                                        controller?.hide()
                                    }
                                },
                            readOnly = true,
                            placeholder = {
                                Text("请选择分类")
                            },
                            trailingIcon = {
                                IconButton(onClick = { categoryFocusRequester.requestFocus() }) {
                                    // The arrow button opens the menu indirectly: it requests
                                    // focus, and the onFocusChanged handler above then sets the
                                    // menu to shown.
                                    Icon(
                                        painterResource(R.drawable.ic_outline_arrow_drop_down_24),
                                        Modifier
                                            .rotate(categoryRotation)
                                            .size(24.dp)
                                    )
                                }
                            },
                            colors = TextFieldDefaults.colors(
                                unfocusedContainerColor = colorResource(R.color.grey_v2)
                            )
                        )
                        // Width is held between half the window's width and the field's measured
                        // width converted to dp. Before the field has been measured, the maximum
                        // falls back to 0.dp.
                        DropdownMenu(
                            expanded = categoryShowState.show,
                            onDismissRequest = {
                                categoryShowState.show = false
                                manager.clearFocus(true)
                            },
                            modifier = Modifier.widthIn(
                                min = LocalWindowInfo.current.containerDpSize.width / 2,
                                max = categoryFieldSize?.width?.pxToDp() ?: 0.dp
                            ),
                            shape = RoundedCornerShape(5.dp),
                            containerColor = colorResource(R.color.white),
                            border = BorderStroke(1.dp, colorResource(R.color.grey_v2))
                        ) {
                            // Entries whose category is null are left out because selection is
                            // compared on that field. Picking an entry writes it straight into
                            // viewModel, clears focus and closes the menu.
                            categories?.filter { it.category != null }?.forEach { category ->
                                DropdownMenuItem(
                                    text = {
                                        Text(category.categoryName ?: "--")
                                    },
                                    onClick = {
                                        viewModel.pickCategory.value = category
                                        manager.clearFocus(true)
                                        categoryShowState.show = false
                                    },
                                    modifier = Modifier.background(
                                        if (pickCategory?.category == category.category) {
                                            // The entry equal to the current pick gets a 10% green
                                            // tint, and its check mark is shown with alpha 1
                                            // instead of 0.
                                            colorResource(R.color.green_v5).copy(alpha = 0.1f)
                                        } else {
                                            colorResource(R.color.white)
                                        }
                                    ),
                                    trailingIcon = {
                                        Icon(
                                            painterResource(R.drawable.ic_baseline_check_24),
                                            Modifier.alpha(if (pickCategory?.category == category.category) 1f else 0f),
                                            colorResource(R.color.green_v5)
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
                // The name section, whose value is required by the save handler.
                Column {
                    ListItem(
                        headlineContent = {
                            Text(
                                buildAnnotatedString {
                                    // Marked required with the same red asterisk style.
                                    append("名称")
                                    withStyle(
                                        SpanStyle(
                                            color = colorResource(R.color.red),
                                            fontFamily = FontFamily(context.getFontJinBuTi())
                                        )
                                    ) {
                                        append(" *")
                                    }
                                },
                                fontSize = 16.sp
                            )
                        },
                    )
                    // Every keystroke replaces the local name, and the save handler reads that
                    // value when tapped.
                    TextField(
                        value = name,
                        onValueChange = { value ->
                            name = value
                        },
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp)
                            .padding(horizontal = 10.dp)
                            .focusRequester(requester)
                            .onFocusChanged { focusState ->
                                if (!focusState.isFocused) {
                                    // Hides the keyboard as soon as the name field loses focus,
                                    // for example after a tap on the background.
                                    controller?.hide()
                                }
                            },
                        placeholder = {
                            Text("请输入名称")
                        },
                        colors = TextFieldDefaults.colors(
                            unfocusedContainerColor = colorResource(R.color.grey_v2)
                        )
                    )
                }
                // The icon section mirrors the category picker, but its options come from
                // taskIcons and are matched by id.
                Column(modifier = Modifier.padding(top = 10.dp)) {
                    ListItem(
                        headlineContent = {
                            Text(
                                buildAnnotatedString {
                                    // Marked required, matching the icon check in the save
                                    // handler.
                                    append("图标")
                                    withStyle(
                                        SpanStyle(
                                            color = colorResource(R.color.red),
                                            fontFamily = FontFamily(context.getFontJinBuTi())
                                        )
                                    ) {
                                        append(" *")
                                    }
                                },
                                fontSize = 16.sp
                            )
                        },
                    )
                    // Same layout and padding as the category picker box.
                    Box(
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                    ) {
                        // Separate state from the category picker, so opening one menu does not
                        // affect the other.
                        val iconFocusRequester = remember { FocusRequester() }
                        val iconShowState = rememberCommonShowState()
                        // Same arrow rotation rule as the category picker: -180 degrees while
                        // open, 0 when closed.
                        val iconRotation by animateFloatAsState(if (iconShowState.show) -180f else 0f)
                        var iconFieldSize by remember { mutableStateOf<IntSize?>(null) }
                        //只读输入框，获得焦点时弹出图标菜单
                        TextField(
                            value = pickTaskIcon?.name ?: "",
                            onValueChange = { },
                            modifier = Modifier
                                .fillMaxWidth()
                                .onSizeChanged { size -> iconFieldSize = size }
                                .focusRequester(iconFocusRequester)
                                .onFocusChanged { focusState ->
                                    if (focusState.hasFocus) {
                                        // As with categories, focus on the read-only field is what
                                        // opens the icon menu.
                                        iconShowState.show = true
                                    }
                                    if (!focusState.isFocused) {
                                        // Keeps the keyboard hidden once the icon field loses
                                        // focus.
                                        controller?.hide()
                                    }
                                },
                            readOnly = true,
                            placeholder = {
                                Text("请选择图标")
                            },
                            leadingIcon = pickTaskIcon?.url?.let { url ->
                                {
                                    // The leading slot exists only when the picked icon has a url.
                                    // Otherwise leadingIcon is null and the field shows no leading
                                    // image.
                                    AsyncImage(
                                        url,
                                        Modifier.size(24.dp),
                                        placeholder = painterResource(R.drawable.nong)
                                    )
                                }
                            },
                            trailingIcon = {
                                IconButton(onClick = { iconFocusRequester.requestFocus() }) {
                                    // Tapping the arrow requests focus, which opens the menu
                                    // through the focus handler.
                                    Icon(
                                        painterResource(R.drawable.ic_outline_arrow_drop_down_24),
                                        Modifier
                                            .rotate(iconRotation)
                                            .size(24.dp)
                                    )
                                }
                            },
                            colors = TextFieldDefaults.colors(
                                unfocusedContainerColor = colorResource(R.color.grey_v2)
                            )
                        )
                        // Same width limits as the category menu: half the window as the minimum,
                        // the measured field width as the maximum.
                        DropdownMenu(
                            expanded = iconShowState.show,
                            onDismissRequest = {
                                iconShowState.show = false
                                manager.clearFocus(true)
                            },
                            modifier = Modifier.widthIn(
                                min = LocalWindowInfo.current.containerDpSize.width / 2,
                                max = iconFieldSize?.width?.pxToDp() ?: 0.dp
                            ),
                            shape = RoundedCornerShape(5.dp),
                            containerColor = colorResource(R.color.white),
                            border = BorderStroke(1.dp, colorResource(R.color.grey_v2))
                        ) {
                            // No entries are filtered out here. Both the highlight and the check
                            // mark compare icon ids with the current pick.
                            taskIcons?.forEach { icon ->
                                DropdownMenuItem(
                                    text = {
                                        Text(icon.name ?: "--")
                                    },
                                    onClick = {
                                        viewModel.pickTaskIcon.value = icon
                                        manager.clearFocus(true)
                                        iconShowState.show = false
                                    },
                                    modifier = Modifier.background(
                                        if (pickTaskIcon?.id == icon.id) {
                                            // The selected icon gets the same 10% green tint used
                                            // in the category menu.
                                            colorResource(R.color.green_v5).copy(alpha = 0.1f)
                                        } else {
                                            colorResource(R.color.white)
                                        }
                                    ),
                                    leadingIcon = {
                                        AsyncImage(
                                            icon.url,
                                            Modifier.size(24.dp),
                                            placeholder = painterResource(R.drawable.nong)
                                        )
                                    },
                                    trailingIcon = {
                                        Icon(
                                            painterResource(R.drawable.ic_baseline_check_24),
                                            Modifier.alpha(if (pickTaskIcon?.id == icon.id) 1f else 0f),
                                            colorResource(R.color.green_v5)
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
                // The description section.
                Column {
                    ListItem(
                        headlineContent = {
                            Text(
                                buildAnnotatedString {
                                    // Nothing is appended inside the styled span, so this label
                                    // has no asterisk, and the save handler never checks the
                                    // description.
                                    append("描述")
                                    withStyle(
                                        SpanStyle(
                                            color = colorResource(R.color.red),
                                            fontFamily = FontFamily(context.getFontJinBuTi())
                                        )
                                    ) {
                                    }
                                },
                                fontSize = 16.sp
                            )
                        },
                    )
                    // Shows at least two lines and is passed to save even when empty.
                    TextField(
                        value = description,
                        onValueChange = { value ->
                            description = value
                        },
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp)
                            .padding(horizontal = 10.dp)
                            .focusRequester(requester)
                            .onFocusChanged { focusState ->
                                if (!focusState.isFocused) {
                                    // Hides the keyboard once the description field loses focus.
                                    controller?.hide()
                                }
                            },
                        placeholder = {
                            Text("请输入描述")
                        },
                        minLines = 2,
                        colors = TextFieldDefaults.colors(
                            unfocusedContainerColor = colorResource(R.color.grey_v2)
                        )
                    )
                }
                // Leaves extra space below the last field at the end of the scrolling column.
                Spacer(modifier = Modifier.height(50.dp))
            }
        }
    }
}
