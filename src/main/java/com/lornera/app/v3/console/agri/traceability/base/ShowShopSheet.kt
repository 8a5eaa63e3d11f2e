/*
 * Opens the shop-search bottom sheet. ShowShopSheet remembers all search state (page number,
 * hasMore flag, merchant list, keyword, page state and swipe state), reruns loadData from page 1
 * whenever the keyword changes, and hands every holder to ShowShopSheetContent inside an expanded,
 * non-draggable dialog. pickCoverMedia either previews an existing cover or starts a one-image
 * gallery pick with a square crop, then publishes the result to the view model and starts its
 * upload. A dashed rounded-border drawer and two pairs of flag accessors complete the set.
 */
package com.lornera.app.v3.console.agri.traceability.base

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.viewmodel.compose.viewModel
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.toFile
import com.lornera.app.v3.helper.uploadFile
import com.lornera.myktx.getActivity
import com.alrezo.tornado.model.bean.SearchDataBean
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.ImageFileCropEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import com.zj.statelayout.PageState

/**
 * viewModel() resolves the instance from the current ViewModelStoreOwner, so the sheet shares it
 * with other composables under the same owner unless one is passed in.
 */
@Composable
internal fun ShowShopSheet(onDismissRequest: () -> Unit, modifier: Modifier = Modifier, viewModel: TraceBaseEditViewModel = viewModel<TraceBaseEditViewModel>()) {
    // Every retry, refresh and load-more launch below runs in this scope, so those loads are
    // cancelled when ShowShopSheet leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The collected onlineMerchant value travels down unchanged and reaches each list row as
    // listState.
    val list = viewModel.onlineMerchant.collectAsState()
    // Starts at 0 and is set to 1 by the keyword effect before the first load;
    // ShowShopSheetContent receives it as pageIndex.
    var pn = remember { mutableIntStateOf(0) }
    // Starts true and is rewritten by loadData after each successful page. It reaches the list as
    // loading, where it picks the footer.
    var hasMore = remember { mutableStateOf(true) }
    // Null until the first successful load, and again after the keyword is cleared; the list draws
    // null as no rows.
    var merchants = remember { mutableStateOf<List<SearchDataBean.MerchantData>?>(null) }

    // Empty at start, so the effect's first run shows the search hint. The search field writes
    // this holder directly.
    var keyword = remember { mutableStateOf("") }

    // ------- 添加键盘控制器 -------
    val keyboardController = LocalSoftwareKeyboardController.current
    // The search field's keyboard action calls clearFocus on this manager, and the focus loss then
    // hides the keyboard.
    val focusManager = LocalFocusManager.current
    val shopSearchFocus = remember { FocusRequester() }

    // This initial value matches what the keyword effect sets for an empty keyword, so the sheet
    // opens on the search hint instead of a spinner.
    val pageState = remember { mutableStateOf(obtain(PageState.ERROR, StateData.defaultErrorData("请搜索店铺"))) }
    // This holder is shared with loadData, which clears isRefreshing and isLoading after every
    // request.
    val refreshState = rememberUltraSwipeRefreshState()

    // Reload from the first page whenever the keyword changes; an empty keyword resets to the hint
    LaunchedEffect(keyword.value) {
        // Typing "a" and then "ab" restarts the effect; the search for "a" is cancelled if it is
        // still running, so only the search for "ab" writes its result.
        if (keyword.value.length > 0) {
            // Paging restarts at 1 for a new keyword; 0 is the value before any search has run.
            pn.value = 1
            // loadData gets the holders themselves, so it reads the page number 1 written just
            // above together with the current keyword.
            loadData(viewModel, refreshState, keyword, pn, pageState, merchants, hasMore)
        } else {
            // An empty keyword reuses the error state purely to show the search hint, and clearing
            // the merchants drops results from the previous term.
            pageState.value = obtain(PageState.ERROR, StateData.defaultErrorData("请搜索店铺"))
            // The hasMore flag and the page number keep their old values here; the next non-empty
            // keyword sets the page number back to 1.
            merchants.value = null
        }
    }

    // The context is used only for the screen size lookups that follow.
    val context = LocalContext.current
    val width = ScreenUtils.getWidth(context)
    val height = ScreenUtils.getHeight(context)
    Math.min(width, height)

    // The sheet opens fully expanded and cannot be dragged or swiped away, so it closes only
    // through onDismissRequest.
    BottomSheetDialog(onDismissRequest = onDismissRequest, properties = BottomSheetDialogProperties(enableEdgeToEdge = true, navigationBarProperties = NavigationBarProperties(darkIcons = true), behaviorProperties = BottomSheetBehaviorProperties(state = BottomSheetBehaviorProperties.State.Expanded, isDraggable = false, isHideable = false))) {
        // The holders are passed by position. Inside ShowShopSheetContent, keyword becomes
        // searchText, pn becomes pageIndex, merchants becomes draftShops, hasMore becomes
        // filteredShops and list becomes shopSheets, while onDismissRequest also serves as the
        // close button handler.
        ShowShopSheetContent(focusManager, shopSearchFocus, keyboardController, coroutineScope, viewModel, refreshState, onDismissRequest, keyword, pageState, pn, merchants, hasMore, list)
    }
}

