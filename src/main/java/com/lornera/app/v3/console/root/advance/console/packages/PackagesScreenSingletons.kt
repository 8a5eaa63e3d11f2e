/*
 * Holds the composable content for the packages screens as top-level lambda values, so each lambda
 * object is created once when the file's values initialize, and that same instance is passed
 * wherever it is used. Two lambdas open screens, most render a single icon or label, one builds a
 * search placeholder row, and the last hands refresh state to a header. None of them keeps shared
 * mutable state.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

internal val packagesScreenLambda: @Composable () -> Unit = {
    PackagesScreen()
}

/**
 * Gets the back stack entry as its argument and decodes its route arguments into the destination
 * type that PackageEditScreen takes, with toRoute inferring that type from the parameter.
 */
internal val packageEditScreenLambda: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) =
    {
        PackageEditScreen(
            packageEditScreenDest = it.toRoute(),
        )
    }

internal val backArrowIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24)
    )
}

internal val addIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_add_24)
    )
}

internal val searchIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_outline_search_24)
    )
}

/**
 * Draws a search hint that cannot be edited: a small grey icon followed by grey text in a row that
 * spans the full width.
 */
internal val searchFieldLambda: @Composable () -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_search_24), modifier = Modifier
                .size(18.dp),
            tint = colorResource(id = R.color.grey)
        )
        Text(
            "搜索", color = colorResource(id = R.color.grey),
            fontSize = 14.sp,
            textAlign = TextAlign.Center, lineHeight = 14.sp
        )
        // The weighted spacer takes all the leftover width, which keeps the icon and text at the
        // start of the row.
        Spacer(modifier = Modifier.weight(1f))
    }
}

internal val closeIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_close_24),
        tint = colorResource(id = R.color.grey)
    )
}

internal val pleaseSelectLambda: @Composable () -> Unit = {
    Text(
        text = "请选择",
    )
}

/**
 * Both badges share one outlined pill style, with a 1 dp circle-shaped border and 5 dp horizontal
 * padding inside it.
 */
internal val levelBadgeLambda: @Composable () -> Unit = {
    Text(
        text = "等级",
        modifier = Modifier
            .border(1.dp, colorResource(id = R.color.grey_v2), CircleShape)
            .padding(horizontal = 5.dp, vertical = 1.dp),
        fontSize = 12.sp
    )
}

/**
 * Renders the same content as pleaseSelectLambda but is a separate instance.
 */
internal val pleaseSelectFilterLambda: @Composable () -> Unit = {
    Text(
        text = "请选择",
    )
}

internal val statusBadgeLambda: @Composable () -> Unit = {
    Text(
        text = "状态",
        modifier = Modifier
            .border(1.dp, colorResource(id = R.color.grey_v2), CircleShape)
            .padding(horizontal = 5.dp, vertical = 1.dp),
        fontSize = 12.sp
    )
}

/**
 * Passes the swipe-refresh state unchanged to the library's classic header.
 */
internal val classicRefreshHeaderLambda: (@Composable (state: UltraSwipeRefreshState) -> Unit) =
    { ClassicRefreshHeader(it) }
