/*
 * Builds the body of the area picker sheet: a drag handle, a title row whose heading follows the
 * pager page and whose button confirms, and a wheel picker fed with the area list filtered for
 * that page. Turning the wheel only stores the picked area in selectedState.
 * pickerAreaBottomSheetConfirm later copies it into the view model's code, clears codeErr and
 * hides the sheet through the shared CommonShowState.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.CommonShowState
import com.alrezo.tornado.model.bean.BranchAreaContentX

/**
 * width and height set the wheel's size in dp; height arrives as a Double and becomes a Dp through
 * .dp. A null area list reaches the wheel as an empty list. The title reads pagerIndexState, so
 * page 0 shows 请选择省份 and any other page shows 请选择城市.
 */
@Composable
internal fun PickerAreaBottomSheetContent(
    branchUpgradeViewModel: BranchUpgradeViewModel,
    width: Int,
    height: Double,
    pagerIndexState: State<Int>,
    selectedState: MutableState<BranchAreaContentX?>,
    areasState: State<List<BranchAreaContentX>?>,
    pickerAreaBottomSheetShowState: CommonShowState
) {
    // The shape is rounded only at the two top corners, by 20dp. The same shape is used for both
    // clip and border, so the outline follows the clipped edge.
    val roundCornerShape = RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp)

    /*内容*/
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .clip(roundCornerShape)
            .border(
                width = 1.dp,
                shape = roundCornerShape,
                color = colorResource(id = com.alrezo.tornado.R.color.transparency_10)
            )
            .background(colorResource(id = com.alrezo.tornado.R.color.white))
            .navigationBarsPadding()
    ) {

        /*指示器*/
        Box(
            modifier = Modifier
                .background(colorResource(id = com.alrezo.tornado.R.color.white))
                .fillMaxWidth()
                .padding(0.dp, 10.dp)
        ) {
            // A small rounded bar centred at the top of the sheet serves as the drag handle.
            Spacer(
                modifier = Modifier
                    .align(Alignment.Center)
                    .clip(CircleShape)
                    .size(width = 50.dp, height = 5.dp)
                    .background(colorResource(id = com.alrezo.tornado.R.color.trans_grey))
            )
        }

        /*标题行*/
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp, 0.dp)
        ) {
            /*标题*/
            Text(
                text = "请选择" + if (pagerIndexState.value == 0) "省份" else "城市",
                modifier = Modifier.padding(10.dp, 10.dp),
                fontSize = 18.sp
            )

            // The weighted spacer pushes the confirm button to the right end of the title row.
            Spacer(modifier = Modifier.weight(1f))

            // The click passes the three holders to pickerAreaBottomSheetConfirm, which reads
            // selectedState at tap time, so the most recent wheel pick is the one confirmed.
            TextButton(onClick = { pickerAreaBottomSheetConfirm(pickerAreaBottomSheetShowState, selectedState, branchUpgradeViewModel) }) {
                Text(text = "确认")
            }
        }

        // The pager page chosen here is read from branchUpgradeViewModel.pagerState, while the
        // title reads pagerIndexState, so both must track the same page for the heading and the
        // list to agree.
        AreaWheelTextPicker(
            Modifier
                .padding(horizontal = 10.dp)
                .background(colorResource(id = com.alrezo.tornado.R.color.white)),
            branchUpgradeViewModel.pagerState.value,
            0,
            DpSize(width.dp, height.dp),
            if (branchUpgradeViewModel.pagerState.value == 0) {
                // On the first page only entries whose extState is not 2 are offered; the filter
                // returns a new list, so areasState itself is not changed.
                areasState.value?.filter { it.extState != 2 }
            } else {
                // keep only provinces that still have selectable cities
                areasState.value?.filter { area ->
                    area.cityListCopy = area.cityList?.filter { it.extState != 2 }
                    // This filter also writes cityListCopy onto each area as a side effect, so
                    // every recomposition on a later page rewrites that field with the cities
                    // whose extState is not 2, and a province with none left is dropped.
                    !area.cityListCopy.isNullOrEmpty()
                }
            } ?: emptyList(),
            5,
            MaterialTheme.typography.titleLarge
        ) {
            // Only the picked area is kept until confirm; the view model is not touched while the
            // wheel turns. The lambda must return a value, so it yields null.
            selectedState.value = it
            null
        }
    }
}

/**
 * Runs on each confirm tap. selectedState is not reset here, and its holder is remembered outside
 * the show branch, so a later confirm without turning the wheel writes the same area again.
 */
private fun pickerAreaBottomSheetConfirm(
    pickerAreaBottomSheetShowState: CommonShowState,
    selectedState: MutableState<BranchAreaContentX?>,
    branchUpgradeViewModel: BranchUpgradeViewModel
){
    // With nothing picked, confirm only closes the sheet and leaves code and codeErr as they were.
    selectedState.value?.let {
        // code receives the whole picked object. On later pages that object also carries the
        // cityListCopy that the picker's filter wrote onto it.
        branchUpgradeViewModel.code.value = it
        // Choosing an area clears any earlier error on the code field.
        branchUpgradeViewModel.codeErr.value = null
    }
    // The sheet closes on every confirm, whether or not an area was picked.
    pickerAreaBottomSheetShowState.show = false
}
