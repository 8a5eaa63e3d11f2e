/*
 * Shows the area picker in a bottom sheet dialog while the shared CommonShowState is set. The
 * screen width and a height derived from it size the wheel, and the view model's pager index and
 * area list are collected as State. These go, with a remembered selection holder, to
 * PickerAreaBottomSheetContent, whose confirm button writes the choice to the view model and hides
 * the sheet.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.lornera.app.v3.helper.CommonShowState
import com.alrezo.tornado.model.bean.BranchAreaContentX

/**
 * Bottom sheet for choosing an area across four pager pages, confirmed with a button.
 */
@Composable
internal fun PickerAreaBottomSheet(
    state: CommonShowState,
    model: BranchUpgradeViewModel = viewModel()
) {
    val currentConf = LocalConfiguration.current
    val screenWidth = currentConf.screenWidthDp
    // Height is tied to width by the 0.618 ratio, so a 360dp-wide screen gives content about 222dp
    // tall; the result is a Double.
    val screenHeight = screenWidth * 0.618
    // It is collected here so that the content's title follows page changes.
    val pagerState = model.pagerState.collectAsState()
    // areaList may hold null, and the content treats a null list as empty.
    val areaListState = model.areaList.collectAsState()

    // The area chosen in the pager; enables the confirm button once set
    val confirmed = remember { mutableStateOf<BranchAreaContentX?>(null) }

    // The sheet is only composed while state.show is true; every close path sets it false, and the
    // confirmed choice survives because remember sits outside this branch.
    if (state.show) {
        // Dismissing the dialog only hides it. Unlike confirm, it writes nothing to the view
        // model.
        BottomSheetDialog(
            onDismissRequest = {
                state.show = false
            },
            properties = BottomSheetDialogProperties(
                enableEdgeToEdge = true,
                navigationBarProperties = NavigationBarProperties(darkIcons = true)
            )
        ) {
            PickerAreaBottomSheetContent(model, screenWidth, screenHeight, pagerState, confirmed, areaListState, state)
        }

    }
}