/**
 * Reads coverPath once, when called, so the branch taken follows the value at the moment of the
 * tap. Both branches open the picker from the activity returned by context.getActivity().
 */
internal fun pickCoverMedia(
    context: Context,
    coverPath: State<String?>,
    viewModel: TraceBaseEditViewModel
) {
    // An existing cover is previewed; otherwise a new one is picked and cropped square
    if (coverPath.value != null) {
        // Preview shows the single cover path at index 0 without the delete option.
        PictureSelector.create(context.getActivity()).openPreview()
            .setSelectorUIStyle(SelectorHelper.uiStyle)
            .setImageEngine(CoilEngine)
            .startActivityPreview(0, false, SelectorHelper.convert2LocalMedias(coverPath.value!!))
        // Returning here keeps a tap on an existing cover from also opening the gallery.
        return
    }
    // Single selection mode with a maximum of one image, so a result holds at most one item.
    val selectionModel = PictureSelector.create(context.getActivity())
        .openGallery(SelectMimeType.ofImage())
        .setSelectionMode(1)
        .setMaxSelectNum(1)
        .setSelectorUIStyle(SelectorHelper.uiStyle)
        .setImageEngine(CoilEngine)
    // The aspect ratio is set on these options before the crop engine is built from them on the
    // following line, so the two steps must stay in this order.
    val avatarOptions = ImageFileCropEngine.avatarOptions
    // A 1:1 ratio crops the cover square before it is returned.
    avatarOptions.withAspectRatio(1f, 1f)
    // forResult reports the choice through the callback object below, so this function returns
    // before any image has been picked.
    selectionModel.setCropEngine(ImageFileCropEngine(avatarOptions))
        .setPermissionDescriptionListener(SelectorHelper.onPermissionDescriptionListener(6))
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            // Runs once the picker closes with a confirmed selection.
            override fun onResult(medias: ArrayList<LocalMedia>) {
                // Only one image can be selected, so the first entry is the whole selection.
                val media = medias.first()
                // toFile turns the picked LocalMedia into a file, and the wrapper carries that
                // file together with the uploadViewModel used below.
                val wrapper = LocalMediaWrapper(media.toFile())
                // The wrapper is published before the upload starts, so the screen can show the
                // picked file and follow its upload progress.
                viewModel.coverMedia.value = wrapper
                // The upload reports to the wrapper's own uploadViewModel, which can be reached
                // through coverMedia, rather than to TraceBaseEditViewModel.
                wrapper.file.uploadFile(wrapper.uploadViewModel)
            }

            // Cancelling keeps the current cover unchanged.
            override fun onCancel() {}
        })
}

/**
 * The stroke is centred on the edge of the rectangle, so half of strokeWidthPx falls outside the
 * draw area unless the caller insets it.
 */
private fun drawCoverDashedBorder(
    strokeColor: Color,
    cornerRadiusPx: Float,
    strokeWidthPx: Float,
    drawScope: DrawScope
) {
    // Drawn as a stroke over the full draw area, with 10px dashes and 10px gaps starting at phase
    // 0.
    drawScope.drawRoundRect(
        color = strokeColor,
        cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
        style = Stroke(width = strokeWidthPx, pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f))
    )
}

/**
 * Reads the flag through the state, so a composable that calls it recomposes when the flag
 * changes.
 */
private fun coverItemFlagValue(state: MutableState<Boolean>): Boolean = state.value

/**
 * The writer paired with coverItemFlagValue for the same holder.
 */
private fun setCoverItemFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Same read as coverItemFlagValue, applied to a separate flag state.
 */
private fun coverItemFlagValueAlt(state: MutableState<Boolean>): Boolean = state.value

/**
 * The writer paired with coverItemFlagValueAlt for its separate holder.
 */
private fun setCoverItemFlagAlt(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
