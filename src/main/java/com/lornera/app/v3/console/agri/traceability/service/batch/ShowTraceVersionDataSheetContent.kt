/*
 * Builds the bottom sheet for maintaining one trace batch's version data: a header with the batch
 * name and trailing actions, a tab row, and a pager with one page per tab. It reads the version,
 * four data lists and four change flags from TraceDataViewModel as Compose state. The change flags
 * drive the back handler: while any flag is true, back opens an unsaved-data dialog, and its
 * confirm clears all the flags and then calls onExit. Tab clicks move the pager through
 * selectPage, and both the tab selection and the indicator follow the pager's current page.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import com.lornera.app.v3.helper.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.ScrollableTabRow
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.pagerTabIndicatorOffset
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R

// 溯源版本数据维护面板：未保存提示、tab 与分页内容
@Composable
fun showTraceVersionDataSheetContent(
    model: TraceDataViewModel,
    modifier: Modifier,
    onExit: () -> Unit,
    trace_batch: Trace_batch,
    state: CommonShowState
){
    // This scope belongs to the composition and runs the page switch when a tab is clicked.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current
    // 要展示的tab
    val pagerTabs = listOf("农事任务","环境数据", "宣传视频","检测报告")
    // The page count comes from pagerTabs. Page index n shows pagerTabs[n], so adding or
    // reordering tabs also changes which page each index opens.
    val pagerState: PagerState = rememberPagerState(initialPage =  0, initialPageOffsetFraction = 0f) { pagerTabs.size }


    // 版本信息
    val version = model.version.collectAsState()
    // 农事任务
    val taskIds = model.taskIds.collectAsState()
    // 环境数据
    val devices = model.devices.collectAsState()
    // 宣传视频
    val videos = model.videos.collectAsState()
    // 检测报告
    val reports = model.reports.collectAsState()

    // 农事任务task变化
    val isTaskIdsChanged = model.isTaskIdsChanged.collectAsState(initial = false)
    // 环境数据是否变化
    val isDevicesChanged = model.isDevicesChanged.collectAsState(initial = false)
    // 宣传视频变化
    val isVideosChanged = model.isVideosChanged.collectAsState(initial = false)
    // 检测报告变化
    val isReportsChanged = model.isReportsChanged.collectAsState(initial = false)
    // The dialog starts hidden. It opens from the back handler, and the same state is passed to
    // the trailing content so it can open it too.
    val gotoPhoneDialogTwo = rememberCommonShowState("数据未保存", "退出当前页面将丢失未保存的数据", false)
    // Confirming clears every change flag before calling onExit, so the back handler turns off and
    // the next visit to this sheet starts with no unsaved state.
    SimpleDialog(state = gotoPhoneDialogTwo, confirmButton = {
        TextButton(onClick = {
            gotoPhoneDialogTwo.show = false
            // 退出的时候清空临时缓存
            model.isTaskIdsChanged.value = false
            model.isDevicesChanged.value = false
            model.isVideosChanged.value = false
            model.isReportsChanged.value = false

            onExit()
        }) {
            Text("确定")
        }
    })

    //返回键处理
    val canExit = hasTaskIdsChanges(isTaskIdsChanged) || hasDevicesChanges(isDevicesChanged) || hasVideosChanges(isVideosChanged) || hasReportsChanges(isReportsChanged)
    // Back is intercepted only while at least one tab reports unsaved changes; with none, the
    // press passes on to the next handler and the sheet closes with no prompt.
    BackHandler(enabled = canExit) {
        // Setting show opens the dialog. This handler consumes the press itself, so the sheet
        // stays open until the dialog's confirm calls onExit.
        gotoPhoneDialogTwo.show = true
    }
    // Only the top corners are rounded; the bottom corners stay square, as for a sheet that sits
    // on the bottom edge.
    Column (
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp))
            .background(colorResource(id = R.color.grey_v2)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment =  Alignment.Start
    ) {
        // The trailing content gets the version, all four change flags, the dialog state and
        // onExit, the same values the back handler and dialog use here.
        ListItem(
            headlineContent = {
                Column {
                    // maxLines = 1 on both lines keeps the header two lines high, however long the
                    // title or batch name is.
                    Text(text ="溯源版本数据维护",fontSize = 16.sp, maxLines = 1)
                    // A null batch name shows as "--".
                    Text(text = trace_batch.info.name ?: "--" ,modifier = Modifier.padding(top = 5.dp), color = colorResource(id = R.color.carbon_grey_700), maxLines = 1, style = MaterialTheme.typography.bodyMedium)
                }
            },
            trailingContent = {
                traceVersionDataTrailing(trace_batch,model, state, version,isTaskIdsChanged,isDevicesChanged,isVideosChanged,isReportsChanged,gotoPhoneDialogTwo,onExit)
            }
        )
        // The selected tab follows the pager's current page rather than separate state, so the tab
        // highlight and the page cannot disagree.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            indicator = { tabPositions: List<TabPosition> ->
                TabRowDefaults.PrimaryIndicator(
                    Modifier.pagerTabIndicatorOffset(pagerState,tabPositions),
                    width = 56.dp,
                    height = 4.dp,
                    shape = RoundedCornerShape(topStartPercent = 100, topEndPercent = 100)
                )
            },
            divider = {},
            edgePadding = 10.dp,
            tabs = {
                pagerTabs.forEachIndexed { index, item ->
                    val selected = index == pagerState.currentPage
                    // Clipping each tab to CircleShape also clips its press indication to that
                    // outline.
                    Tab(
                        modifier = Modifier.clip(shape = CircleShape),
                        selected = selected,
                        onClick = { selectPage(scope, pagerState, index) },
                    ) {
                        // versionTab gets the tab's index and title, the pager state and all four
                        // data lists, plus this tab's content scope, to draw the label.
                        versionTab(index,pagerState,item,taskIds,devices,videos,reports,this)
                    }
                }
            }
        )
        // Swiping is off, so pages change only through tab clicks. Only the current page is
        // composed, and neighbouring pages are not kept alive.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.white)),
            pageSpacing = 1.dp,
            beyondViewportPageCount = 0,
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false
        ) {page ->
            versionPage(trace_batch,model,pagerTabs,this,page)
        }
    }
}
