package com.lornera.app.v3.wemedia.release

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.uiv2.FengViewModel
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState

/**
 * Picks a commodity of the user's own shop to link in the article; onPick gets the tapped one.
 */
@Composable
fun ArticlePickGoodsBottomSheet(
    state: CommonShowState,
    viewModel: PickGoodsViewModel = viewModel(),
    onPick: ((bean: GroupListModel.ContentBean) -> Unit)? = null,
) {
    // Returning before any remember drops the page state remembered below while the sheet is
    // hidden, so every opening starts from LOADING and fetches again.
    if (!state.show) return
    // The loading view model is kept in viewModel.viewModels under key 0, so reopening the sheet
    // reuses it. merchantID is read from FengViewModel.userBean only when that entry is first
    // created.
    val goodsViewModel = remember {
        viewModel.viewModels.getOrPut(0) { PickGoodsLoadingViewModel(merchantID = FengViewModel.userBean.merchantID) }
    }
    val goods = goodsViewModel.goodsList.observeAsState()
    // Starting at LOADING makes the effect at the bottom load the first page on the first
    // composition.
    val pageState = remember { mutableStateOf(PageState.LOADING.obtain()) }
    BottomSheetDialog(
        onDismissRequest = { state.show = false },
        properties = BottomSheetDialogProperties(
            enableEdgeToEdge = true,
            navigationBarProperties = NavigationBarProperties(darkIcons = true)
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(colorResource(id = R.color.white))
                .navigationBarsPadding()
        ) {
            Text(text = "关联商品", modifier = Modifier.padding(10.dp), fontSize = 18.sp)
            Box(modifier = Modifier.heightIn(min = 200.dp, max = 500.dp)) {
                // Retry only moves the state back to LOADING; the effect keyed on that comparison
                // does the reload.
                DefaultStateLayout(pageStateData = pageState.value, onRetry = { pageState.value = PageState.LOADING.obtain() }) {
                    // goods is null until the first result arrives, and that shows as an empty
                    // list.
                    val items = goods.value.orEmpty()
                    LazyColumn {
                        items(items.size) { index ->
                            GoodsListItem(items, index, onPick)
                        }
                    }
                }
            }
        }
    }
    // Loads the first page whenever the sheet opens or a retry resets the state to loading.
    LaunchedEffect(pageState.value.status == PageState.LOADING) {
        // The key also changes when loading ends, which relaunches the effect; this check keeps
        // that run from loading again.
        if (pageState.value.status == PageState.LOADING) refreshGoodsData(goodsViewModel, pageState)
    }
}

// One commodity: picture, name and lowest price.
@Composable
internal fun GoodsItem(bean: GroupListModel.ContentBean, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .background(colorResource(id = R.color.white))
            .padding(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        AsyncImage(
            bean.goodsImg,
            modifier = Modifier
                .padding(end = 10.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(colorResource(id = R.color.grey_v2), RoundedCornerShape(5.dp))
                .size(56.dp)
        )
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            // A null name shows as empty text; long names stop at two lines with an ellipsis.
            Text(text = bean.goodsName ?: "", overflow = TextOverflow.Ellipsis, maxLines = 2)
            // Always two decimals, e.g. minPrice 12.5 gives "¥12.50起".
            Text(text = "¥" + String.format("%.2f", bean.minPrice) + "起", color = colorResource(id = R.color.red))
        }
    }
}
