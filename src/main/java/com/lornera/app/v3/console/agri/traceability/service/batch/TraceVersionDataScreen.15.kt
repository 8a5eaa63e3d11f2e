/*
 * Wraps a list of company videos in a swipe-refresh container, with a hint header above the list
 * and one row per video. Pull-to-refresh and load-more each launch a coroutine in the given scope
 * that calls videosScreenRefresh or videosScreenLoadMore; both receive the same list, selection
 * and trace-version state holders that this screen reads. Two sources decide what is drawn: the
 * nullable videoList decides the header's background and hint banner, and listState supplies the
 * rows. The selectedItem state decides which row's title is drawn in the selected colour.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Refresh wrapper of the videos screen: the hint header and the list of videos.
@Composable
private fun VideosRefreshScreen(
    state: UltraSwipeRefreshState,
    scope: CoroutineScope,
    model: TraceDataViewModel,
    videoList: State<List<Company_video>?>,
    traceVersionList: State<List<TraceVersion>?>,
    listState: State<List<Company_video>>,
    traceVersion: State<TraceVersion?>,
    selectedItem: MutableState<Company_video?>,
    isSelectionMode: MutableState<Boolean>,
    lazyListState: LazyListState,
    context: Context
){
    // The refresh and load-more lambdas are remembered against scope, state, model and the list
    // state holders, so recomposition reuses the same lambda instance until one of those changes.
    // Pull-to-refresh is enabled only while the current trace version's uuid is null or empty.
    // Load-more is switched off here, so onLoadMore is wired up but not offered. The finish delay
    // keeps the indicator visible for 1000 ms after a refresh ends.
    UltraSwipeRefresh(
        state = state,

        //触发刷新
        onRefresh = remember(scope, state, model, videoList, traceVersionList, listState){{ scope.launch{ videosScreenRefresh(state = state, model = model,
            traceVersionList = traceVersionList, traceVersionState = listState, videoList = videoList,
            isSelectionMode = isSelectionMode, selectedItem = selectedItem,) } }},

        //上拉刷新
        onLoadMore = remember(scope, state, model, videoList, traceVersionList, listState){{ scope.launch{ videosScreenLoadMore(state = state , model =  model,
            traceVersionList = traceVersionList, traceVersionState = listState, videoList = videoList,
            isSelectionMode = isSelectionMode, selectedItem = selectedItem, ) }
        } },

        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white)),
        refreshEnabled = traceVersion.value?.uuid.isNullOrEmpty(),
        loadMoreEnabled = false,
        finishDelayMillis = 1000L,

        headerIndicator = { refreshState ->
            Column(
                modifier = if(videoList.value.isNullOrEmpty()) Modifier.background(colorResource(R.color.white))
                else Modifier.background(colorResource(R.color.carbon_orange_100)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // While selection mode is on, the classic pull indicator is left out and only the
                // hint banner can appear. The column behind the header is white when videoList is
                // null or empty and orange otherwise.
                if (!isSelectionMode.value){
                    ClassicRefreshHeader(state = refreshState)
                }
                // The banner needs at least one entry in videoList; a null list counts as empty,
                // so an empty screen shows no hint.
                if (!videoList.value.isNullOrEmpty()){
                    Box(modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 5.dp), contentAlignment = Alignment.Center){
                        Text(
                            text = buildAnnotatedString {
                                // The hint tells the user that added videos will be shown during
                                // traceability.
                                append("添加视频后，将在溯源时展示。")
                            },
                            color = colorResource(R.color.carbon_orange_600),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,  // 设置文本居中
                        )

                    }
                }

            }
        },
        footerIndicator = { ClassicRefreshFooter(it) }
    ) {
        // The grey list background shows through the 1 dp spacing between rows as thin dividers.
        // The 50 dp bottom padding lets the last row scroll clear of the bottom edge.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.grey_v2)),
            state = lazyListState,
            contentPadding = PaddingValues(bottom = 50.dp),
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            // Each row is keyed by its id as a string, so two videos with the same id would give
            // duplicate keys, which LazyColumn does not accept. A null id becomes the key "null".
            itemsIndexed(items = listState.value, key = { index,data->data.id.toString() }) {
                    index, item ->
                val resId = 0
                // The cover composable gets no resource id, uri or byte array from here, so only
                // the item and its label carry data for the cover.
                val uri = null
                val bytesArray = null

                // Row widths come from the screen width, not from the parent's width. For example,
                // on a 360 dp screen the cover is 360/10*2 = 72 dp and the text column is 252 dp.
                // With the 10 dp start padding, that adds up to 334 dp, which leaves 26 dp split
                // evenly by the centring box.
                val listWidth = LocalConfiguration.current.screenWidthDp.dp

                //是否选中
                val isSelected = selectedItem.value == item

                //标题
                val title = item?.title?:""

                Box( modifier = Modifier.width(listWidth), contentAlignment = Alignment.Center){
                    Row(modifier = Modifier.background(color = Color.Transparent),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.aligned(Alignment.CenterHorizontally)
                    ) {
                        //视频封面
                        VideoCoverScreen2(
                            modifier = Modifier
                                .width(listWidth / 10 * 2)
                                .aspectRatio(ratio = 1f),
                            context = context, onLoaded = {}, item = item,

                            resId = resId, uri = uri, bytesArray = bytesArray, label = item?.title?:"",
                        )
                        //文本项
                        Column(
                            modifier = Modifier
                                .padding(start = 10.dp)
                                .width(listWidth / 10 * 7),
                            verticalArrangement = Arrangement.SpaceAround,
                            horizontalAlignment = Alignment.Start
                        ) {

                            //标题
                            Box(contentAlignment = Alignment.Center) {
                                Row(modifier = Modifier,
                                    horizontalArrangement = Arrangement.SpaceEvenly,
                                    verticalAlignment = Alignment.CenterVertically) {

                                    // The title is the Row's only weighted child, so it takes all
                                    // the width the Row has. It turns white only when selectedItem
                                    // equals this item; a null selection leaves every title in the
                                    // unselected colour.
                                    Text(
                                        text = title,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .weight(weight = 5f)
                                            .padding(start = 0.dp),
                                        fontSize = 12.sp,
                                        color = if (isSelected) colorResource(R.color.white)
                                        else colorResource(R.color.shanghaihuang),
                                        textAlign = TextAlign.Start
                                    )

                                }

                            }


                        }

                    }
                }

            }

        }
    }

}
