package com.lornera.app.v3.wemedia.release

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.runtime.MutableIntState
import androidx.fragment.app.FragmentActivity
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment
import com.lornera.myktx.activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.EinsteinReleaseResultModel
import com.alrezo.tornado.utils.ToastUtil
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.myktx.getActivity
import kotlinx.coroutines.launch

/**
 * Last step before an article goes out: the category is picked from the server's list, then the
 * article is released. A successful release closes the release screen; a failure shows its
 * message.
 */
@Composable
fun ArticleReleaseConfirmBottomSheet(state: CommonShowState, viewModel: ArticleReleaseViewModel = viewModel()) {
    // The same early return applies here: state remembered below is dropped while the sheet is
    // hidden, so the release state is 0 again on each opening.
    if (!state.show) return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val categories = viewModel.categories.observeAsState()
    val currentCategory = viewModel.currentCategory.observeAsState()
    // The grid cells hide this state when a category is picked; the sheet itself stays open.
    val categoryState = rememberCommonShowState()
    // Its title carries the message that is toasted when a release ends in state -1.
    val cancelAlert = rememberCommonShowState()
    // Release states as used here: 0 idle, 3 submitting, 1 released, 2 topping order paid, -1
    // failed.
    val releaseState = remember { mutableIntStateOf(0) }
    val releaseResult = remember { mutableStateOf<EinsteinReleaseResultModel.ContentBean?>(null) }
    // The topping picked here goes out with the release (topLists). Once the release succeeds, the
    // order that its reply carries is offered to pay; for an article that already exists and no such
    // order, the topping is paid through passpay.
    val toppings = viewModel.toppings.observeAsState()
    // This is a local copy seeded from the view model; the effect keyed on it writes every change
    // back.
    val currentTopping = remember { mutableStateOf(viewModel.currentTopping.value) }
    val toppingPageState = remember { mutableStateOf(PageState.LOADING.obtain()) }
    val payState = rememberCommonShowState()
    // onDismissRequest does nothing, so only the button closes this dialog. The button also closes
    // the sheet and finishes the activity.
    if (payState.show) {
        AlertDialog(
            onDismissRequest = {},
            title = { Text(text = "支付成功") },
            text = { Text(text = "恭喜你！置顶广告即时生效。") },
            confirmButton = {
                TextButton(onClick = {
                    payState.show = false
                    state.show = false
                    context.getActivity()?.finish()
                }) { Text(text = "完成", color = colorResource(R.color.black_v1)) }
            },
        )
    }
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
                .background(colorResource(R.color.white), RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .navigationBarsPadding()
                .padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text(text = "选择分类", fontSize = 16.sp, fontWeight = FontWeight.Bold)
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier.heightIn(max = 300.dp),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                items(categories.value.orEmpty()) { category ->
                    CategoryGridItem(category, categoryState, viewModel, currentCategory)
                }
            }
            // The topping section is left out while the list is null or empty.
            if (!toppings.value.isNullOrEmpty()) {
                Text(text = "置顶", fontSize = 16.sp, fontWeight = FontWeight.Bold)
                val toppingItems = toppings.value.orEmpty()
                LazyRow(horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                    // called as its class's composable: handed on as a lambda, its generic invoke is missing (AbstractMethodError)
                    val toppingItem = ConfirmToppingItemContent(toppingItems, currentTopping)
                    items(toppingItems.size) { toppingItem.invoke(this, it) }
                }
            }
            Button(
                onClick = {
                    if (viewModel.currentCategory.value == null) {
                        // Without a category nothing is submitted, and the release state stays as
                        // it was.
                        ToastUtil.showToast("请选择分类")
                    } else if (releaseState.intValue != 3) {
                        // Setting 3 before launching makes further taps do nothing until
                        // submitArticle moves the state on. The button label reads the same value.
                        releaseState.intValue = 3
                        scope.launch { submitArticle(viewModel, cancelAlert, releaseState, releaseResult) }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                shape = CircleShape
            ) {
                Text(text = if (releaseState.intValue == 3) "发布中..." else "立即发布")
            }
        }
    }
    // Categories are fetched only when the view model holds none, so reopening reuses them. A
    // failure only toasts its message and is not retried here.
    LaunchedEffect(Unit) {
        if (viewModel.categories.value.isNullOrEmpty()) {
            viewModel.xcGetCategory().onSuccess { viewModel.categories.value = it }
                .onFailure { ToastUtil.showToast(it.message) }
        }
    }
    LaunchedEffect(Unit) {
        // Toppings likewise load only while the view model has none.
        if (viewModel.toppings.value.isNullOrEmpty()) viewModel.refreshToppings(toppingPageState)
    }
    LaunchedEffect(currentTopping.value) {
        viewModel.currentTopping.value = currentTopping.value
    }
    // The effect is keyed on the state value, so each transition runs once; setting the same value
    // again does not rerun it.
    LaunchedEffect(releaseState.intValue) {
        when (releaseState.intValue) {
            1 -> {
                ToastUtil.showToast("发布成功")
                val article = viewModel.article.value
                // True means the pay dialog is showing. The sheet stays open until
                // ReleasePayCallbacks moves the state to 2.
                if (payReleaseOrder(releaseResult.value, releaseState, context)) Unit
                else if (article != null && currentTopping.value != null) {
                    // The reply holds no order, but a topping was picked for an existing article,
                    // so that topping is paid separately.
                    confirmToppingPayment(article, viewModel, currentTopping, context, payState)
                } else {
                    // There is nothing to pay, so the sheet and the release screen close.
                    state.show = false
                    context.getActivity()?.finish()
                }
            }
            // the release's topping order was paid (ReleasePayCallbacks)
            2 -> payState.show = true
            -1 -> ToastUtil.showToast(cancelAlert.title)
        }
    }
}

/**
 * The release's reply carries the order of the topping sent with it (a new article has no key to pay
 * through passpay): the pay dialog offers it, and once paid the release state becomes 2. False when the
 * reply holds no order.
 */
internal fun payReleaseOrder(
    result: EinsteinReleaseResultModel.ContentBean?,
    releaseState: MutableIntState,
    context: Context
): Boolean {
    // A null reply, a null order number and an empty one all return false and show nothing.
    val orderNo = result?.orderNo?.takeIf { it.isNotEmpty() } ?: return false
    // Precondition: the context's activity must be a FragmentActivity, because the unchecked cast
    // below throws otherwise.
    PayDialogFragment.newInstance(12, result.payMoney, "", orderNo, false)
        .apply { setCallbacks(ReleasePayCallbacks(releaseState)) }
        .show((context.activity as FragmentActivity).supportFragmentManager, "PayDialogFragment")
    return true
}
