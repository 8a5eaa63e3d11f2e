/*
 * Shows a screen that loads the device groups, lets the user pick one from a dropdown in the top
 * bar, and shows a state layout (empty, error or content) below it. A LaunchedEffect keyed on the
 * observed list calls viewModel.deviceGroup() while the list is null or empty. On success it
 * writes the result and its first element back into the view model's LiveData, and observeAsState
 * turns that into recomposition; on failure it sets an error page state and shows a toast. The
 * dropdown's open flag follows the focus of a read-only text field. BuildPriority maps a priority
 * string to an icon-font glyph, a colour and a font size.
 */
package com.lornera.app.v3.console.agri.device

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.contextmenu.modifier.filterTextContextMenuComponents
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.lornera.app.http.model.api.agri.farm.basic.TaskTemplate
import com.lornera.app.http.model.api.agri.farm.basic.TemplateDetail
import com.lornera.app.v3.console.agri.farm.basic.varieties.VarietiesViewModel
import com.lornera.app.v3.helper.DefaultEmptyWithRetryLayout
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.OutlinedTextFieldM3Copy
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.pxToDp
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.helper.withButtonStyle
import com.lornera.app.v3.ui.theme.rippleRedM3
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontIconfont
import com.alrezo.tornado.utils.getFontJinBuTi
import com.zj.statelayout.PageState

import java.time.format.DateTimeFormatter

import com.lornera.app.v3.helper.Icon

