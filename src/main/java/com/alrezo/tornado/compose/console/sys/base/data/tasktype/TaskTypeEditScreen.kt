/*
 * Shows a form for adding or editing one task type, with a category picker, a name field, an icon
 * picker and a description field, and saves or deletes it through two view models.
 * TaskTypeViewModel supplies the category, icon and task-type lists and performs deletion and
 * refresh. TaskTypeEditViewModel holds the record being edited and the picked category and icon as
 * LiveData. On entry, a non-null dest.id selects the record from the shared list, and a second
 * effect copies that record into the pickers and local text state. Save checks the required
 * fields, calls save, then refreshes the shared data and opens a result dialog when it succeeds.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.SimpleDialog
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.pxToDp
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.compose.ui.theme.RippleRedM3
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.fontJinBuTi
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * Composable entry point for the screen. dest.id decides between edit mode (non-null) and add mode
 * (null), which changes the title and whether a record is looked up. viewModel comes from the
 * standard viewModel() default, which is scoped to the nearest ViewModelStoreOwner. rViewModel
 * comes from the activityViewModel() helper and provides the lists this form picks from.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaskTypeEditScreen(
    dest: TaskTypeEditScreenDest,
    modifier: Modifier = Modifier,
    viewModel: TaskTypeEditViewModel = viewModel(),
    rViewModel: TaskTypeViewModel = activityViewModel()
) {
    val context = LocalContext.current
    // This scope launches the suspend save and delete calls from click handlers, and it is
    // cancelled when the composable leaves composition.
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current

    // The categories and task icons come from rViewModel, so the pickers show whatever that view
    // model has loaded. Both stay null until its LiveData emits.
    val categories by rViewModel.categories.observeAsState()
    val taskIcons by rViewModel.taskIcons.observeAsState()
    // modelForEdit is null in add mode. When it is non-null it turns on the delete action and is
    // passed to save.
    val modelForEdit by viewModel.modelForEdit.observeAsState()

    // The picked category and icon live in the view model rather than in remember, and the
    // dropdowns write to them directly. Validation reads them before save.
    val pickCategory by viewModel.pickCategory.observeAsState()
    val pickTaskIcon by viewModel.pickTaskIcon.observeAsState()


    /**
     * 返回操作
     * */
    val backOwner = LocalOnBackPressedDispatcherOwner.current

    /**
     * 加载/加载失败/内容为空等页面状态
     * */
    val loadingState = rememberLoadingState()
    // The overlay shown while save or delete runs. It is driven by loadingState.show() and
    // dismiss().
    DefaultLoadingDialog(loadingState)


    // Both the save and delete actions are shown only while this status is PageState.CONTENT.
    // DefaultStateLayout also uses the value to pick what to render in the body.
    var pageState by remember {
        mutableStateOf(
            PageState.CONTENT.obtain()
        )
    }
    // The name and description text are local state. The modelForEdit effect fills them in when a
    // record is loaded, and they are passed to save as plain strings.
    var name by remember {
        mutableStateOf("")
    }
    var description by remember {
        mutableStateOf("")
    }


    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // This requester is attached to both the name and the description fields.
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so it runs once each time the screen enters composition. It looks up dest.id
    // in rViewModel.list by id. If the list has not loaded yet or holds no match, find returns
    // null and modelForEdit stays null, so the form stays empty and no delete icon appears even
    // though the title says edit.
    LaunchedEffect(key1 = Unit) {
        if (dest.id != null) {
            viewModel.modelForEdit.value = rViewModel.list.value?.find { it.id == dest.id }
        }
    }

    // Re-runs whenever modelForEdit changes and copies the record into the form. The category is
    // matched on the category value and the icon on taskIconsId. For example, a record with
    // taskIconsId 7 selects the icon whose id is 7. If no element matches, or the lists are still
    // null, the pick becomes null. A null name or description becomes an empty string.
    LaunchedEffect(key1 = modelForEdit) {
        modelForEdit?.let { modelForEdit ->
            viewModel.pickCategory.value =
                rViewModel.categories.value?.find { it.category == modelForEdit.info.category }
            viewModel.pickTaskIcon.value =
                rViewModel.taskIcons.value?.find { it.id == modelForEdit.info.taskIconsId }
            name = modelForEdit.info.name ?: ""
            description = modelForEdit.info.description ?: ""

        }
    }



    // The top bar carries every action on the screen: back, delete (only when editing) and save.
    // The body holds only the form fields.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text("${if (dest.id != null) "编辑" else "添加"}${rViewModel.permission.name}") },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = {
                        backOwner?.onBackPressedDispatcher?.onBackPressed()
                    }) {
                        // Back is routed through the dispatcher's onBackPressed, so any registered
                        // back callbacks run exactly as they would for a system back press.
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    // Shown after a successful save or delete
                    val resultDialogState = rememberCommonShowState()
                    SimpleDialog(resultDialogState, onBackPressedDispatcherOwner = backOwner)

                    modelForEdit?.takeIf { pageState.status == PageState.CONTENT }?.let { editModel ->
                        val deleteDialogState = rememberCommonShowState()
                        // The confirmation dialog for deletion. Its title and content are set by
                        // the delete icon's onClick just before it is shown.
                        SimpleDialog(
                            deleteDialogState,
                            confirmButton = {
                                CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                                    // Closes the confirmation first so only the loading overlay is
                                    // visible, then shows loading around the suspend delete call.
                                    // Loading is dismissed whatever the result. The refresh and
                                    // the result dialog follow only when deleteApi returns true,
                                    // so on false the screen simply stays as it is.
                                    OutlinedButton(onClick = {
                                        scope.launch {
                                            deleteDialogState.show = false
                                            loadingState.show()
                                            // editModel is the modelForEdit value captured when
                                            // this branch was composed. It is the record the user
                                            // saw when the dialog was built.
                                            val success = rViewModel.deleteApi(editModel)
                                            loadingState.dismiss()
                                            if (success) {
                                                // Refreshing the shared data lets the lists in
                                                // rViewModel reflect the deletion. The result dialog
                                                // then opens through resultDialogState.
                                                rViewModel.refreshData()
                                                resultDialogState.show = true
                                            }
                                        }
                                    }) {
                                        Text("删除")
                                    }
                                }
                            },
                            dismissButton = {
                                TextButton(onClick = { deleteDialogState.show = false }) {
                                    Text("取消")
                                }
                            }
                        )
                        // LocalRippleConfiguration is provided as RippleRedM3 only inside this
                        // block. That gives the delete icon and the dialog's delete button their
                        // own ripple without changing the ripple on other buttons.
                        CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                            // This call is written with its full name because the unqualified
                            // IconButton imported in this file is the androidx.compose.material
                            // one. The two names would otherwise clash.
                            androidx.compose.material3.IconButton(
                                onClick = {
                                    deleteDialogState.title = "请确认"
                                    deleteDialogState.content = "确定删除吗？"
                                    deleteDialogState.show = true
                                },
                                modifier = Modifier.padding(end = 10.dp)
                            ) {
                                Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
                            }
                        }
                    }

                    if (pageState.status == PageState.CONTENT) {
                        // Save validates in a fixed order: category, then name, then icon. Only
                        // the first missing field is reported and the handler returns early. The
                        // description is not checked, so it may be empty.
                        OutlinedButton(
                            onClick = {
                                focusManager.clearFocus(true)
                                if (pickCategory == null) {
                                    ToastUtil.showToast("分类不能为空")
                                    return@OutlinedButton
                                }
                                if (name.isEmpty()) {
                                    ToastUtil.showToast("名称不能为空")
                                    return@OutlinedButton
                                }
                                if (pickTaskIcon == null) {
                                    ToastUtil.showToast("图标不能为空")
                                    return@OutlinedButton
                                }
                                scope.launch {
                                    loadingState.show()
                                    // modelForEdit is passed as it is. On this screen it is set
                                    // only when dest.id is non-null, so it is null when adding.
                                    // The !! operators rely on the null checks made just above in
                                    // the same click.
                                    val success = viewModel.save(
                                        modelForEdit = modelForEdit,
                                        category = pickCategory!!,
                                        name = name,
                                        taskIcon = pickTaskIcon!!,
                                        description = description
                                    )
                                    loadingState.dismiss()
                                    // On success the same steps follow as after a delete: refresh
                                    // the shared lists, then show the result dialog. On failure no
                                    // refresh happens and no dialog opens.
                                    if (success) {
                                        rViewModel.refreshData()
                                        resultDialogState.show = true
                                    }
                                }
                            },
                            modifier = Modifier.padding(end = 10.dp)
                        ) {
                            Text("保存")
                        }
                    }
                },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.topAppBarColors(
                    scrolledContainerColor = colorResource(R.color.white)
                )
            )
        }
    ) { innerPadding ->
        DefaultStateLayout(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            data = pageState,
            onRetryCallback = {}
        ) {
            // Tapping any empty part of the form clears focus. That closes the keyboard and,
            // through the pickers' focus handlers, any open dropdown.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .background(colorResource(R.color.white))
                    .pointerInput(Unit) {
                        detectTapGestures(onTap = { focusManager.clearFocus() })
                    }
            ) {
                // The category picker section. The red " *" appended to the label marks the field
                // as required, which matches the save check on pickCategory.
                Column(modifier = Modifier.padding(top = 10.dp)) {
                    ListItem(
                        headlineContent = {
                            Text(
                                buildAnnotatedString {
                                    append("分类")
                                    withStyle(
                                        SpanStyle(
                                            color = colorResource(R.color.red),
                                            fontFamily = FontFamily(context.fontJinBuTi)
                                        )
                                    ) {
                                        append(" *")
                                    }
                                },
                                fontSize = 16.sp
                            )
                        }
                    )
                    // Each picker pairs a read-only TextField with a DropdownMenu in one Box, so
                    // the menu is anchored to the field.
                    Box(
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                    ) {
                        val categoryFocusRequester = remember { FocusRequester() }
                        val categoryDropdownState = rememberCommonShowState()
                        // The arrow turns to -180 degrees while the menu is open and back to 0
                        // when it closes, animated by animateFloatAsState.
                        val categoryArrowRotation by animateFloatAsState(if (categoryDropdownState.show) -180f else 0f)
                        // The field's measured size in pixels is stored here so the menu width can
                        // be tied to it. It stays null until the first layout pass.
                        var categoryFieldSize by remember {
                            mutableStateOf<IntSize?>(null)
                        }
                        // The field is read-only and its onValueChange ignores input. Its text is
                        // only the picked category's name, or empty when nothing is picked, in
                        // which case the placeholder shows.
                        TextField(
                            value = pickCategory?.categoryName ?: "",
                            onValueChange = {},
                            modifier = Modifier
                                .fillMaxWidth()
                                .onSizeChanged { categoryFieldSize = it }
                                .focusRequester(categoryFocusRequester)
                                .onFocusChanged {
                                    // Gaining focus, whether from a tap or from the arrow button's
                                    // requestFocus, opens the menu. Focus therefore works as the
                                    // trigger for the picker.
                                    if (it.hasFocus) {
                                        categoryDropdownState.show = true
                                    }
                                    // Once the field has lost focus, the software keyboard is
                                    // hidden.
                                    if (!it.isFocused) {
                                        keyboardController?.hide()
                                    }
                                },
                            readOnly = true,
                            placeholder = { Text("请选择分类") },
                            trailingIcon = {
                                IconButton(onClick = { categoryFocusRequester.requestFocus() }) {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_outline_arrow_drop_down_24),
                                        modifier = Modifier
                                            .rotate(categoryArrowRotation)
                                            .size(24.dp)
                                    )
                                }
                            },
                            colors = TextFieldDefaults.colors(
                                unfocusedContainerColor = colorResource(R.color.grey_v2)
                            )
                        )
                        // Dismissing the menu also clears focus. The field can then open the menu
                        // again on its next focus; a field that kept focus would never get a new
                        // hasFocus change.
                        DropdownMenu(
                            expanded = categoryDropdownState.show,
                            onDismissRequest = {
                                categoryDropdownState.show = false
                                focusManager.clearFocus(true)
                            },
                            modifier = Modifier.widthIn(
                                LocalWindowInfo.current.containerSize.width.pxToDp() / 2,
                                categoryFieldSize?.width?.let { it.pxToDp() } ?: 0.dp
                            ),
                            shape = RoundedCornerShape(5.dp),
                            containerColor = colorResource(R.color.white),
                            border = BorderStroke(1.dp, colorResource(R.color.grey_v2))
                        ) {
                            // Categories with a null category value are left out. Selection and
                            // highlighting compare on that value, so several null entries would
                            // all look selected at once. Nothing is listed while categories is
                            // null.
                            categories?.filter { it.category != null }?.let { list ->
                                for (category in list) {
                                    // Choosing an item writes it straight to
                                    // viewModel.pickCategory, then clears focus and closes the
                                    // menu. The new pick reaches the field through observeAsState.
                                    DropdownMenuItem(
                                        text = { Text(category.categoryName ?: "--") },
                                        onClick = {
                                            viewModel.pickCategory.value = category
                                            focusManager.clearFocus(true)
                                            categoryDropdownState.show = false
                                        },
                                        modifier = Modifier.background(
                                            if (pickCategory?.category == category.category) {
                                                // The row of the current pick gets a faint tint of
                                                // the highlight color at 10 percent alpha. Every
                                                // other row stays white.
                                                colorResource(R.color.green_v5).copy(alpha = 0.1f)
                                            } else {
                                                colorResource(R.color.white)
                                            }
                                        ),
                                        trailingIcon = {
                                            Icon(
                                                painter = painterResource(R.drawable.ic_baseline_check_24),
                                                modifier = Modifier.alpha(
                                                    if (pickCategory?.category == category.category) 1f else 0f
                                                ),
                                                tint = colorResource(R.color.green_v5)
                                            )
                                        }
                                    )
                                }
                            }
                        }
                    }
                }

                // The name section. Its red asterisk also marks a required field, which matches
                // the isEmpty check in save.
                Column {
                    ListItem(
                        headlineContent = {
                            Text(
                                buildAnnotatedString {
                                    append("名称")
                                    withStyle(
                                        SpanStyle(
                                            color = colorResource(R.color.red),
                                            fontFamily = FontFamily(context.fontJinBuTi)
                                        )
                                    ) {
                                        append(" *")
                                    }
                                },
                                fontSize = 16.sp
                            )
                        }
                    )
                    // Every keystroke updates the local name state. Nothing reaches the view model
                    // until save passes the value along.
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
                            .focusRequester(focusRequester)
                            .onFocusChanged {
                                // The keyboard is hidden as soon as this field loses focus.
                                if (!it.isFocused) {
                                    keyboardController?.hide()
                                }
                            },
                        placeholder = { Text("请输入名称") },
                        colors = TextFieldDefaults.colors(
                            unfocusedContainerColor = colorResource(R.color.grey_v2)
                        )
                    )
                }

                // The icon picker section. It works like the category picker, but icons are
                // matched by id, and the picked icon's image is shown in the field.
                Column(modifier = Modifier.padding(top = 10.dp)) {
                    ListItem(
                        headlineContent = {
                            Text(
                                buildAnnotatedString {
                                    append("图标")
                                    withStyle(
                                        SpanStyle(
                                            color = colorResource(R.color.red),
                                            fontFamily = FontFamily(context.fontJinBuTi)
                                        )
                                    ) {
                                        append(" *")
                                    }
                                },
                                fontSize = 16.sp
                            )
                        }
                    )
                    Box(
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                    ) {
                        val iconFocusRequester = remember { FocusRequester() }
                        val iconDropdownState = rememberCommonShowState()
                        val iconArrowRotation by animateFloatAsState(if (iconDropdownState.show) -180f else 0f)
                        // Holds the icon field's measured pixel size, used as the upper bound of
                        // the menu width. It is null before the first layout.
                        var iconFieldSize by remember {
                            mutableStateOf<IntSize?>(null)
                        }
                        // Shows the picked icon's name. When no icon is picked, the leadingIcon
                        // argument below is null, so the field has no leading slot at all.
                        TextField(
                            value = pickTaskIcon?.name ?: "",
                            onValueChange = {},
                            modifier = Modifier
                                .fillMaxWidth()
                                .onSizeChanged { iconFieldSize = it }
                                .focusRequester(iconFocusRequester)
                                .onFocusChanged {
                                    // As with the category field, gaining focus opens the icon
                                    // menu, and losing focus hides the keyboard.
                                    if (it.hasFocus) {
                                        iconDropdownState.show = true
                                    }
                                    if (!it.isFocused) {
                                        keyboardController?.hide()
                                    }
                                },
                            readOnly = true,
                            placeholder = { Text("请选择图标") },
                            leadingIcon = pickTaskIcon?.url?.let { url ->
                                @Composable {
                                    // The picked icon is loaded from its url at 24 dp, with a
                                    // local drawable shown until the image is available.
                                    AsyncImage(
                                        url,
                                        Modifier.size(24.dp),
                                        placeholder = painterResource(R.drawable.nong)
                                    )
                                }
                            },
                            trailingIcon = {
                                IconButton(onClick = { iconFocusRequester.requestFocus() }) {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_outline_arrow_drop_down_24),
                                        modifier = Modifier
                                            .rotate(iconArrowRotation)
                                            .size(24.dp)
                                    )
                                }
                            },
                            colors = TextFieldDefaults.colors(
                                unfocusedContainerColor = colorResource(R.color.grey_v2)
                            )
                        )
                        // Same width rule as the category menu: half the window width at least,
                        // the icon field's width at most, and 0.dp as the maximum until the field
                        // is measured.
                        DropdownMenu(
                            expanded = iconDropdownState.show,
                            onDismissRequest = {
                                iconDropdownState.show = false
                                focusManager.clearFocus(true)
                            },
                            modifier = Modifier.widthIn(
                                LocalWindowInfo.current.containerSize.width.pxToDp() / 2,
                                iconFieldSize?.width?.let { it.pxToDp() } ?: 0.dp
                            ),
                            shape = RoundedCornerShape(5.dp),
                            containerColor = colorResource(R.color.white),
                            border = BorderStroke(1.dp, colorResource(R.color.grey_v2))
                        ) {
                            // Unlike categories, icons are not filtered. Any icon whose id equals
                            // the picked id is highlighted, including one with a null id when
                            // nothing is picked.
                            taskIcons?.let { list ->
                                for (icon in list) {
                                    // Selecting an icon writes it to viewModel.pickTaskIcon, then
                                    // clears focus and closes the menu. The field then shows the
                                    // new name and image.
                                    DropdownMenuItem(
                                        text = { Text(icon.name ?: "--") },
                                        onClick = {
                                            viewModel.pickTaskIcon.value = icon
                                            focusManager.clearFocus(true)
                                            iconDropdownState.show = false
                                        },
                                        modifier = Modifier.background(
                                            if (pickTaskIcon?.id == icon.id) {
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
                                                painter = painterResource(R.drawable.ic_baseline_check_24),
                                                modifier = Modifier.alpha(
                                                    if (pickTaskIcon?.id == icon.id) 1f else 0f
                                                ),
                                                tint = colorResource(R.color.green_v5)
                                            )
                                        }
                                    )
                                }
                            }
                        }
                    }
                }

                // The description section. Its label appends no asterisk and save does not check
                // it, so the field is optional.
                Column {
                    ListItem(
                        headlineContent = {
                            Text(
                                buildAnnotatedString {
                                    append("描述")
                                    withStyle(
                                        SpanStyle(
                                            color = colorResource(R.color.red),
                                            fontFamily = FontFamily(context.fontJinBuTi)
                                        )
                                    ) {
                                    }
                                },
                                fontSize = 16.sp
                            )
                        }
                    )
                    // Every edit updates the local description state. This field is given the same
                    // focusRequester instance as the name field.
                    TextField(
                        value = description,
                        onValueChange = {
                            description = it
                        },
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp)
                            .padding(horizontal = 10.dp)
                            .focusRequester(focusRequester)
                            .onFocusChanged {
                                if (!it.isFocused) {
                                    keyboardController?.hide()
                                }
                            },
                        placeholder = { Text("请输入描述") },
                        minLines = 2,
                        colors = TextFieldDefaults.colors(
                            unfocusedContainerColor = colorResource(R.color.grey_v2)
                        )
                    )
                }

                // The empty space at the bottom leaves room after the last field, so it can be
                // scrolled clear of the screen's bottom edge.
                Spacer(modifier = Modifier.height(50.dp))
            }
        }
    }
}
