/*
 * Keeps the location screen's composable lambdas as fields of one object, so each is built once
 * and the same instance is passed on every composition. The top-bar lambda pairs a title lambda
 * with a back button that sends clicks to the back-press dispatcher of the current owner. The
 * padding lambda hands its inner padding to CitiesIndex. The LazyItemScope lambdas supply list
 * bodies: a loading placeholder, a location row and an end-of-list footer, beside a small circular
 * badge for a string.
 */
package com.lornera.app.v3.location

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
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.DefaultLoadingContent
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

internal object ComposableSingletonsLocationScreenKt {
    val lambda_1304797017: @Composable () -> Unit = {
        Text(text = "选择位置", fontSize = 16.sp)
    }

    val lambda_456728738: @Composable () -> Unit = {
        val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current
        CenterAlignedTopAppBar(title = lambda_1304797017, Modifier.fillMaxWidth(), navigationIcon = {
            val handler: () -> Unit = remember(onBackPressedDispatcher) {
                {
                    // The handler is remembered per dispatcher owner, so a new owner gives a new
                    // handler; if no owner is provided, the safe calls make a click do nothing.
                    onBackPressedDispatcher?.onBackPressedDispatcher?.onBackPressed()
                    Unit
                }
            }
            IconButton(onClick = handler, content = lambda_47506759)
        })
    }

    /**
     * This field is declared after the top bar that uses it, which works because it is read only
     * when the bar's navigation lambda runs, after the object is initialised.
     */
    val lambda_47506759: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
    }

    val lambda_1967918899: @Composable (PaddingValues) -> Unit = { paddingValues: PaddingValues ->
        CitiesIndex(Modifier.fillMaxSize().padding(paddingValues))
    }

    val lambda_1168250213: @Composable LazyItemScope.() -> Unit = {
        DefaultLoadingContent(Modifier
            .fillMaxWidth()
            .height(
                200.dp
            )
        )
    }

    /**
     * The Text's own align(Center) places it in the middle of the 20dp green circle, overriding
     * the Box's TopStart alignment.
     */
    val lambda_301718720: @Composable (String) -> Unit = { text: String ->
        Box(modifier = Modifier
            .size(20.dp)
            .background(colorResource(id = R.color.green_v5), CircleShape), contentAlignment = Alignment.TopStart) {
            Text(text, Modifier.align(alignment = Alignment.Center), color = Color.White, fontSize = 10.sp, style = TextStyle.Default)
        }
    }

    val lambda_314750730: @Composable LazyItemScope.() -> Unit = {
        LocationItem(Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.white))
            .padding(10.dp))
    }

    /**
     * The two padding calls add up: 10dp vertical plus 10dp on every side gives 20dp top and
     * bottom and 10dp left and right, all inside the white background.
     */
    val lambda_862877266: @Composable LazyItemScope.() -> Unit = {
        Text(text = "没有更多了", color = colorResource(id = R.color.grey), modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.white))
            .padding(vertical = 10.dp)
            .padding(10.dp), fontSize = 12.sp, textAlign = TextAlign.Center)
    }
}
