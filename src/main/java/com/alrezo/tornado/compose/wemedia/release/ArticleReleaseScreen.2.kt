/*
 * Private helpers for a Compose screen that edits and releases an article built from a list of
 * address items. The check and send-button helpers read the address list and either launch a
 * snackbar in the given CoroutineScope and stop, or set commonShowState.show to true. The send
 * button appears only while no address is selected and the full text input is hidden. The content
 * composable draws the list bottom-anchored, and a tap on the list or on the space below it hides
 * the keyboard and clears focus.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.ScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableLazyListState

/**
 * showSnackbar suspends until the message is dismissed or times out, so every caller launches this
 * in a scope instead of awaiting it inline.
 */
private suspend fun articleReleaseScreenWarningBlock(snackbarState: ScaffoldState) {
    snackbarState.snackbarHostState.showSnackbar("最多只能添加2个视频")
}

/**
 * The focus index and selection are written to the view model before show is set to true, and a
 * blocked call changes neither of them.
 */
private fun articleReleaseScreenAddressCheck(
    viewModel: ArticleReleaseViewModel,
    scope: CoroutineScope,
    commonShowState: CommonShowState,
    snackbarState: ScaffoldState
) {
    // Count the items of type 5; two or more block the dialog
    var count = 0
    // A null list counts as empty and so never blocks. Example: types [5, 2, 5] give count 2,
    // which shows the warning and returns.
    viewModel.addressList.value.orEmpty().forEach {
        if (it.type == 5) {
            count += 1
        }
    }
    if (count >= 2) {
        scope.launch {
            articleReleaseScreenWarningBlock(snackbarState)
        }
        // Returning here also skips the focus capture below, so indexOfFocus keeps whatever value
        // it had before.
        return
    }
    // indexOfFirst gives -1 when no focused type-2 item exists, and the elvis gives -1 when the
    // list is null.
    viewModel.indexOfFocus = viewModel.addressList.value?.indexOfFirst { it.localHasFocus && it.type == 2 } ?: -1
    // This uses the same predicate as the index above, so the selection belongs to the same item,
    // or is null when that index is -1.
    viewModel.setSelectionOfFocus(viewModel.addressList.value?.firstOrNull { it.localHasFocus && it.type == 2 }?.localTextFieldValue?.selection)
    commonShowState.show = true
}

private suspend fun articleReleaseScreenEmptyBlock(snackbarState: ScaffoldState) {
    snackbarState.snackbarHostState.showSnackbar("请输入标题")
}

private suspend fun articleReleaseScreenNoMediaBlock(snackbarState: ScaffoldState) {
    snackbarState.snackbarHostState.showSnackbar("请添加内容")
}

private fun articleReleaseScreenHideKeyboard(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    showFullTextInputS: State<Boolean>
) {
    // When the full text input is not shown, this does nothing. clearFocus(true) forces focus off
    // even if a field would otherwise keep it.
    if (showFullTextInputS.value) {
        keyboardController?.hide()
        focusManager.clearFocus(true)
    }
}

@Composable
private fun articleReleaseScreenFab(
    selectedAddressS: State<EinsteinContentListModel.ContentBean.XcAddressModelsBean?>,
    scope: CoroutineScope,
    snackbarState: ScaffoldState,
    commonShowState: CommonShowState,
    addressListS: State<List<EinsteinContentListModel.ContentBean.XcAddressModelsBean>?>,
    showFullTextInputS: State<Boolean>
) {
    // While an address is selected or the full text input is open, the button is not composed at
    // all.
    if (selectedAddressS.value == null && !showFullTextInputS.value) {
        FloatingActionButton(
            onClick = {
                val firstTextString = addressListS.value?.first()?.text
                if (firstTextString.isNullOrEmpty()) {
                    // The first item's text acts as the title. A null list or empty text stops the
                    // send here, before the content check runs.
                    scope.launch {
                        articleReleaseScreenEmptyBlock(snackbarState)
                    }
                    return@FloatingActionButton
                }
                // No non-empty text item and no item of type 0 or 1
                if (addressListS.value.orEmpty().find { it.type == 2 && !it.text.isNullOrEmpty() } == null && addressListS.value?.none { it.type == 0 || it.type == 1 } == true) {
                    // Example: a list with only a type-5 item whose text is "T" passes the title
                    // check. It has no type-2 item with text and no item of type 0 or 1, so it
                    // reaches this message.
                    scope.launch {
                        articleReleaseScreenNoMediaBlock(snackbarState)
                    }
                    return@FloatingActionButton
                }
                snackbarState.snackbarHostState.currentSnackbarData?.dismiss()
                commonShowState.show = true
            },
            backgroundColor = colorResource(id = R.color.orange)
        ) {
            Icon(Icons.Filled.Send, contentDescription = null, Modifier.size(18.dp))
        }
    }
}

@Composable
private fun articleReleaseScreenContent(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    listState: LazyListState,
    addressListS: State<List<EinsteinContentListModel.ContentBean.XcAddressModelsBean>?>,
    reorderLazyListState: ReorderableLazyListState,
    itemStateS: State<*>,
    selectedAddressS: State<EinsteinContentListModel.ContentBean.XcAddressModelsBean?>,
    padding: PaddingValues,
    content: @Composable LazyItemScope.(index: Int, item: EinsteinContentListModel.ContentBean.XcAddressModelsBean, reorderState: ReorderableLazyListState, itemStateS: State<*>) -> Unit
) {
    padding.calculateTopPadding()
    Column {
        // With reverseLayout, index 0 sits at the bottom. Reversing the list first keeps the list
        // order from top to bottom while the content stays anchored to the bottom edge.
        LazyColumn(
            modifier = Modifier
                .clickableNoRipple {
                    keyboardController?.hide()
                    focusManager.clearFocus(true)
                }
                .background(
                    if (selectedAddressS.value != null) {
                        // The list and the Spacer use the same dimmed colour while an address is
                        // selected, so the whole area behind the selection is covered.
                        colorResource(
                            id = R.color.transparency_90
                        )
                    } else {
                        colorResource(
                            id = R.color.transparent
                        )
                    }
                ).imePadding()
                .navigationBarsPadding(),
            state = listState,
            reverseLayout = true,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The index passed to content counts in the reversed list. For three items, the item
            // at position 0 in the view model's list receives index 2. Keys come from localUUID,
            // so each item needs a distinct one.
            addressListS.value?.reversed().orEmpty().let { list ->
                itemsIndexed(list, key = { _, item -> item.localUUID }) { index, item ->
                    content(index, item, reorderLazyListState, itemStateS)
                }
            }
        }
        // Inside the Column, the weight makes this Spacer fill whatever height the list leaves
        // below it. Taps on that space also dismiss the keyboard.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .background(
                if (selectedAddressS.value != null) {
                    colorResource(
                        id = R.color.transparency_90
                    )
                } else {
                    colorResource(
                        id = R.color.transparent
                    )
                }
            ).clickableNoRipple {
                keyboardController?.hide()
                focusManager.clearFocus(true)
            })
    }
}