/**
 * The default viewModel() is scoped to the nearest ViewModelStoreOwner, so the loaded list and the
 * picked group outlive recomposition and are shared with anything else using that owner.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun DeviceGroupEditScreen(
    dest: DeviceGroupEditScreenDest,
    modifier: Modifier = Modifier,
    viewModel: DeviceGroupEditViewModel = viewModel(),
    rViewModel: VarietiesViewModel = activityViewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    // observeAsState yields null until the LiveData first emits, so every read of list and
    // pickGroup below has to handle null.
    val list by viewModel.list.observeAsState()
    val pickGroup by viewModel.pickGroup.observeAsState()
    DefaultLoadingDialog(rememberLoadingState())
    // The page starts as EMPTY, so the empty layout with its add button shows until the first load
    // finishes and replaces this value.
    var pageState by remember { mutableStateOf(PageState.EMPTY.obtain()) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    SimpleDialog(rememberCommonShowState())
    // Keyed on list, the effect restarts whenever the observed list changes. The early return
    // stops a second fetch once a non-empty list arrives: success writes the list, the key
    // changes, the effect restarts and returns at once.
    LaunchedEffect(list) {
        if (!list.isNullOrEmpty()) return@LaunchedEffect
        viewModel.deviceGroup().onFailure {
            // A failure leaves list and pickGroup untouched and puts the message both in the ERROR
            // page data and in a toast.
            pageState = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            ToastUtil.showToast(it.message)
        }.onSuccess {
            // Writing into the view model's LiveData, not into local state, is what updates the
            // observed list here and restarts this effect.
            viewModel.list.value = it
            // Preselects the first group from the unfiltered result; it is null when the result is
            // null or empty.
            viewModel.pickGroup.value = it?.firstOrNull()
            // A null or empty result maps to EMPTY and anything else to CONTENT.
            pageState = (if (it.isNullOrEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
        }
    }
    // The holder carries a show flag plus an untyped other payload; showEditGroup stores the
    // payload before raising the flag, so whoever reads show sees the matching template. Null is
    // passed by both add buttons.
    val editGroupState = rememberCommonShowState()
    fun showEditGroup(template: TaskTemplate?) {
        editGroupState.other = template
        editGroupState.show = true
    }
    Scaffold(modifier = modifier, topBar = {
        TopAppBar(modifier = Modifier.fillMaxWidth(), title = {

            Row(verticalAlignment = Alignment.CenterVertically) {
                // With at least one group the title becomes the group picker; otherwise it is
                // plain text.
                if (list.isNullOrEmpty().not()) {
                    // Gives the field's text the bodyMedium style instead of the larger default
                    // title style.
                    CompositionLocalProvider(
                        LocalTextStyle provides MaterialTheme.typography.bodyMedium,
                    ) {
                        // weight(1f) gives the picker all the title width left after the add
                        // button, and the fixed 50dp height with a -3dp offset set its box inside
                        // the bar.
                        Box(
                            modifier = Modifier
                                .offset(y = -3.dp)
                                .weight(1f)
                                .height(50.dp)
                        ) {
                            // Shadows the outer focusManager; both read the same CompositionLocal,
                            // so clearing focus here acts on the same window.
                            val focusManager = LocalFocusManager.current
                            val focusRequester = remember { FocusRequester() }
                            // A second show-state holder reused as the menu's open flag; it also
                            // drives the arrow rotation.
                            val expanded = rememberCommonShowState()
                            // The arrow animates to -180 degrees while the menu is open and back
                            // to 0 when it closes.
                            val arrowAngle by animateFloatAsState(
                                targetValue = if (expanded.show) -180f else 0f
                            )
                            // Null until the field is first measured, then replaced by its pixel
                            // size on every size change.
                            var mTextFieldSize by remember {
                                mutableStateOf<IntSize?>(null)
                            }
                            // A read-only field used only as the dropdown anchor. It shows the
                            // picked group's name or an empty string, and onValueChange drops any
                            // input.
                            OutlinedTextFieldM3Copy(
                                modifier = Modifier
                                    .filterTextContextMenuComponents { false }
                                    .fillMaxWidth()
                                    .onSizeChanged { mTextFieldSize = it }
                                    .focusRequester(focusRequester)
                                    .onFocusChanged {
                                        // Gaining focus is the only place the menu is opened, so
                                        // the arrow button opens it by requesting focus. Losing
                                        // focus hides the soft keyboard.
                                        if (it.hasFocus) expanded.show = true
                                        if (it.isFocused.not()) keyboardController?.hide()
                                    },
                                value = pickGroup?.info?.name ?: "",
                                onValueChange = {},
                                readOnly = true,
                                maxLines = 1,
                                enabled = !list.isNullOrEmpty(),
                                label = {
                                    Text(
                                        text = buildAnnotatedString {
                                            // The label is the field name followed by a red " *"
                                            // in another font, marking the field as required.
                                            append("分组")
                                            withStyle(
                                                style = SpanStyle(
                                                    color = colorResource(com.alrezo.tornado.R.color.red),
                                                    fontFamily = FontFamily(getFontJinBuTi(context))
                                                )
                                            ) {
                                                append(" *")
                                            }
                                            withStyle(style = SpanStyle(color = colorResource(com.alrezo.tornado.R.color.grey_v4))) {
                                            }
                                        },
                                    )
                                },
                                placeholder = {
                                    Text(
                                        text = if (list.isNullOrEmpty()) "请添加分组" else "请选择分组"
                                    )
                                },
                                leadingIcon = if (pickGroup == null) null else {
                                    {
                                        // With no picked group the leadingIcon is null, so the
                                        // field has no leading slot. Otherwise it shows a rounded,
                                        // bordered chip holding the group's id.
                                        Row(
                                            modifier = Modifier
                                                .clip(RoundedCornerShape(5.dp))
                                                .border(
                                                    1.dp,
                                                    colorResource(carbon.R.color.carbon_grey_300),
                                                    RoundedCornerShape(5.dp)
                                                ),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {

                                            // widthIn(20.dp) sets only a minimum width, so short
                                            // ids keep the chip at least 20dp wide while longer
                                            // ids widen it.
                                            Text(
                                                modifier = Modifier
                                                    .widthIn(20.dp)
                                                    .padding(
                                                        horizontal = 2.dp
                                                    ),
                                                text = "${pickGroup?.id}",
                                                style = MaterialTheme.typography.bodyMedium,
                                                textAlign = TextAlign.Center
                                            )
                                        }
                                    }
                                },
                                trailingIcon = {
                                    Row {
                                        // The edit button appears only once a group is picked,
                                        // with the ripple colour overridden for this button alone.
                                        if (pickGroup != null) {
                                            CompositionLocalProvider(
                                                LocalRippleConfiguration provides rippleRedM3 // 设置默认水波纹样式
                                            ) {
                                                IconButton(onClick = {
                                                }) {
                                                    Icon(
                                                        imageVector = ImageVector.vectorResource(id = com.alrezo.tornado.R.drawable.baseline_edit_24),
                                                        contentDescription = "编辑分组",
                                                    )
                                                }
                                            }
                                        }
                                        // The arrow button requests focus on the field;
                                        // onFocusChanged then opens the menu. If the field already
                                        // has focus, no focus change fires and the menu state
                                        // stays as it is.
                                        if (!list.isNullOrEmpty()) {
                                            IconButton(onClick = {
                                                focusRequester.requestFocus()
                                            }) {
                                                // Rotated by the animated angle, so it points up
                                                // while the menu is open.
                                                Icon(
                                                    painterResource(id = com.alrezo.tornado.R.drawable.ic_outline_arrow_drop_down_24),
                                                    Modifier.rotate(arrowAngle)
                                                )
                                            }
                                        }
                                    }
                                },
                                colors = OutlinedTextFieldDefaults.colors(
                                    unfocusedLabelColor = if (pickGroup == null) Color.Unspecified else colorResource(
                                        com.alrezo.tornado.R.color.green_v5
                                    )
                                ),
                                contentPadding = OutlinedTextFieldDefaults.contentPadding(
                                    top = 10.dp, bottom = 10.dp
                                )
                            )
                            // containerSize.width is in pixels; pxToDp converts it and the result
                            // is halved as the menu's minimum width. For example, a pxToDp result
                            // of 360 gives at least 180dp. Dismissing also force-clears focus, so
                            // the next tap on the field gains focus again and reopens the menu.
                            DropdownMenu(
                                modifier = Modifier
                                    .widthIn((pxToDp(LocalWindowInfo.current.containerSize.width) / 2).dp),
                                expanded = expanded.show,
                                onDismissRequest = {
                                    expanded.show = false
                                    focusManager.clearFocus(force = true)
                                },
                                shape = RoundedCornerShape(5.dp),
                                containerColor = colorResource(id = com.alrezo.tornado.R.color.white),
                                border = BorderStroke(
                                    1.dp, colorResource(id = com.alrezo.tornado.R.color.grey_v2)
                                )
                            ) {

                                // Only groups with valid greater than 0 are listed. Because the
                                // preselected group comes from the unfiltered list, the picked
                                // group need not appear here. Clicking a row sets pickGroup,
                                // clears focus and closes the menu.
                                list?.filter { it.valid > 0 }?.forEach { group ->
                                    DropdownMenuItem(
                                        text = {
                                            Row(
                                                verticalAlignment = Alignment.CenterVertically,
                                                horizontalArrangement = Arrangement.spacedBy(10.dp)
                                            ) {
                                                // A null name shows as an empty row label.
                                                Text(text = group.info.name ?: "")
                                            }
                                        },
                                        modifier = Modifier.background(
                                            if (pickGroup == group) colorResource(
                                                id = com.alrezo.tornado.R.color.green_v5
                                            ).copy(alpha = 0.1f) else colorResource(id = com.alrezo.tornado.R.color.white)
                                        ),
                                        leadingIcon = {
                                            Row(
                                                modifier = Modifier
                                                    .clip(RoundedCornerShape(5.dp))
                                                    .border(
                                                        1.dp,
                                                        colorResource(carbon.R.color.carbon_grey_300),
                                                        RoundedCornerShape(5.dp)
                                                    ),
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                // Each row repeats the id chip. The row equal to
                                                // pickGroup gets a 10% green tint and a visible
                                                // check; other rows keep the check at alpha 0, so it
                                                // still takes space and all rows stay the same
                                                // width.
                                                Text(
                                                    modifier = Modifier
                                                        .widthIn(20.dp)
                                                        .padding(
                                                            horizontal = 2.dp
                                                        ),
                                                    text = "${group.id}",
                                                    style = MaterialTheme.typography.bodyMedium,
                                                    textAlign = TextAlign.Center
                                                )
                                            }
                                        },
                                        trailingIcon = {
                                            Icon(
                                                painterResource(id = com.alrezo.tornado.R.drawable.ic_baseline_check_24),
                                                Modifier.alpha(if (pickGroup == group) 1f else 0f),
                                                colorResource(id = com.alrezo.tornado.R.color.green_v5)
                                            )
                                        },
                                        onClick = {
                                            viewModel.pickGroup.value = group
                                            focusManager.clearFocus(force = true)
                                            expanded.show = false
                                        }
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // Without groups the title is static text and only the add button remains.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = "分组管理"
                    )
                }
                // The add button is always shown, with or without groups, and requests the group
                // editor with no template.
                IconButton(
                    onClick = {
                        showEditGroup(null)
                    }
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = com.alrezo.tornado.R.drawable.baseline_add_24),
                        contentDescription = "添加分组",
                    )
                }
            }
        }, navigationIcon = {
            IconButton(
                onClick = {
                    onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                }
            ) {
                // Back goes through the activity's OnBackPressedDispatcher, so registered back
                // callbacks run first. With no owner in the composition, nothing happens.
                Icon(
                    imageVector = ImageVector.vectorResource(id = com.alrezo.tornado.R.drawable.baseline_chevron_left_24),
                    contentDescription = "返回",
                )
            }
        }, colors = TopAppBarDefaults.topAppBarColors(
            scrolledContainerColor = colorResource(id = com.alrezo.tornado.R.color.white),
        ), windowInsets = WindowInsets.statusBars)
    }) { it ->
        DefaultStateLayout(modifier = Modifier
            .padding(it)
            .fillMaxSize(),
            data = pageState,
            onRetry = {
            },
            customEmptyContent = {
                DefaultEmptyWithRetryLayout(
                    modifier = Modifier.fillMaxSize(),
                    content = {
                        Text(
                            modifier = Modifier
                                .padding(top = 20.dp)
                                .then(
                                    Modifier
                                        .clickable {
                                            // The empty state's button requests the same group
                                            // editor as the top-bar add button, with a null
                                            // template.
                                            showEditGroup(null)
                                        }
                                        .widthIn(80.dp)
                                        .withButtonStyle()
                                ),
                            text = "添加分组",
                            color = colorResource(id = com.alrezo.tornado.R.color.black_v1),
                            textAlign = TextAlign.Center
                        )
                    }
                )
            }) {
            // A tap anywhere on the grey content area clears focus, which makes the picker field
            // hide the keyboard through its onFocusChanged handler.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = com.alrezo.tornado.R.color.grey_v2))
                    .pointerInput(Unit) { detectTapGestures { focusManager.clearFocus() } },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .background(colorResource(id = com.alrezo.tornado.R.color.white))
                        .padding(horizontal = 10.dp)
                        .height(50.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                }
                // Remembered inside the content slot, so this state exists only while the CONTENT
                // branch is composed and is reset when the layout leaves it. showEditTask follows
                // the same payload-then-show order with a TemplateDetail.
                val editTaskState = rememberCommonShowState()
                fun showEditTask(detail: TemplateDetail?) {
                    editTaskState.other = detail
                    editTaskState.show = true
                }
                ListItem(
                    headlineContent = {
                        Text(
                            text = buildAnnotatedString {
                                // Heading text with the same red required marker as the group
                                // label.
                                append("模板任务")
                                withStyle(
                                    style = SpanStyle(
                                        color = colorResource(com.alrezo.tornado.R.color.red),
                                        fontFamily = FontFamily(getFontJinBuTi(context))
                                    )
                                ) {
                                    append(" *\u3000")
                                }
                                withStyle(
                                    style = SpanStyle(
                                        color = colorResource(com.alrezo.tornado.R.color.grey_v3),
                                        fontSize = 13.sp
                                    )
                                ) {
                                }
                            },
                            fontSize = 16.sp
                        )
                    },
                    trailingContent = {
                        IconButton(
                            onClick = {
                                showEditTask(null)
                            }
                        ) {
                            // Requests the task editor with a null detail, the same call pattern
                            // used for adding a group.
                            Icon(
                                imageVector = ImageVector.vectorResource(id = com.alrezo.tornado.R.drawable.baseline_add_24),
                                contentDescription = "添加模板任务",
                            )
                        }
                    }
                )

            }
        }
    }
}

/**
 * Two fixed date patterns: format gives a four-digit year with zero-padded month and day.
 * formatForShow prints month and day without padding plus literal characters, so month 3 and day 7
 * become "3月7日".
 */
