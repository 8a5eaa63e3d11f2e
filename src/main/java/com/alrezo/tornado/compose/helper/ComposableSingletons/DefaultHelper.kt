/*
 * Collects shared placeholder pieces for list states: a spinner, a 加载中... (loading) caption, two
 * empty-goods illustrations, and captions for no data, load errors and no more data. All four
 * captions use grey_v3, and the two illustrations differ only in their drawable. loadingText has a
 * ColumnScope receiver, so it can be invoked only inside a Column's content.
 */
package com.alrezo.tornado.compose.helper.ComposableSingletons

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage

/**
 * Size and stroke are fixed here rather than taken from a caller, so each use draws a 32 dp
 * spinner with a 3 dp ring.
 */
val loadingIndicator: @Composable () -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(32.dp),
            strokeWidth = 3.dp
        )
    }

/**
 * The 20 dp top padding separates the caption from whatever precedes it in the Column.
 */
val loadingText: @Composable ColumnScope.() -> Unit = {
        //加载中...
        Text(
            text = "加载中...",
            modifier = Modifier.padding(
                top = 20.dp
            ),
            color = colorResource(id = R.color.grey_v3)
        )
    }

/**
 * Width is half of LocalConfiguration's screenWidthDp using integer division, so a 411 dp screen
 * gives a 205 dp image. It is re-read when the configuration changes, such as on rotation.
 * FillWidth scales the drawable to that width, and 16 dp of padding is added below it.
 */
val emptyGoodsImage: @Composable () -> Unit = {
        //emptyGoodsImage
        val configuration = LocalConfiguration.current
        val screenWidth = configuration.screenWidthDp
        AsyncImage(
            R.drawable.goods_empty,
            modifier = Modifier
                .width(width = (screenWidth / 2).dp)
                .padding(
                    bottom = 16.dp
                ),
            contentScale = ContentScale.FillWidth
        )
    }

val noDataText: @Composable () -> Unit = {
        //暂无数据
        Text(
            text = "暂无数据",
            color = colorResource(id = R.color.grey_v3)
        )
    }

/**
 * Uses the same half-screen width, FillWidth scaling and 16 dp bottom padding as emptyGoodsImage,
 * so a change to one layout needs the same change here to keep the two matching.
 */
val emptyGoodsGreyImage: @Composable () -> Unit = {
        //emptyGoodsGreyImage
        val configuration = LocalConfiguration.current
        val screenWidth = configuration.screenWidthDp
        AsyncImage(
            R.drawable.goods_empty_grey,
            modifier = Modifier
                .width(width = (screenWidth / 2).dp)
                .padding(
                    bottom = 16.dp
                ),
            contentScale = ContentScale.FillWidth
        )
    }

/**
 * Styled the same as noDataText, so the two states differ only in wording.
 */
val loadErrorText: @Composable () -> Unit = {
        //加载异常
        Text(
            text = "加载异常",
            color = colorResource(id = R.color.grey_v3)
        )
    }

val noMoreDataText: @Composable () -> Unit = {
        //无更多数据
        Text(
            text = "无更多数据",
            color = colorResource(id = R.color.grey_v3)
        )
    }
