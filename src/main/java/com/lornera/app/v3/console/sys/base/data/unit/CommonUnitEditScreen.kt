/*
 * Lets the user create a unit record, or edit and delete an existing one, with four fields:
 * category, name, unit code and description. CommonUnitEditScreen fills the screen's
 * CommonUnitEditViewModel from rViewModel. It copies the categories into categoriesForEdit and,
 * when dest.id is set, puts the matching record into modelForEdit. A LaunchedEffect then copies
 * that record into local text states. The read-only category field opens ShowCategoriesSheet,
 * which also gets CommonUnitEditViewModel through viewModel() and writes pickCategory back for the
 * screen to read. Save checks the required fields, then calls viewModel.save and finally opens a
 * shared result dialog.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedTextField
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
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
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.ui.theme.RippleRedM3
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontJinBuTi
import com.zj.statelayout.PageState.CONTENT
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * dest.id chooses the mode: null means add, and any other value means edit the record in
 * rViewModel.list with that id. viewModel holds the edit state (modelForEdit, pickCategory,
 * categoriesForEdit), while rViewModel supplies list, categories, permission and delete.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommonUnitEditScreen(
    dest: CommonUnitEditScreenDest,
    modifier: Modifier = Modifier,
    viewModel: CommonUnitEditViewModel = viewModel(),
    rViewModel: CommonUnitViewModel = activityViewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Collected as state so the screen recomposes when the effects below set modelForEdit, or when
    // the category sheet writes pickCategory.
    val modelForEdit = viewModel.modelForEdit.collectAsState()
    val pickCategory = viewModel.pickCategory.collectAsState()

    val backOwner = LocalOnBackPressedDispatcherOwner.current

    // One loading state serves both the delete and the save coroutines, and the dialog composed on
    // the next line shows whenever its show flag is true.
    val globalLoading = com.lornera.app.v3.helper.rememberLoadingState()
    com.lornera.app.v3.helper.DefaultLoadingDialog(globalLoading)

    // Nothing in this function ever assigns pageState after remember, so it stays CONTENT and the
    // status checks on the delete icon and the save button always pass.
    val pageState = remember {
        mutableStateOf(obtain(CONTENT))
    }

    // These start empty and are filled by the modelForEdit effect below once a record is loaded;
    // in add mode they stay empty until the user types.
    val nameState = remember { mutableStateOf("") }
    val unitCodeState = remember { mutableStateOf("") }
    val descriptionState = remember { mutableStateOf("") }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember {
        FocusRequester()
    }

    // Keyed on Unit, so this runs once when the screen enters composition. Only categories whose
    // category is non-null are offered in the sheet. If rViewModel.categories is null,
    // categoriesForEdit becomes null and the sheet shows no rows.
    LaunchedEffect(Unit) {
        viewModel.categoriesForEdit.value = rViewModel.categories.value?.filter { it.category != null }
        if (dest.id != null)
            // firstOrNull leaves modelForEdit null when no record has this id. The screen then
            // behaves like add mode: the category field stays enabled and no delete icon appears,
            // though the title still follows dest.id.
            viewModel.modelForEdit.value = rViewModel.list.value?.firstOrNull { it.id == dest.id }
    }
    // Reruns whenever modelForEdit changes, and each run overwrites whatever the user has typed.
    // The category is matched by equal category values. For example, a unit whose info.category
    // equals some entry's category picks that entry, and no match sets pickCategory to null.
    LaunchedEffect(modelForEdit.value) {
        modelForEdit.value?.let { unit ->
            viewModel.pickCategory.value =
                rViewModel.categories.value?.firstOrNull { it.category == unit.info.category }
            // Null fields become empty strings, so a record with no name fails the isEmpty check
            // on save just like an untouched field.
            nameState.value = unit.info.name ?: ""
            unitCodeState.value = unit.info.unitCode ?: ""
            descriptionState.value = unit.info.description ?: ""
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = if (dest.id != null) "编辑${rViewModel.permission.name}"
                        else "添加${rViewModel.permission.name}"
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(
                        onClick = {
                            backOwner?.onBackPressedDispatcher?.onBackPressed()
                        },
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                        )
                    }
                },
                actions = {
                    val simpleDialogState = rememberCommonShowState()
                    SimpleDialog(simpleDialogState, dispatcherOwner = backOwner)

                    modelForEdit.value?.takeIf { pageState.value.status == CONTENT }?.let { unit ->
                        val deleteConfirmState = rememberCommonShowState()
                        SimpleDialog(
                            deleteConfirmState,
                            confirmButton = {
                                CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                                    OutlinedButton(
                                        onClick = {
                                            scope.launch {
                                                // These steps run in order within one coroutine:
                                                // loading turns on, rViewModel.delete suspends,
                                                // loading turns off, the confirm dialog closes, and
                                                // only then does the result dialog open.
                                                globalLoading.show = true
                                                rViewModel.delete(unit)
                                                globalLoading.show = false
                                                deleteConfirmState.show = false
                                                simpleDialogState.show = true
                                            }
                                        },
                                    ) {
                                        Text("删除")
                                    }
                                }
                            },
                            dismissButton = {
                                TextButton(
                                    onClick = {
                                        deleteConfirmState.show = false
                                    },
                                ) {
                                    Text("取消")
                                }
                            },
                        )
                        CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                            IconButton(
                                onClick = {
                                    deleteConfirmState.title = "请确认"
                                    deleteConfirmState.content = "确定删除吗？"
                                    deleteConfirmState.show = true
                                },
                                modifier = Modifier.padding(end = 10.dp),
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.icon_delete_24),
                                )
                            }
                        }
                    }

                    if (pageState.value.status == CONTENT) {
                        OutlinedButton(
                            onClick = {
                                focusManager.clearFocus(true)
                                if (pickCategory.value == null) {
                                    ToastUtil.showToast("分类不能为空")
                                    return@OutlinedButton
                                }
                                if (nameState.value.isEmpty()) {
                                    ToastUtil.showToast("名称不能为空")
                                    return@OutlinedButton
                                }
                                if (unitCodeState.value.isEmpty()) {
                                    ToastUtil.showToast("单位符号不能为空")
                                    return@OutlinedButton
                                }
                                scope.launch {
                                    globalLoading.show = true
                                    // Passes modelForEdit.value, which is null in add mode, along
                                    // with the picked category and the three current texts. The
                                    // loading dialog stays up until this call returns.
                                    viewModel.save(
                                        rViewModel,
                                        modelForEdit.value,
                                        pickCategory.value,
                                        nameState.value,
                                        unitCodeState.value,
                                        descriptionState.value,
                                    )
                                    globalLoading.show = false
                                    // The result dialog opens only after save has returned and
                                    // loading has been hidden.
                                    simpleDialogState.show = true
                                }
                            },
                            modifier = Modifier.padding(end = 10.dp),
                        ) {
                            Text("保存")
                        }
                    }
                },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.topAppBarColors(
                    scrolledContainerColor = colorResource(id = R.color.white),
                )
            )
        },
    ) { values ->
        DefaultStateLayout(
            modifier = Modifier
                .padding(values)
                .fillMaxSize(),
            pageStateData = pageState.value,
            onRetry = { }
        ) {
            // The Column scrolls as one unit. A tap on any blank area clears focus, and the
            // fields' onFocusChanged handlers react to that by hiding the keyboard.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .background(colorResource(id = R.color.white))
                    .pointerInput(Unit) {
                        detectTapGestures(onTap = { focusManager.clearFocus() })
                    }
            ) {
                // The category field and its trailing icon share this requester. Requesting focus
                // from the icon is what opens the sheet, through the field's focus handler.
                val categoryFocusRequester = remember { FocusRequester() }

                //  显示“分类”底部弹窗
                val showCategoriesSheetState = rememberCommonShowState()
                // The drop-down arrow turns to -180 degrees while the sheet is shown and turns
                // back to 0 when it closes.
                val arrowRotation = animateFloatAsState(if (showCategoriesSheetState.show) -180f else 0f)
                if (showCategoriesSheetState.show) {
                    // Dismissing the sheet force-clears focus from the category field.
                    // onFocusChanged only fires when focus changes, so a field that stayed focused
                    // could not reopen the sheet on the next tap.
                    ShowCategoriesSheet(
                        onDismissRequest = {
                            showCategoriesSheetState.show = false
                            focusManager.clearFocus(true)
                        }
                    )
                }

                Column(
                    modifier = Modifier.padding(top = 10.dp),
                ) {
                    ListItem(
                        headlineContent = {
                            Text(
                                text = buildAnnotatedString {
                                    // A red " *" after the label marks the field as required. The
                                    // same pattern is used for name and unit code, which save also
                                    // checks.
                                    append("分类")
                                    withStyle(
                                        style = SpanStyle(
                                            color = colorResource(id = R.color.red),
                                            fontFamily = FontFamily(getFontJinBuTi(context))
                                        )
                                    ) {
                                        append(" *")
                                    }
                                },
                                fontSize = 16.sp,
                            )
                        }
                    )
                    // The field shows only the picked category's name, and typing cannot change
                    // it. readOnly together with the no-op onValueChange means only the sheet sets
                    // pickCategory.
                    TextField(
                        value = pickCategory.value?.categoryName ?: "",
                        onValueChange = { },
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp)
                            .padding(horizontal = 10.dp)
                            .focusRequester(categoryFocusRequester)
                            .onFocusChanged {
                                // Gaining focus opens the sheet. The field is enabled only when
                                // modelForEdit is null, and a disabled field cannot take focus, so
                                // an existing record's category cannot be changed here.
                                if (it.hasFocus)
                                    showCategoriesSheetState.show = true
                                // When focus leaves, the keyboard is hidden. The name, unit code
                                // and description fields below use the same handler.
                                if (!it.isFocused) keyboardController?.hide()
                            },
                        enabled = modelForEdit.value == null,
                        readOnly = true,
                        placeholder = {
                            Text("请选择分类")
                        },
                        trailingIcon = {
                            IconButton(
                                onClick = {
                                    categoryFocusRequester.requestFocus()
                                },
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                                    modifier = Modifier
                                        .rotate(arrowRotation.value)
                                        .size(24.dp)
                                )
                            }
                        },
                        colors = TextFieldDefaults.colors(
                            unfocusedContainerColor = colorResource(id = R.color.grey_v2)
                        )
                    )
                }
                Column(
                    modifier = Modifier,
                ) {
                    ListItem(
                        headlineContent = {
                            Text(
                                text = buildAnnotatedString {
                                    append("名称")
                                    withStyle(
                                        style = SpanStyle(
                                            color = colorResource(id = R.color.red),
                                            fontFamily = FontFamily(getFontJinBuTi(context))
                                        )
                                    ) {
                                        append(" *")
                                    }
                                },
                                fontSize = 16.sp,
                            )
                        }
                    )
                    // Name text is kept only in nameState until save; nothing writes it back to
                    // the view model while typing.
                    TextField(
                        value = nameState.value,
                        onValueChange = {
                            nameState.value = it
                        },
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp)
                            .padding(horizontal = 10.dp)
                            .focusRequester(focusRequester)
                            .onFocusChanged {
                                if (!it.isFocused) keyboardController?.hide()
                            },
                        placeholder = {
                            Text("请输入名称")
                        },
                        colors = TextFieldDefaults.colors(
                            unfocusedContainerColor = colorResource(id = R.color.grey_v2)
                        )
                    )
                }
                Column(
                    modifier = Modifier,
                ) {
                    ListItem(
                        headlineContent = {
                            Text(
                                text = buildAnnotatedString {
                                    append("单位符号")
                                    withStyle(
                                        style = SpanStyle(
                                            color = colorResource(id = R.color.red),
                                            fontFamily = FontFamily(getFontJinBuTi(context))
                                        )
                                    ) {
                                        append(" *")
                                    }
                                },
                                fontSize = 16.sp,
                            )
                        }
                    )
                    // The unit code is the third required field. An empty value stops save after
                    // the category and name checks pass.
                    TextField(
                        value = unitCodeState.value,
                        onValueChange = {
                            unitCodeState.value = it
                        },
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp)
                            .padding(horizontal = 10.dp)
                            .focusRequester(focusRequester)
                            .onFocusChanged {
                                if (!it.isFocused) keyboardController?.hide()
                            },
                        placeholder = {
                            Text("请输入单位符号")
                        },
                        colors = TextFieldDefaults.colors(
                            unfocusedContainerColor = colorResource(id = R.color.grey_v2)
                        )
                    )
                }
                Column(
                    modifier = Modifier,
                ) {
                    ListItem(
                        headlineContent = {
                            Text(
                                text = buildAnnotatedString {
                                    // The description label appends no asterisk, which matches
                                    // save never checking it.
                                    append("描述")
                                    withStyle(
                                        style = SpanStyle(
                                            color = colorResource(id = R.color.red),
                                            fontFamily = FontFamily(getFontJinBuTi(context))
                                        )
                                    ) {
                                    }
                                },
                                fontSize = 16.sp,
                            )
                        }
                    )
                    // minLines gives the description at least two lines of height even when it is
                    // empty.
                    TextField(
                        value = descriptionState.value,
                        onValueChange = {
                            descriptionState.value = it
                        },
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp)
                            .padding(horizontal = 10.dp)
                            .focusRequester(focusRequester)
                            .onFocusChanged {
                                if (!it.isFocused) keyboardController?.hide()
                            },
                        placeholder = {
                            Text("请输入描述")
                        },
                        minLines = 2,
                        colors = TextFieldDefaults.colors(
                            unfocusedContainerColor = colorResource(id = R.color.grey_v2)
                        )
                    )
                }
                // The trailing space keeps the last field from sitting against the bottom edge
                // when the Column is scrolled to its end.
                Spacer(
                    modifier = Modifier
                        .height(50.dp)
                )
            }
        }
    }
}

/**
 * Shows the category picker as a bottom sheet. It lists categoriesForEdit, marks the entry equal
 * to pickCategory, and on a row tap sets pickCategory and asks the caller to dismiss. A fixed
 * custom-category row opens a dialog that creates a category through viewModel.addCategory.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
private fun ShowCategoriesSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CommonUnitEditViewModel = viewModel(),
) {
    val scope = rememberCoroutineScope()

    val list = viewModel.categoriesForEdit.collectAsState()
    val pickCategory = viewModel.pickCategory.collectAsState()

    // Always content: the list below treats a null or empty list as no rows, and the
    // custom-category row must stay reachable in every case.
    val pageState = remember {
        mutableStateOf<PageStateData>(obtain(CONTENT))
    }

    val context = LocalContext.current
    val screenMinSize = min(ScreenUtils.getWidth(context), ScreenUtils.getHeight(context))

    // The dialog is composed only while show is true, so categoryName and focusRequester are
    // remembered inside this branch and start fresh each time the dialog opens.
    val addCategoryDialogState = rememberCommonShowState()
    if (addCategoryDialogState.show) {
        val categoryName = remember { mutableStateOf("") }
        val focusRequester = remember { FocusRequester() }
        // Runs once each time the dialog opens, putting the cursor in the name field straight
        // away.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        // The confirmButton slot holds both buttons, cancel then confirm. Cancel only closes this
        // dialog and leaves the sheet open.
        AlertDialog(
            onDismissRequest = {
                addCategoryDialogState.show = false
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        addCategoryDialogState.show = false
                    },
                ) {
                    Text("取消")
                }
                TextButton(
                    onClick = {
                        scope.launch {
                            // The result of addCategory becomes the picked category. This dialog
                            // then closes and onDismissRequest closes the sheet too, which also
                            // force-clears focus on the screen.
                            viewModel.pickCategory.value = viewModel.addCategory(categoryName.value)
                            addCategoryDialogState.show = false
                            onDismissRequest.invoke()
                        }
                    },
                    enabled = categoryName.value.isNotEmpty(),
                ) {
                    Text("确定")
                }
            },
            modifier = Modifier.background(colorResource(id = R.color.white), RoundedCornerShape(10.dp)),
            title = {
                Text("添加分类")
            },
            text = {
                Column(
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                ) {
                    OutlinedTextField(
                        value = categoryName.value,
                        onValueChange = {
                            categoryName.value = it
                        },
                        modifier = Modifier.focusRequester(focusRequester),
                        label = {
                            Text(
                                text = buildAnnotatedString {
                                    append("请输入分类名称")
                                    withStyle(
                                        style = SpanStyle(
                                            color = colorResource(id = R.color.red),
                                            fontFamily = FontFamily(getFontJinBuTi(context))
                                        )
                                    ) {
                                        append(" *")
                                    }
                                    withStyle(
                                        style = SpanStyle(
                                            color = colorResource(id = R.color.grey_v4),
                                        )
                                    ) {
                                    }
                                },
                            )
                        },
                    )
                    // The note tells the user that a custom category only takes effect once the
                    // base-unit data is saved.
                    Text("保存“基础单位”数据后自定义分类才会生效")
                }
            },
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            ),
        )
    }

    // The sheet opens expanded and cannot be dragged or hidden by swiping. The close button in the
    // header and a category tap both call onDismissRequest; the property-driven dismiss path goes
    // to onDismissRequest as well.
    BottomSheetDialog(
        onDismissRequest = onDismissRequest,
        properties = BottomSheetDialogProperties(
            enableEdgeToEdge = true,
            navigationBarProperties = NavigationBarProperties(
                darkIcons = true,
            ),
            behaviorProperties = BottomSheetBehaviorProperties(
                state = BottomSheetBehaviorProperties.State.Expanded,
                isDraggable = false,
                isHideable = false,
            )
        )
    ) {
        DefaultStateLayout(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(20.dp, 20.dp))
                .background(colorResource(id = R.color.white)),
            pageStateData = pageState.value,
            onRetry = { }
        ) {
            Column(
                modifier = Modifier,
            ) {
                // weight(1f) lets the list take the height left over, which keeps the divider and
                // the custom-category row pinned below it.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .clickableNoRipple { }
                        .clip(RoundedCornerShape(20.dp, 20.dp))
                        .border(
                            1.dp,
                            colorResource(id = R.color.transparency_10),
                            RoundedCornerShape(20.dp, 20.dp)
                        )
                        .background(colorResource(id = R.color.grey_v2))
                        .navigationBarsPadding(),
                    contentPadding = PaddingValues(
                        bottom = 50.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(1.dp),
                ) {

                    // The sticky header stays at the top while the list scrolls. Its empty
                    // headline leaves only the close button on the right.
                    stickyHeader {
                        ListItem(
                            headlineContent = { Text(text = "") },
                            trailingContent = {
                                IconButton(
                                    onClick = {
                                        onDismissRequest.invoke()
                                    },
                                ) {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                                    )
                                }
                            },
                        )
                    }

                    // A null list shows no rows here, with only the header and the add row.
                    items(list.value ?: emptyList()) { model ->
                        ListItem(
                            modifier = Modifier
                                .clickable {
                                    // Picking a row writes pickCategory straight to the shared
                                    // view model, and the screen's category field shows it on the
                                    // next recomposition.
                                    viewModel.pickCategory.value = model
                                    onDismissRequest.invoke()
                                },
                            headlineContent = {
                                Text(model.categoryName ?: "")
                            },
                            trailingContent = {
                                Checkbox(
                                    checked = pickCategory.value == model,
                                    onCheckedChange = null,
                                )
                            },
                        )
                    }
                }

                // The divider separates the scrolling list from the fixed custom-category row
                // below.
                Divider()

                // This row is outside the LazyColumn, so it stays visible whether the list is
                // long, empty or null.
                ListItem(
                    headlineContent = {
                        Text("自定义分类")
                    },
                    modifier = Modifier.navigationBarsPadding(),
                    trailingContent = {
                        OutlinedButton(
                            onClick = {
                                addCategoryDialogState.show = true
                            },
                        ) {
                            Text("添加")
                        }
                    },
                )
            }
        }
    }
}
