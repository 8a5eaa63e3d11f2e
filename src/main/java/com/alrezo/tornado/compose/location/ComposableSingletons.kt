/*
 * Holds the pieces of the location-picking screen as composable lambdas stored in one object, so
 * each lambda is built once and reused. topBar puts titleText and backIcon into a centered app
 * bar. locationScreenContent gives the received padding to CitiesIndex. cityLetter draws a letter
 * badge. The three LazyItemScope lambdas fill lazy-list slots: a location row, a loading
 * placeholder and an end-of-list footer.
 */
package com.alrezo.tornado.compose.location

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.DefaultLoadingContent
import com.alrezo.tornado.compose.helper.Icon

/**
 * The opt-in is needed because CenterAlignedTopAppBar is an experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
object ComposableSingletons {

    /**
     * Passed as-is into topBar as the app bar title.
     */
    internal val titleText: @Composable () -> Unit = {
        Text(
            text = "选择位置",
            fontSize = 16.sp
        )
    }

    /**
     * The content description is null, so this icon has no accessibility label of its own.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24),
            null,
        )
    }

    // 顶部栏
    internal val topBar: @Composable () -> Unit = {
        val dispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        CenterAlignedTopAppBar(
            title = titleText,
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(onClick = { dispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }) {
                    // The click sends a back press through the current dispatcher owner. The ?.
                    // calls make the click do nothing when no owner is provided.
                    backIcon()
                }
            }
        )
    }

    // 主内容
    internal val locationScreenContent: @Composable (PaddingValues) -> Unit = { it ->
        CitiesIndex(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
        )
    }

    // 字母索引
    internal val cityLetter: @Composable ((String) -> Unit) = { key ->
        Box(
            modifier = Modifier
                .size(20.dp)
                .background(colorResource(R.color.green_v5), CircleShape),
            contentAlignment = Alignment.TopStart,
        ) {
            // Modifier.align(Center) overrides the Box's TopStart alignment for this child. For
            // example, "A" sits centered in the 20dp green circle.
            Text(
                text = key,
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = 10.sp,
                style = TextStyle.Default
            )
        }
    }

    /**
     * The LazyItemScope receiver lets this be passed straight in as lazy-list item content. The
     * background comes before the padding, so the 10dp inset is also white.
     */
    internal val locationItemContent: @Composable (LazyItemScope.() -> Unit) = {
        LocationItem(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.white))
                .padding(10.dp)
        )
    }

    /**
     * The fixed 200dp height gives the loading indicator a visible area inside the list.
     */
    internal val loadingItem: @Composable (LazyItemScope.() -> Unit) = {
        DefaultLoadingContent(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)

        )
    }

    /**
     * The two padding calls add up to 20dp above and below and 10dp on each side. The white
     * background covers all of it because it is applied first.
     */
    internal val noMoreItem: @Composable (LazyItemScope.() -> Unit) = {
        Text(
            text = "没有更多了",
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.white))
                .padding(vertical = 10.dp)
                .padding(10.dp),
            color = colorResource(R.color.grey),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }

}
