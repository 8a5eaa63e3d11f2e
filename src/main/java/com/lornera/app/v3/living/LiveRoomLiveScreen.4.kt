/*
 * Renders two live-room UI pieces that are both driven by LiveRoomViewModel. VideoFilter turns the
 * model's beautyData LiveData into a horizontal row of tappable icons, marks the entry whose id
 * equals beautySelectId, and sends taps to beautySelect. VideoBottomFunction splits the screen
 * into a tap area that calls beautyShow(false) and, below it, an animated VideoPK panel. Scroll
 * states are remembered in VideoBottomFunction and passed down, so they stay alive while the
 * animation removes and re-adds VideoPK.
 */
package com.lornera.app.v3.living

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.lornera.app.R

@Composable
fun VideoFilter(
    state: LazyListState = rememberLazyListState(),
    model: LiveRoomViewModel = viewModel(),
) {
    // Until the LiveData emits, this empty placeholder list makes the row render no items.
    val beautyData = model.beautyData.observeAsState(initial = BeautyData("", emptyList()))
    // Starts at 0 before the first emission, so an entry with id 0 would show the badge until a
    // real value arrives.
    val selectId = model.beautySelectId.observeAsState(initial = 0)
    LazyRow(
        modifier = Modifier
            .fillMaxWidth(),
        state = state,
        contentPadding = PaddingValues(20.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keying by id keeps each entry's composition tied to its id when the list changes, and
        // LazyRow rejects duplicate keys at runtime, so ids in the list must be unique.
        items(beautyData.value.list, key = {
            it.id
        }) { item ->
            Column(
                modifier = Modifier.background(
                    Color.Transparent,
                    shape = RoundedCornerShape(10.dp)
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Box {
                    AsyncImage(
                        modifier = Modifier
                            .size(48.dp)
                            .clickable {
                                // Only the model is told about the tap; the badge moves once
                                // beautySelectId emits the new id and this composable recomposes.
                                model.beautySelect(item)
                            },
                        model = item.icon,
                        contentDescription = item.name, contentScale = ContentScale.Crop
                    )
                    // A 12dp red circle with a white-tinted check sits over the icon's bottom-left
                    // corner, and only on the entry whose id matches the selection.
                    if (item.id == selectId.value) Image(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .width(12.dp)
                            .height(12.dp)
                            .background(
                                Color.Red,
                                shape = RoundedCornerShape(12.dp)
                            ), painter = painterResource(id = R.drawable.success),
                        contentDescription = item.name + "选择",
                        colorFilter = ColorFilter.tint(Color.White), contentScale = ContentScale.Crop
                    )
                }
                // The label is shown at 8sp with zero letter spacing, and it wraps and hyphenates
                // under the 48dp icon.
                Text(
                    text = item.name,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall.copy(
                        fontSize = 8.sp,
                        color = MaterialTheme.colorScheme.onBackground,
                        lineHeight = 1.2.em,
                        letterSpacing = 0.sp,
                        lineBreak = LineBreak.Paragraph,
                        hyphens = Hyphens.Auto
                    )
                )
            }
        }
    }
}

@Composable
fun VideoBottomFunction(model: LiveRoomViewModel) {
    val lazyListState = rememberLazyListState()
    val lazyGridState = rememberLazyGridState()
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Weight 1 gives this box all height not used by the PK panel, so it fills the whole
        // column when isPK is false.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .pointerInput(Unit) {
                    // The key Unit means the gesture block is never restarted on recomposition, so
                    // it keeps the model captured on first composition. A tap anywhere in the
                    // empty area hides the beauty panel.
                    detectTapGestures(
                        onTap = {
                            model.beautyShow(false)
                        }
                    )
                }
        )
        // Visibility follows model.isPK as read at each composition. The panel scales in and out
        // and is centred horizontally in the column.
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            visible = model.isPK, enter = scaleIn(), exit = scaleOut()
        ) {
            // These states are passed in rather than created inside VideoPK, so scroll positions
            // survive its exit and re-entry.
            VideoPK(model, lazyListState, lazyGridState)
        }
    }
}
