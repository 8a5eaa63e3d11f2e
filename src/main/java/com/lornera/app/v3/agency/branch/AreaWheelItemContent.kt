/*
 * Supports the two-wheel area picker with a row renderer for the city wheel, thin state accessors,
 * and the handlers the wheels call when scrolling stops. The wheels share one MutableIntState for
 * the selected area and another for the selected city. The area handler writes both indices before
 * reporting, and the city handler reads the area index to find which area's cities it is indexing.
 * Both handlers pass the picked BranchAreaContentX to a caller's callback and return whatever Int?
 * that callback gives back.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.model.bean.BranchAreaContentX
import com.alrezo.tornado.model.bean.UserBean
import com.zj.statelayout.PageStateData

/**
 * Both readers return the same intValue; the name only marks which wheel's state is passed in.
 */
private fun MutableIntState.selectedAreaIndex(): Int = intValue

private fun MutableIntState.selectedCityIndex(): Int = intValue

/**
 * Both lookups index areaList and cityListCopy directly. selectedAreaIndex must therefore fall
 * within areaList, and index within that area's city list whenever the list is non-null.
 */
@Composable
private fun LazyItemScope.areaWheelItemContent(
    areaList: List<BranchAreaContentX>,
    selectedTextColor: Color,
    textStyle: TextStyle,
    selectedAreaIndex: MutableIntState,
    index: Int,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier,
    ) {
        // The wheel row shows the city at position index inside the area picked by
        // selectedAreaIndex, so the rows change whenever the area wheel moves; a missing city list
        // shows an empty label.
        Text(
            text = areaList[selectedAreaIndex.selectedAreaIndex()].cityListCopy?.get(index)?.name ?: "",
            color = selectedTextColor,
            fontSize = 16.sp,
            maxLines = 1,
            style = textStyle,
        )
        // An extState of 1 adds a second line under the city name; any other value, or a missing
        // city, shows the name alone.
        if (areaList[selectedAreaIndex.selectedAreaIndex()].cityListCopy?.get(index)?.extState == 1) {
            Text(
                text = "考核中，可提交候补",
                color = colorResource(R.color.orange),
                fontSize = 12.sp,
            )
        }
    }
}

private fun MutableState<TextLayoutResult?>.setTextLayout(result: TextLayoutResult) {
    value = result
}

/**
 * These one-line readers and setters only get or set value, with no checks or conversions.
 */
private fun State<Int>.readStateInt(): Int = value

private fun State<Boolean>.readStateBoolean(): Boolean = value

private fun State<BranchAreaContentX?>.readStateAreaContent(): BranchAreaContentX? = value

private fun State<String>.readStateString(): String = value

private fun State<UserBean.Content?>.readUserContent(): UserBean.Content? = value

private fun State<AuthInfoDetails?>.readAuthInfo(): AuthInfoDetails? = value

private fun State<List<BranchAreaContentX>?>.readAreaList(): List<BranchAreaContentX>? = value

/**
 * The setters take non-null arguments even where the state type is nullable, so they can set a
 * value but never clear it back to null.
 */
private fun MutableState<PageStateData?>.setPageState(value: PageStateData) {
    this.value = value
}

private fun State<Int>.readPickerIndex(): Int = value

private fun State<List<BranchAreaContentX>?>.readPickerAreaList(): List<BranchAreaContentX>? = value

private fun MutableState<BranchAreaContentX?>.setPickedArea(value: BranchAreaContentX) {
    this.value = value
}

private fun MutableIntState.setAreaIndex(value: Int) {
    intValue = value
}

private fun MutableIntState.setCityIndex(value: Int) {
    intValue = value
}

// Picking another area resets the city wheel to its first entry.
internal fun wheelSelection(
    index: Int,
    selectedValue: (BranchAreaContentX) -> Int?,
    areaList: List<BranchAreaContentX>,
    selectedAreaIndex: MutableIntState,
    selectedCityIndex: MutableIntState,
    value: Int,
): Int? {
    // For example, snapping to value 3 with index 0 sets the area to 3 and the city to 0, then
    // reports areaList[3] and returns the callback's result.
    selectedAreaIndex.setAreaIndex(value)
    // The city index goes back to 0 because the old city position may not exist in the new area's
    // list.
    selectedCityIndex.setCityIndex(0)
    // The area index is stored before selectedValue is called, so the city wheel rereads the new
    // area; only wheel 0 reports a value, and any other index returns null after still updating
    // both indices.
    return if (index == 0) selectedValue(areaList[value]) else null
}

/**
 * For example, with area 2 selected, value 5 reports the sixth city of areaList[2]. The city index
 * state is not updated here; only wheelSelection writes it.
 */
internal fun cityWheelSelection(
    selectedValue: (BranchAreaContentX) -> Int?,
    areaList: List<BranchAreaContentX>,
    selectedAreaIndex: MutableIntState,
    value: Int,
): Int? {
    // The city is looked up inside the currently selected area; a null city list or a null entry
    // throws here instead of returning null.
    return selectedValue(
        areaList[selectedAreaIndex.selectedAreaIndex()].cityListCopy?.get(value)!!,
    )
}
