/*
 * Builds the add-or-edit form for a unit record: a category chooser, required name and unit-symbol
 * fields, and an optional description. On first composition, CommonUnitEditScreen seeds its edit
 * view model from the list view model. After that, it copies the chosen record into local text
 * states whenever modelForEdit changes. The top bar's save and delete actions check the inputs and
 * pass everything to saveUnit or deleteUnit inside coroutines. ShowCategoriesSheet reads and
 * writes the same categoriesForEdit and pickCategory values when both use their default view
 * model, so a pick made in the sheet shows up in the screen's category field, and its dialog sends
 * a custom category name to saveCategory.
 */
package com.alrezo.tornado.compose.console.sys.base.data.unit

import android.content.Context
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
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
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.SimpleDialog
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.ui.theme.getRippleRedM3
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontJinBuTi
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * The edit mode depends on dest.id. A non-null id picks the record to edit and switches the title,
 * while a null id means a new record. viewModel holds the form's category list and pick.
 * rViewModel supplies the unit list, the categories and the permission whose name goes into the
 * title, and it is also passed to saveUnit and deleteUnit.
 */
@Composable
fun CommonUnitEditScreen(
    dest: CommonUnitEditScreenDest,
    modifier: Modifier = Modifier,
    viewModel: CommonUnitEditViewModel = viewModel(),
    rViewModel: CommonUnitViewModel = activityViewModel()
) {
    val context: Context = LocalContext.current
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Observing these LiveData values recomposes the screen when they change. modelForEdit stays
    // null in add mode, which enables the category field and hides the delete button.
    val modelForEdit by viewModel.modelForEdit.observeAsState()
    val pickCategory by viewModel.pickCategory.observeAsState()
    val backOwner = LocalOnBackPressedDispatcherOwner.current
    // A single loading state drives the dialog placed here and is passed to both saveUnit and
    // deleteUnit, so either action can use it.
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState = loadingState)
    // The top bar shows delete and save only while this status is CONTENT, which is its starting
    // value.
    val pageState = remember { mutableStateOf(PageState.CONTENT.obtain()) }
    // The form text lives in local states rather than the view model. The effect below fills these
    // states from modelForEdit, and they are passed to saveUnit as state holders, not plain
    // strings.
    val name = remember { mutableStateOf("") }
    val unitCode = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    // The keyboard controller can be null, which is why every focus callback checks kc before
    // hiding the keyboard.
    val kc = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Runs once when the screen enters composition. Categories whose category field is null are
    // dropped before they reach the sheet; with categories [A, B having category = null], the
    // sheet lists only A.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.categoriesForEdit.value = rViewModel.categories.value?.filter { it.category != null }
        dest.id?.also {
            // firstOrNull yields null when no unit in the list has this id. That leaves
            // modelForEdit null, so the form behaves as in add mode while the title still says
            // edit.
            viewModel.modelForEdit.value = rViewModel.list.value?.firstOrNull { it.id == dest.id }
        }
    })
    // Keyed on modelForEdit, so the fields refill each time a different record is set. A null
    // value changes nothing and keeps whatever the user has typed.
    LaunchedEffect(key1 = modelForEdit, block = {
        modelForEdit?.also { commonUnit ->
            viewModel.pickCategory.value =
                rViewModel.categories.value?.firstOrNull { it.category == commonUnit.info.category }
            // A null name, unit code or description becomes an empty string, because TextField
            // needs a non-null value. The category pick just above is matched against the full
            // categories list of rViewModel, not the filtered copy.
            name.value = commonUnit.info.name ?: ""
            unitCode.value = commonUnit.info.unitCode ?: ""
            description.value = commonUnit.info.description ?: ""
        }
    })
    // The title reads edit or add, followed by the permission name, and this depends only on
    // whether dest.id was given.
    Scaffold(modifier = modifier, topBar = {
        TopAppBar(title = {
            val t = rViewModel.permission.name
            Text(text = if (dest.id != null) "编辑${t}" else "添加${t}")
        }, modifier = Modifier.fillMaxWidth(),
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.topAppBarColors(
                scrolledContainerColor = colorResource(id = R.color.white),
            ),
            navigationIcon = {
                IconButton(onClick = {
                    backOwner?.onBackPressedDispatcher?.onBackPressed()
                }) {
                    Icon(
                        painterResource(id = R.drawable.ic_outline_arrow_back_24),
                        modifier = Modifier.size(24.dp)
                    )
                }
            },
            actions = {
                val showState = rememberCommonShowState()
                SimpleDialog(showState = showState, backPressedDispatcherOwner = backOwner)
                modelForEdit?.also { commonUnit ->
                    if (pageState.value.status == PageState.CONTENT) {
                        // Confirmation state for delete. It is separate from showState, the
                        // general dialog passed to saveUnit and deleteUnit as dialogState.
                        val deleteState = rememberCommonShowState()
                        SimpleDialog(
                            showState = deleteState,
                            confirm = {
                                CompositionLocalProvider(
                                    LocalRippleConfiguration provides getRippleRedM3(),
                                ) {
                                    OutlinedButton(onClick = {
                                        scope.launch {
                                            // deleteUnit receives the record, the list view model,
                                            // the loading state and both dialog states. Launching
                                            // it in rememberCoroutineScope ties the work to this
                                            // screen's composition, so leaving the screen cancels
                                            // it.
                                            deleteUnit(
                                                loadingState = loadingState,
                                                model1 = rViewModel,
                                                commonUnit = commonUnit,
                                                showState = deleteState,
                                                dialogState = showState,
                                            )
                                        }
                                    }) {
                                        Text(text = "确定")
                                    }
                                }
                            },
                            dismiss = {
                                TextButton(onClick = { deleteState.show = false }) {
                                    // Cancel only hides the confirmation, and nothing is deleted.
                                    Text(text = "取消")
                                }
                            })
                        CompositionLocalProvider(
                            LocalRippleConfiguration provides getRippleRedM3(),
                        ) {
                            // Tapping the icon only fills in and opens the confirmation. Deletion
                            // waits for the confirm button inside the dialog.
                            IconButton(onClick = {
                                deleteState.title = "请确认"
                                deleteState.content = "确定删除吗？"
                                deleteState.show = true
                            }, modifier = Modifier.padding(end = 10.dp)) {
                                Icon(
                                    painterResource(id = R.drawable.ic_outline_delete_24),
                                    modifier = Modifier.size(24.dp)
                                )
                            }
                        }
                    }
                }
                if (pageState.value.status == PageState.CONTENT) {
                    // Clearing focus first triggers the fields' focus callbacks, which hide the
                    // keyboard before the values are checked.
                    OutlinedButton(onClick = {
                        focusManager.clearFocus(force = true)
                        if (pickCategory == null) {
                            // Checks run in the order category, name, unit symbol, and the first
                            // failure shows its toast and stops. The description is never checked.
                            // isEmpty lets a value made only of spaces through, so a name of two
                            // spaces passes.
                            ToastUtil.showToast(
                                "分类不能为空",
                            )
                            return@OutlinedButton
                        }
                        if (name.value.isEmpty()) {
                            ToastUtil.showToast(
                                "名称不能为空",
                            )
                            return@OutlinedButton
                        }
                        if (unitCode.value.isEmpty()) {
                            ToastUtil.showToast(
                                "单位符号不能为空",
                            )
                            return@OutlinedButton
                        }
                        scope.launch {
                            // modelForEdit is null in add mode and holds the record in edit mode.
                            // pickCategory and modelForEdit are the values read at the composition
                            // that built this click handler.
                            saveUnit(
                                loadingState = loadingState,
                                model = viewModel,
                                modelForEdit = modelForEdit,
                                pickCategory = pickCategory,
                                name = name,
                                unitCode = unitCode,
                                describeInfo = description,
                                model1 = rViewModel,
                                dialogState = showState,
                            )
                        }
                    }, modifier = Modifier.padding(end = 10.dp)) {
                        Text(text = "保存")
                    }
                }
            }
        )
    }) {
        // The form sits inside the state layout, whose onRetry does nothing here.
        DefaultStateLayout(
            modifier = Modifier
                .padding(it)
                .fillMaxSize(), data = pageState.value, onRetry = {},
        ) {
            // The whole form scrolls as one column. The pointerInput passes taps on it to
            // clearFocusOnTap together with the focus manager.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .background(colorResource(id = R.color.white))
                    .pointerInput(Unit) {
                        clearFocusOnTap(focusManager)
                    }
            ) {
                // A dedicated requester lets the dropdown icon move focus into the read-only
                // category field, and gaining that focus is what opens the sheet.
                val categoryInfoFocusRequester = remember { FocusRequester() }
                val categoryShowState = rememberCommonShowState()
                // The arrow turns to -180 degrees while the sheet is open and animates back to 0
                // when it closes.
                val rotate by animateFloatAsState(targetValue = if (categoryShowState.show) -180f else 0f)
                // Closing the sheet also clears focus. Without this, the category field would stay
                // focused, a later requestFocus would report no new focus change, and the sheet
                // would not reopen.
                if (categoryShowState.show) ShowCategoriesSheet(onDismissRequest = {
                    categoryShowState.show = false
                    focusManager.clearFocus(force = true)
                })
                Column(modifier = Modifier.padding(top = 10.dp)) {
                    // The red asterisk in the custom font marks the field as required, which
                    // matches the save button's checks.
                    ListItem(headlineContent = {
                        val fontJinBuTi = FontFamily(getFontJinBuTi(context = context))
                        Text(buildAnnotatedString {
                            append("分类")
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.red),
                                    fontFamily = fontJinBuTi
                                )
                            ) {
                                append(" *")
                            }
                        }, fontSize = 16.sp)
                    })
                    // The field shows only the picked category's name. Because it is readOnly with
                    // a no-op onValueChange, it changes only through the sheet. It is enabled only
                    // while adding, so an existing record keeps its category.
                    TextField(value = pickCategory?.categoryName ?: "", onValueChange = { },
                        colors = TextFieldDefaults.colors(
                            unfocusedContainerColor = colorResource(
                                id = R.color.grey_v2
                            )
                        ),
                        enabled = modelForEdit == null, readOnly = true,
                        placeholder = { Text(text = "请选择分类") },
                        trailingIcon = {
                            IconButton(onClick = { categoryInfoFocusRequester.requestFocus() }) {
                                Icon(
                                    painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                                    modifier = Modifier
                                        .rotate(rotate)
                                        .size(24.dp)
                                )
                            }
                        },
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp)
                            .padding(horizontal = 10.dp)
                            .focusRequester(categoryInfoFocusRequester)
                            .onFocusChanged {
                                // Gaining focus is the only trigger that opens the sheet, whether
                                // focus comes from a tap or from the icon's requestFocus.
                                if (it.hasFocus) categoryShowState.show = true
                                // Losing focus hides the soft keyboard when a controller exists;
                                // the same rule repeats on every field below.
                                if (!it.isFocused && kc != null) kc.hide()
                            })
                }
                Column {
                    ListItem(headlineContent = {
                        val fontJinBuTi = FontFamily(getFontJinBuTi(context = context))
                        Text(buildAnnotatedString {
                            append("名称")
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.red),
                                    fontFamily = fontJinBuTi
                                )
                            ) {
                                append(" *")
                            }
                        }, fontSize = 16.sp)
                    })
                    // Each keystroke is written straight to the local name state, and the save
                    // button rejects it while it is empty.
                    TextField(
                        value = name.value,
                        onValueChange = { name.value = it },
                        placeholder = { Text(text = "请输入名称") },
                        colors = TextFieldDefaults.colors(
                            unfocusedContainerColor = colorResource(
                                id = R.color.grey_v2
                            )
                        ),
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp)
                            .padding(horizontal = 10.dp)
                            .focusRequester(focusRequester)
                            .onFocusChanged {
                                if (!it.isFocused && kc != null) kc.hide()
                            }
                    )
                }
                Column {
                    ListItem(headlineContent = {
                        val fontJinBuTi = FontFamily(getFontJinBuTi(context = context))
                        Text(buildAnnotatedString {
                            append("单位符号")
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.red),
                                    fontFamily = fontJinBuTi
                                )
                            ) {
                                append(" *")
                            }
                        }, fontSize = 16.sp)
                    })
                    // The unit symbol follows the same pattern and is also required by the save
                    // button.
                    TextField(
                        value = unitCode.value,
                        onValueChange = { unitCode.value = it },
                        placeholder = { Text(text = "请输入单位符号") },
                        colors = TextFieldDefaults.colors(
                            unfocusedContainerColor = colorResource(
                                id = R.color.grey_v2
                            )
                        ),
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp)
                            .padding(horizontal = 10.dp)
                            .focusRequester(focusRequester)
                            .onFocusChanged {
                                if (!it.isFocused && kc != null) kc.hide()
                            }
                    )
                }
                Column {
                    ListItem(headlineContent = {
                        val fontJinBuTi = FontFamily(getFontJinBuTi(context = context))
                        Text(buildAnnotatedString {
                            append("描述")
                            // optional field: the red marker span stays empty
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.red),
                                    fontFamily = fontJinBuTi
                                )
                            ) {
                            }
                        }, fontSize = 16.sp)
                    })
                    // The description starts two lines tall and may be left empty. saveUnit
                    // receives it as describeInfo.
                    TextField(
                        value = description.value, onValueChange = { description.value = it },
                        placeholder = { Text(text = "请输入描述") },
                        minLines = 2,
                        colors = TextFieldDefaults.colors(
                            unfocusedContainerColor = colorResource(
                                id = R.color.grey_v2
                            )
                        ),
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp)
                            .padding(horizontal = 10.dp)
                            .focusRequester(focusRequester)
                            .onFocusChanged {
                                if (!it.isFocused && kc != null) kc.hide()
                            }
                    )
                }
                Spacer(modifier = Modifier.height(50.dp))
            }
        }
    }
}