private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd")
private val formatForShow = DateTimeFormatter.ofPattern("M月d日")

/**
 * Default parameters may read earlier ones, so the default fontSize is chosen from priority on
 * each call: high 15sp, middle 16sp, low 17sp, and any other value Unspecified, which inherits the
 * surrounding size. The default modifier is a 15dp square.
 */
@Composable
fun BuildPriority(
    priority: String,
    modifier: Modifier = Modifier
        .width(15.dp)
        .aspectRatio(1f),
    fontSize: TextUnit = when (priority) {
        "high" -> 15.sp
        "middle" -> 16.sp
        "low" -> 17.sp
        else -> TextUnit.Unspecified
    }
) {
    // The context is needed only to load the icon font.
    val context = LocalContext.current
    // Each known priority maps to one glyph in the icon font. An unknown priority gives an empty
    // string, so nothing is drawn but the box still takes its size.
    val icon = when (priority) {
        "high" -> "\ue6a3"
        "low" -> "\ue6a1"
        "middle" -> "\ue6a2"
        else -> ""
    }
    // The colour follows the same keys: high red, low green, middle orange, and grey for anything
    // else.
    val color = when (priority) {
        "high" -> com.alrezo.tornado.R.color.red
        "low" -> com.alrezo.tornado.R.color.green_v5
        "middle" -> com.alrezo.tornado.R.color.orange
        else -> com.alrezo.tornado.R.color.grey_v3
    }
    // The glyph is drawn as centred text in the icon font family, so modifier sets its box and
    // fontSize sets the glyph's scale.
    Text(
        text = icon,
        modifier = modifier,
        color = colorResource(id = color),
        fontSize = fontSize,
        fontFamily = FontFamily(getFontIconfont(context)),
        textAlign = TextAlign.Center
    )
}
