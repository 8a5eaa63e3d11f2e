/*
 * Renders one goods card for the article-release editor, with a tap-to-focus card, an anchored
 * dropdown menu and dimming overlays. The per-card expanded flag and the view-model's popupOpen
 * LiveData are passed to the helpers selectedAddress, onEditFocusChanged, isPopupOpen,
 * dismissPopup and editGoodsItemMenuContent, which decide when the menu shows. Gaining focus is
 * the route in: a tap requests focus, and the focus callback receives the view model, the bean and
 * expanded.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil

// Editable goods item card: a bordered, focusable box with its picture, title, price, chip,
// a details row and a dropdown menu.
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun EditGoodsItem(
    bean: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    modifier: Modifier = Modifier,
    viewModel: ArticleReleaseViewModel = viewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Shared across every card through the view model, so each card can compare the selected
    // entry's localUUID with its own bean.
    val popupOpen = viewModel.popupOpen.observeAsState()
    val focusManager = LocalFocusManager.current
    // Remembered so the requester attached to the card keeps the same instance across
    // recompositions; a new one each time would detach the tap handler's requestFocus from the
    // focus target.
    val focusRequester = remember { FocusRequester() }
    // Per-card menu flag, separate from the shared popupOpen, so only this card's DropdownMenu
    // opens.
    val expanded = remember { mutableStateOf(false) }

    Box(modifier) {
        // Dim the card while a popup is open
        if (selectedAddress(popupOpen) != null) {
            // Drawn before the card Box, so the card covers it and the dim tint shows only in the
            // 10dp padding ring around the card.
            Spacer(
                Modifier
                    .matchParentSize()
                    .background(colorResource(R.color.transparency_90))
            )
        }
        // focusRequester and onFocusChanged are placed before focusable() so they bind to that
        // focus target; reordering them would stop taps from reaching the focus callback.
        Box(
            Modifier
                .padding(horizontal = 10.dp, vertical = 10.dp)
                .clip(RoundedCornerShape(10.dp))
                .fillMaxWidth()
                .background(colorResource(R.color.grey).copy(alpha = 0.5f))
                .border(1.dp, colorResource(R.color.grey_v2), RoundedCornerShape(10.dp))
                .height(90.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { onEditFocusChanged(viewModel, bean, expanded, it) }
                .focusable()
                .clickableNoRipple { focusRequester.requestFocus() }
        ) {
            // Full-size cropped copy of the picture at 0.3 alpha, washed further by the white
            // 0.8-alpha layer below to form a faint backdrop.
            AsyncImage(
                bean.productPictureURL,
                Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                alpha = 0.3f
            )
            // Declared after the backdrop image, so it is drawn over it.
            Box(
                Modifier
                    .alpha(0.8f)
                    .background(Color.White)
                    .fillMaxSize()
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // aspectRatio(1f) keeps the thumbnail square inside the 90dp-tall card.
                AsyncImage(
                    bean.productPictureURL,
                    Modifier
                        .padding(10.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color.White)
                        .border(1.dp, colorResource(R.color.grey_v2), RoundedCornerShape(10.dp))
                        .aspectRatio(1f),
                    contentScale = ContentScale.Crop
                )
                // weight(1f) gives the text column all width left after the thumbnail and the
                // chip, so long titles ellipsize after two lines instead of pushing the chip off.
                Column(Modifier.weight(1f)) {
                    Text(
                        bean.productTitle ?: "",
                        Modifier.padding(bottom = 5.dp),
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    // Price is formatted to two decimals between a fixed prefix and suffix, e.g.
                    // 12.5 becomes 12.50.
                    Text(
                        "\u00a5" + String.format("%.2f", bean.commodityPrice) + "\u8d77",
                        color = Color.Red,
                        fontFamily = FontFamily(Font(R.font.rubik))
                    )
                }
                // Clicking the chip only shows a toast; it does not change focus or open the menu.
                Chip(
                    onClick = { ToastUtil.showToast("\u5f53\u524d\u4e3a\u7f16\u8f91\u72b6\u6001") },
                    modifier = Modifier.padding(end = 10.dp),
                    colors = ChipDefaults.chipColors(backgroundColor = colorResource(R.color.carbon_green_100))
                ) {
                    Text("\u7f16\u8f91")
                }
            }
            // Padding before clickableNoRipple is an outer 10dp margin from the end, while the
            // padding after it widens the tappable area by 10dp horizontally and 8dp vertically
            // around the icon and text.
            Row(
                Modifier
                    .padding(end = 10.dp)
                    .align(Alignment.BottomEnd)
                    .clickableNoRipple { ToastUtil.showToast("\u5f53\u524d\u4e3a\u7f16\u8f91\u72b6\u6001") }
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(R.drawable.ic_outline_input_24),
                    Modifier.size(10.dp),
                    tint = colorResource(R.color.carbon_grey_700)
                )
                Text(
                    " \u4e86\u89e3\u8be6\u60c5",
                    color = colorResource(R.color.carbon_grey_700),
                    fontSize = 10.sp
                )
            }
        }
        // Anchored to the outer Box; the 10dp x offset lines the menu up with the card's
        // horizontal padding. Dismissal receives the focus manager along with expanded.
        DropdownMenu(
            expanded = isPopupOpen(expanded),
            onDismissRequest = { dismissPopup(focusManager, expanded) },
            offset = DpOffset(10.dp, 0.dp)
        ) {
            // Receives the coroutine scope created by this composable, so any work launched from
            // menu items is tied to this card's composition.
            editGoodsItemMenuContent(focusManager, viewModel, bean, scope, expanded)
        }
        // Dim this card when the popup belongs to another item
        if (selectedAddress(popupOpen) != null &&
            selectedAddress(popupOpen)?.localUUID != bean.localUUID
        ) {
            // Drawn last, so this overlay covers the whole card, unlike the one drawn first.
            Spacer(
                Modifier
                    .matchParentSize()
                    .background(colorResource(R.color.transparency_90))
            )
        }
    }
}
