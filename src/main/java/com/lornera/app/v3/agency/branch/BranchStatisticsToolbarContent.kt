/*
 * Fills the collapsing toolbar of the statistics screen from the auth details state and the
 * toolbar's collapse progress. As scaffoldState.toolbarState.progress falls from 1 (expanded) to 0
 * (collapsed), the map image fades and the title's bottom gap and font size shrink. The fade reads
 * progress inside graphicsLayer and the others read it during composition, so all of them follow
 * the toolbar as it moves. The back arrow goes through the activity's back dispatcher, and the
 * submit button calls onConfirm. Every read of the details goes through authInfoOf, which returns
 * the state's current value.
 */
package com.lornera.app.v3.agency.branch

import android.content.Context
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.AsyncImage
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.utils.getFontShuHeiTiBold
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

// Collapsing toolbar content of the branch statistics screen: the map logo,
// the branch name and the top bar row.
@Composable
fun CollapsingToolbarScope.BranchStatisticsToolbarContent(
    scaffoldState: CollapsingToolbarScaffoldState,
    detailsState: State<AuthInfoDetails?>,
    context: Context,
    onConfirm: () -> Unit
) {
    // Read once during composition, because the click lambda below cannot read composition locals
    // itself.
    val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current

    // 背景地图
    if (authInfoOf(detailsState) == null) {
        // Holds the 200dp toolbar height while details are still null, so the layout does not jump
        // when they arrive.
        Spacer(modifier = Modifier.size(200.dp))
    } else {
        // When details exist but carry no map logo, nothing is drawn here, so the toolbar takes
        // its height from the title box alone.
        authInfoOf(detailsState)?.branchProvince?.mapLogo?.let { mapLogo ->
            AsyncImage(
                model = mapLogo,
                modifier = Modifier
                    .fillMaxWidth()
                    .parallax(ratio = 0.5f)
                    .height(200.dp)
                    .graphicsLayer { alpha = scaffoldState.toolbarState.progress },
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(
                    colorResource(id = R.color.carbon_orange_50)
                )
            )
        }
    }

    // 标题文本
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(
                bottom = if (authInfoOf(detailsState)?.branchCity == null) {
                    // With no city (province-level branch) the bottom gap shrinks with the
                    // toolbar, from 20dp when fully expanded (progress 1) to 0dp when collapsed.
                    20.dp * scaffoldState.toolbarState.progress
                } else {
                    // A city branch gets no bottom gap at any progress, so its title sits lower
                    // than a province title of the same toolbar height.
                    0.dp
                }
            )
            .heightIn(min = 50.dp)
            .road(Alignment.BottomCenter, Alignment.BottomCenter)
    ) {
        // The province name takes precedence; the city name is used only when no province is
        // present. With neither, no title is drawn.
        val pText = authInfoOf(detailsState)?.branchProvince?.name
            ?: authInfoOf(detailsState)?.branchCity?.name

        if (pText != null) {
            // For a province branch the size scales as 28 * min(progress + 0.8, 1): full 28sp from
            // progress 0.2 upward, down to 22.4sp when collapsed. City branches stay at a fixed
            // 22sp.
            Text(
                text = pText + "分公司",
                modifier = Modifier
                    .align(Alignment.Center),
                color = colorResource(id = R.color.orange),
                fontSize = if (authInfoOf(detailsState)?.branchCity == null) (28 * (scaffoldState.toolbarState.progress + 0.8f).coerceAtMost(1f)).sp else 22.sp,
                fontFamily = FontFamily(getFontShuHeiTiBold(context)),
                textAlign = TextAlign.Center,
                lineHeight = 26.sp
            )
        }
    }

    // The top bar row is declared last, so it draws over the map image and the title.
    // statusBarsPadding keeps the arrow below the status bar, and the 5 dp start padding moves it
    // off the left edge.
    Row(
        modifier = Modifier
            .statusBarsPadding()
            .padding(5.dp, 0.dp, 0.dp, 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // 返回箭头
        IconButton(onClick = {
            onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
        }) {
            // The icon is tinted black over the drawable's own colours and gets 5 dp of inner
            // padding inside the button.
            Icon(
                painterResource(id = R.drawable.agency_statistic_back_arrow),
                contentDescription = null,
                tint = Color.Black,
                modifier = Modifier.padding(5.dp)
            )
        }

        // Pushes the submit button to the far end of the row, away from the back arrow.
        Spacer(modifier = Modifier.weight(1f))

        authInfoOf(detailsState)?.let {
            it.branchIntent
        }

        // 提交申请按钮
        TextButton(onClick = { onConfirm() }) {
            // The submit button always shows and is always enabled. It does not depend on
            // detailsState, so it can be tapped before any details load.
            Text(text = "提交申请", color = Color.Blue)
        }
    }
}
