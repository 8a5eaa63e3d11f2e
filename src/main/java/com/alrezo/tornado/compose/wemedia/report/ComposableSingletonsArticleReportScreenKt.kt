/*
 * Holds fixed composable lambdas for the article report screen: button labels, the title text,
 * back and forward arrow icons, the report info content, section header and hint texts, the upload
 * grid cell and a remove badge. Each is a val built once with the object, so every use of one gets
 * the same lambda instance. The receiver types show where each fits: RowScope for button content,
 * LazyItemScope and LazyGridItemScope for list and grid items, AnimatedVisibilityScope for
 * animated content, and no receiver for general slots.
 */
package com.alrezo.tornado.compose.wemedia.report

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

// Shared composable lambdas used by the article report screen.
internal object `ComposableSingletons$ArticleReportScreenKt` {

    /**
     * Button content reading "confirm".
     */
    val `lambda$445721510`: @Composable RowScope.() -> Unit = {
        Text("确定")
    }

    /**
     * Button content reading "submit".
     */
    val `lambda$_1900323523`: @Composable RowScope.() -> Unit = {
        Text("提交")
    }

    /**
     * Text reading "complaint", with no receiver so it can sit in any slot.
     */
    val `lambda$393446954`: @Composable () -> Unit = {
        Text("投诉")
    }

    val `lambda$_333080760`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24)
        )
    }

    /**
     * Fills the whole animated area with ReportInfo.
     */
    val `lambda$_1699151883`: @Composable AnimatedVisibilityScope.() -> Unit = {
        ReportInfo(Modifier.fillMaxSize())
    }

    /**
     * Header over the complaint text; full width, grey_v2 background and 10dp padding set it apart
     * from the rows below.
     */
    val `lambda$1903839128`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "投诉内容",
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.grey_v2))
                .padding(10.dp),
            color = colorResource(id = R.color.grey_v3),
            fontSize = 12.sp
        )
    }

    /**
     * Hint asking for a complaint description; line height equals font size, so lines are packed
     * at 14sp.
     */
    val `lambda$697744703`: @Composable () -> Unit = {
        Text(
            text = "请输入投诉描述",
            fontSize = 14.sp,
            lineHeight = 14.sp
        )
    }

    /**
     * Grid cell that shows UploadButton.
     */
    val `lambda$1122552919`: @Composable LazyGridItemScope.() -> Unit = {
        UploadButton()
    }

    /**
     * Order matters: shadow clips to a circle, the white circle is drawn inside it, then 1dp
     * padding insets the red icon so a thin white rim shows.
     */
    val `lambda$533500120`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_remove_circle_outline_24),
            modifier = Modifier
                .size(24.dp)
                .shadow(
                    elevation = 2.dp,
                    shape = CircleShape,
                    clip = true
                )
                .background(
                    color = colorResource(id = R.color.white),
                    shape = CircleShape
                )
                .padding(1.dp),
            tint = colorResource(id = R.color.red_error)
        )
    }

    /**
     * Prompt to choose a complaint reason, padded 10dp but without the header's background or full
     * width.
     */
    val `lambda$1654601334`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "请选择投诉原因",
            modifier = Modifier.padding(10.dp),
            color = colorResource(id = R.color.grey_v3),
            fontSize = 12.sp
        )
    }

    /**
     * Trailing arrow, tinted grey_v3 to match the section texts.
     */
    val `lambda$603956981`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_arrow_forward_ios_24),
            tint = colorResource(id = R.color.grey_v3)
        )
    }
}
