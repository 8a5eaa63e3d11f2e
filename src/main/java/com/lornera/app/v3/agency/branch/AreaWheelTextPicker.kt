/*
 * Builds an area picker from one or two WheelPicker columns over a list of BranchAreaContentX. The
 * province wheel always shows. When type is 1, it takes half the width and a city wheel beside it
 * lists the selected province's cityListCopy. Two remembered int states hold the province and city
 * positions. The scroll-finished lambdas pass these states to wheelSelection and
 * cityWheelSelection, which update them and forward the picked item to onScrollFinished.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.commandiron.wheel_picker_compose.core.SelectorProperties
import com.commandiron.wheel_picker_compose.core.WheelPickerDefaults
import com.commandiron.wheel_picker_compose.core.WheelPicker
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.BranchAreaContentX

// Area wheel picker; with type == 1 a second wheel shows the cities of the selected province.
@Composable
internal fun AreaWheelTextPicker(
    modifier: Modifier = Modifier,
    type: Int = 0,
    startIndex: Int = 0,
    size: DpSize = DpSize(128.dp, 128.dp),
    texts: List<BranchAreaContentX>,
    rowCount: Int,
    style: TextStyle = MaterialTheme.typography.titleMedium,
    color: Color = LocalContentColor.current,
    selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    onScrollFinished: (BranchAreaContentX) -> Int? = { null },
) {

    //省index
    val provinceIndex = remember {
        // Starts at startIndex so texts[provinceIndex()] matches the province wheel's first
        // position; startIndex must be within texts or that lookup fails.
        mutableIntStateOf(startIndex)
    }
    // These local readers return the current intValue. Because they are read during composition,
    // the picker recomposes when either index changes.
    fun provinceIndex(): Int = provinceIndex.intValue

    //市index
    val cityIndex = remember {
        // Starts at 0 whatever startIndex is, which points at the first city of the starting
        // province.
        mutableIntStateOf(0)
    }
    fun cityIndex(): Int = cityIndex.intValue

    // Remembered with its keys so the wheel gets the same lambda across recompositions and only a
    // new one when type, the callback or the list changes.
    val provinceOnScrollFinished: (snappedIndex: Int) -> Int? = remember(type, onScrollFinished, texts) {
        { snappedIndex: Int ->
            wheelSelection(type, onScrollFinished, texts, provinceIndex, cityIndex, snappedIndex)
        }
    }

    // Keyed on onScrollFinished and texts but not type, since the city wheel only exists when type
    // == 1; the lambda reads provinceIndex at call time, so a province change needs no new lambda.
    val cityOnScrollFinished: (snappedIndex: Int) -> Int? = remember(onScrollFinished, texts) {
        { snappedIndex: Int ->
            cityWheelSelection(onScrollFinished, texts, provinceIndex, snappedIndex)
        }
    }

    Row(
        verticalAlignment = Alignment.Top,
    ) {
        // type is passed as wheelSelection's index. With type 0, a province snap reports that
        // province to onScrollFinished. With type 1, it only updates the indices and returns null,
        // so reporting is left to the city wheel. With type 1 and the default 128dp width, each
        // wheel gets 64dp.
        WheelPicker(
            modifier = modifier,
            startIndex = startIndex,
            count = texts.size,
            rowCount = rowCount,
            size = DpSize(if (type == 1) size.width / 2 else size.width, size.height),
            selectorProperties = selectorProperties,
            onScrollFinished = provinceOnScrollFinished
        ) { index ->
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null name shows as an empty label.
                Text(
                    text = texts[index].name ?: "",
                    color = color,
                    maxLines = 1,
                    style = style
                )
                // extState == 1 on a province adds an orange note under its name.
                if (texts[index].extState == 1){
                    Text(
                        text = "考核中，可提交候补",
                        color = colorResource(id = R.color.orange),
                        fontSize = 12.sp
                    )
                }
            }
        }
        if (type == 1) {
            // The city wheel reads provinceIndex on every composition, so a province change
            // recomposes it with the new city list; its startIndex comes from cityIndex, which
            // provinceScrollFinished can update when the province moves.
            WheelPicker(
                modifier = modifier,
                startIndex = cityIndex(),
                count = texts[provinceIndex()].cityListCopy?.size ?: 0,
                rowCount = rowCount,
                size = DpSize(size.width / 2, size.height),
                selectorProperties = selectorProperties,
                onScrollFinished = cityOnScrollFinished
            ) { index ->
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null cityListCopy gives a count of 0 above, so no rows are built and this
                    // lookup never runs on it. Unlike the province label, there is no maxLines, so
                    // a long city name can wrap.
                    Text(
                        text = texts[provinceIndex()].cityListCopy?.get(index)?.name
                            ?: "",
                        color = color,
                        style = style
                    )

                    // For a city, extState == 1 adds a gray note instead.
                    if (texts[provinceIndex()].cityListCopy?.get(index)?.extState == 1)
                        Text(
                            text = "已考核",
                            color = Color.Gray,
                            fontSize = 12.sp
                        )
                }
            }
        }
    }
}
