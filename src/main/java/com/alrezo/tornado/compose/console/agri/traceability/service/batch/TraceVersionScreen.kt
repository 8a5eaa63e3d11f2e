/*
 * Builds a full-height bottom sheet that lists a batch's trace versions with a search box, an
 * add-version dialog and an empty state that offers to create a first version. Version data starts
 * from batch.info.versions and is then read from the versions LiveData of TraceVersionViewModel. A
 * LaunchedEffect hands the current search text to showTraceVersionListSheetEffect each time it
 * changes. Adding a version writes the new list to both the batch and that LiveData. Two
 * show-states, created before the sheet, let list items and the add dialog open a version detail
 * view and a trace code dialog, both composed beside the sheet rather than inside it.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.DefaultErrorWithRetryLayout
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.TextFieldCopy
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.compose.ui.theme.NongTheme
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.zj.statelayout.PageState

/**
 * The sheet changes batch.info.versions when a version is added, so the caller's batch object
 * holds the new list afterwards. onDismissRequest is used both as the dialog's dismiss handler and
 * by the close button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowTraceVersionListSheet(
    batch: Trace_batch,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TraceVersionViewModel = viewModel(),
    rViewModel: TraceBatchViewModel = viewModel(),
) {
    // This state is created outside the sheet content so that both the add dialog, through
    // onShowTraceDataRequest, and each list item can open the detail view. While show is true, the
    // detail content is composed under NongTheme next to the sheet.
    val showTraceVersionDetailState = rememberCommonShowState()
    if (showTraceVersionDetailState.show) {
        NongTheme {
            showTraceVersionListSheetContent(batch, showTraceVersionDetailState, viewModel)
        }
    }
    // Whatever the list items store in content is passed to ShowTraceCodeDialog as the code.
    // Dismissing only sets show to false and leaves content as it was.
    val showTraceCodeDialogState = rememberCommonShowState()
    if (showTraceCodeDialogState.show) {
        val traceCode = showTraceCodeDialogState.content
        ShowTraceCodeDialog(traceCode, { showTraceCodeDialogState.show = false })
    }
    // With the Expanded state and both isDraggable and isHideable set to false, the sheet opens
    // fully and cannot be swiped down, so the header close button is the in-sheet way to leave it.
    BottomSheetDialog(
        onDismissRequest = onDismissRequest,
        properties = BottomSheetDialogProperties(
            enableEdgeToEdge = true,
            navigationBarProperties = NavigationBarProperties(darkIcons = true),
            behaviorProperties = BottomSheetBehaviorProperties(
                state = BottomSheetBehaviorProperties.State.Expanded,
                isDraggable = false,
                isHideable = false,
            ),
        )
    ) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        val searchFocusRequester = remember { FocusRequester() }
        // Search text lives only in this sheet's content and starts empty each time the sheet is
        // composed anew.
        var searchText by remember { mutableStateOf("") }
        // Computed once, when the sheet content first composes: an empty versions list starts in
        // EMPTY and any other list starts in CONTENT. After that it is reassigned only in onAdd.
        var pageState by remember {
            mutableStateOf(
                if (batch.info.versions.isEmpty()) {
                    obtain(PageState.EMPTY)
                } else {
                    obtain(PageState.CONTENT)
                }
            )
        }
        // Four fixed tab labels, handed unchanged to every list item.
        val tabs = listOf("农事任务", "环境数据", "宣传视频", "检测报告")
        // Until the LiveData holds a value, the batch's own list is shown. Once the view model
        // sets a list, that list replaces it.
        val versions by viewModel.versions.observeAsState(initial = batch.info.versions)
        // Because the effect is keyed on searchText, each change cancels the running effect and
        // starts a new one. The lambda lets the effect read the latest text instead of a value
        // captured at launch.
        LaunchedEffect(searchText) {
            showTraceVersionListSheetEffect(viewModel, batch, searchTextState = { searchText })
        }
        val addDialogState = rememberCommonShowState()
        if (addDialogState.show) {
            // The TraceDataViewModel is remembered while the dialog is shown,
            // so it is kept across recompositions.
            val traceDataModel = remember { TraceDataViewModel() }
            // onAdd prepends the new version, so a batch holding [a, b] becomes [new, a, b]. The
            // same list is written to viewModel.versions so the observed versions update, and
            // pageState moves to CONTENT so a sheet that opened empty now shows the list.
            // onShowData closes this dialog before it requests the detail view.
            AddVersionDialog(
                batch = batch,
                onDismiss = { addDialogState.show = false },
                onAdd = { newVersion ->
                    batch.info.versions = listOf(newVersion) + batch.info.versions
                    viewModel.versions.value = batch.info.versions
                    pageState = obtain(PageState.CONTENT)
                },
                onShowData = { version ->
                    addDialogState.show = false
                    onShowTraceDataRequest(showTraceVersionDetailState, version)
                },
                model = traceDataModel
            )
        }
        Column(
            modifier = modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(colorResource(id = R.color.grey_v2))
                .clickableNoRipple {
                    // Tapping any free area of the sheet drops focus from the search field, which
                    // makes the onFocusChanged handler hide the keyboard.
                    focusManager.clearFocus(force = true)
                }
        ) {
            ListItem(
                headlineContent = {
                    Column {
                        Text(text = "溯源版本管理", fontSize = 16.sp, maxLines = 1)
                        Text(
                            modifier = Modifier.padding(top = 5.dp),
                            text = batch.info.name ?: "--",
                            color = colorResource(id = R.color.carbon_grey_700),
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                },
                trailingContent = {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(5.dp)
                    ) {
                        // The header add button appears only when versions exist, and it goes
                        // through openVersionDialog with the current list. With no versions, the
                        // create button in the empty layout sets addDialogState.show directly
                        // instead.
                        if (versions.isNotEmpty()) {
                            OutlinedButton(
                                onClick = { openVersionDialog(addDialogState, versions) }
                            ) {
                                Icon(
                                    modifier = Modifier.size(20.dp),
                                    painter = painterResource(id = R.drawable.ic_tab_ht),
                                    tint = Color.Unspecified,
                                    contentDescription = ""
                                )
                            }
                        }
                        IconButton(
                            onClick = { onDismissRequest() }
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_close),
                                contentDescription = ""
                            )
                        }
                    }
                }
            )
            // While any text is entered, the field stays visible even if versions is empty, so the
            // text can still be cleared. With no text and no versions, the field is hidden.
            if (searchText.isNotEmpty() || versions.isNotEmpty()) {
                TextFieldCopy(
                    value = searchText,
                    onValueChange = { searchText = it },
                    modifier = Modifier
                        .background(colorResource(id = R.color.white))
                        .padding(horizontal = 10.dp)
                        .padding(bottom = 5.dp)
                        .fillMaxWidth()
                        .height(40.dp)
                        .focusRequester(searchFocusRequester)
                        .onFocusChanged {
                            // This one handler hides the keyboard for both the background tap and
                            // the keyboard action, because both end in clearFocus.
                            if (!it.isFocused) {
                                keyboardController?.hide()
                            }
                        },
                    placeholder = {
                        Text(text = "搜索")
                    },
                    trailingIcon = {
                        if (searchText.isNotEmpty()) {
                            // Clearing sets searchText to empty, which restarts the LaunchedEffect
                            // with an empty query.
                            IconButton(onClick = { searchText = "" }) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_search_close),
                                    modifier = Modifier
                                        .size(24.dp),
                                    contentDescription = "clear"
                                )
                            }
                        }
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus(true) }),
                    singleLine = true,
                    shape = CircleShape,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = colorResource(id = R.color.carbon_grey_200),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)
                )
            }
            // onRetry does nothing here. The lambda given as onContent builds the no-versions
            // layout with its create button, and the trailing lambda builds the version list.
            DefaultStateLayout(
                pageState = pageState,
                onRetry = {},
                onContent = {
                    DefaultErrorWithRetryLayout(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.white)),
                        errorContent = {
                            Text(text = "暂无版本")
                        },
                        retryContent = {
                            OutlinedButton(
                                onClick = { addDialogState.show = true },
                                Modifier
                                    .padding(50.dp)
                                    .align(Alignment.CenterHorizontally)
                            ) {
                                Text(text = "创建版本")
                            }
                        }
                    )
                }
            ) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.grey_v2))
                        .navigationBarsPadding(),
                    contentPadding = PaddingValues(bottom = 50.dp),
                    verticalArrangement = Arrangement.spacedBy(1.dp),
                ) {
                    // The list is sorted anew, using versionDescendingComparator, each time this
                    // content runs. Items index into this sorted list rather than into versions.
                    val sortedVersions = versions.sortedWith(versionDescendingComparator())
                    // The key includes the attachment counts so an item is rebuilt when any of them changes
                    val versionKey: (TraceVersion) -> Any = { version ->
                        version.createTime + "_" + version.uuid + "_" + version.taskIds?.size + "_" + version.devices?.size + "_" + version.videos?.size + "_" + version.reports?.size
                    }
                    // Keys must be unique within the LazyColumn. Each key joins createTime, uuid
                    // and the four list sizes with underscores, and a null list adds the text
                    // null: createTime "t", uuid "u", two tasks and null devices, videos and
                    // reports give "t_u_2_null_null_null". Every item receives both show-states so
                    // it can open either the detail view or the code dialog.
                    items(sortedVersions.size, key = { index -> versionKey(sortedVersions[index]) }) { index ->
                        traceVersionListItem(
                            version = sortedVersions[index],
                            tabs = tabs,
                            batch = batch,
                            sheetState = showTraceVersionDetailState,
                            codeState = showTraceCodeDialogState,
                        )
                    }
                }
            }
        }
    }
}