/**
 * A bottom sheet listing categoriesForEdit; picking one sets pickCategory and closes the sheet
 * through onDismissRequest. Its default viewModel() resolves against the same owner as the
 * screen's default, so both share one CommonUnitEditViewModel.
 */
@Composable
private fun ShowCategoriesSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CommonUnitEditViewModel = viewModel(),
) {
    val scope = rememberCoroutineScope()
    // These are the categories the screen's first effect stored, which already exclude entries
    // with a null category.
    val categories by viewModel.categoriesForEdit.observeAsState()
    val pickCategory by viewModel.pickCategory.observeAsState()
    // Always content: the list below treats a null or empty list as no rows, and the
    // custom-category row must stay reachable in every case.
    val pageState = remember {
        mutableStateOf(PageState.CONTENT.obtain())
    }

    val context = LocalContext.current
    val widthPixels = min(ScreenUtils.getWidth(context), ScreenUtils.getHeight(context))
    // Controls the custom-category dialog, which the button in the sheet's last row opens.
    val showState = rememberCommonShowState()
    if (showState.show) {
        // Remembered inside the if, so the typed name is dropped whenever the dialog closes and
        // starts empty when it opens again.
        val customName = remember { mutableStateOf("") }
        val focusRequest = remember { FocusRequester() }
        // Focus is requested once per opening, so the text field is ready for typing at once.
        LaunchedEffect(key1 = Unit, block = { focusRequest.requestFocus() })
        // Both buttons sit in the confirmButton slot. Back press and outside taps are disabled
        // below, so the dialog closes through cancel or through saveCategory's use of showState.
        AlertDialog(
            onDismissRequest = { showState.show = false }, confirmButton = {
                TextButton(onClick = { showState.show = false }) {
                    Text(text = "取消")
                }
                TextButton(onClick = {
                    scope.launch {
                        // saveCategory gets the typed name, the current category list, the dialog
                        // state and the sheet's dismiss callback, and it runs in the sheet's
                        // coroutine scope.
                        saveCategory(
                            model = viewModel,
                            customName = customName,
                            showState = showState,
                            onDismissRequest = onDismissRequest,
                            categories = categories
                        )
                    }
                }, enabled = customName.value.isNotEmpty()) {
                    // Add stays disabled while the name is empty, so this button never calls
                    // saveCategory with an empty string.
                    Text(text = "添加")
                }
            },
            title = { Text(text = "自定义分类") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
                    OutlinedTextField(
                        value = customName.value,
                        onValueChange = { customName.value = it },
                        label = {
                            Text(buildAnnotatedString {
                                append("请输入分类名称")
                                withStyle(
                                    style = SpanStyle(
                                        color = colorResource(id = R.color.red),
                                        fontFamily = FontFamily(getFontJinBuTi(context = context))
                                    )
                                ) {
                                    append(" *")
                                }
                                withStyle(style = SpanStyle(color = colorResource(id = R.color.grey_v4))) {
                                }
                            })
                        },
                        modifier = Modifier.focusRequester(focusRequest)
                    )
                    // Tells the user that a custom category applies only after the unit data is
                    // saved.
                    Text(text = "保存“基础单位”数据后自定义分类才会生效")
                }
            },
            modifier = Modifier.background(
                colorResource(id = R.color.white),
                RoundedCornerShape(10.dp)
            ),
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            )
        )
    }
    // The sheet opens fully expanded and cannot be dragged or hidden by swiping. It therefore
    // closes through onDismissRequest: the header icon, a category pick, or saveCategory when it
    // calls it.
    val dialogProperties = BottomSheetDialogProperties(
        enableEdgeToEdge = true,
        navigationBarProperties = NavigationBarProperties(
            darkIcons = true,
        ),
        behaviorProperties = BottomSheetBehaviorProperties(
            state = BottomSheetBehaviorProperties.State.Expanded,
            isDraggable = false,
            isHideable = false,
        ),
    )

    BottomSheetDialog(
        onDismissRequest = onDismissRequest,
        properties = dialogProperties
    ) {
        // The top corners are clipped before the white background is drawn, so the background
        // follows the rounded shape.
        DefaultStateLayout(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(colorResource(id = R.color.white)),
            data = pageState.value, onRetry = {},
        ) {
            Column {
                // weight(1f) lets the list take the remaining height, which keeps the
                // custom-category row below it in view however long the list grows.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .clickableNoRipple { }
                        .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                        .border(
                            width = 1.dp,
                            color = colorResource(id = R.color.transparency_20),
                            shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                        )
                        .background(colorResource(id = R.color.grey_v2))
                        .navigationBarsPadding(),
                    contentPadding = PaddingValues(bottom = 50.dp),
                    verticalArrangement = Arrangement.spacedBy(1.dp),
                ) {
                    // The sticky header keeps the title and close button pinned at the top while
                    // the list scrolls.
                    stickyHeader {
                        ListItem(headlineContent = {
                            Text(text = "选择分类")
                        }, trailingContent = {
                            IconButton(onClick = { onDismissRequest() }) {
                                Icon(
                                    painterResource(id = R.drawable.ic_outline_expand_more_24),
                                    modifier = Modifier.size(24.dp)
                                )
                            }
                        })
                    }
                    val list = categories ?: listOf()
                    // Each row sets pickCategory, which the screen observes to fill its category
                    // field, and then closes the sheet. A null categoryName shows as an empty
                    // label.
                    items(list) { item ->
                        ListItem(headlineContent = {
                            TextButton(onClick = {
                                viewModel.pickCategory.value = item
                                onDismissRequest()
                            }, shape = RectangleShape) {
                                Text(text = item.categoryName ?: "")
                            }
                        })
                    }
                }
                Divider()
                // This row sits outside the lazy list and opens the dialog over the sheet, which
                // stays open behind it.
                ListItem(headlineContent = {
                    Text(text = "自定义分类")
                }, modifier = Modifier.navigationBarsPadding(), trailingContent = {
                    OutlinedButton(onClick = { showState.show = true }) {
                        Text(text = "自定义")
                    }
                })
            }
        }
    }
}
