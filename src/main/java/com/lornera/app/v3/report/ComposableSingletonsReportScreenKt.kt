/*
 * Supplies fixed composable pieces for the report screen: two button labels, a title, a back icon,
 * a description placeholder, a reason-list header, a forward arrow, a remove badge and an upload
 * grid cell. Each piece is a lambda held in a property of one object, so every reader gets that
 * same instance instead of building a new lambda. The receiver type decides where a piece fits:
 * RowScope pieces go into Row-scoped slots, LazyItemScope into lazy list items, LazyGridItemScope
 * into lazy grid items, and the rest into unscoped slots.
 */
package com.lornera.app.v3.report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * Every property is a var, so a stored lambda can be reassigned, and any later read returns the
 * replacement.
 */
internal object `ComposableSingletons$ReportScreenKt` {
    // Confirm button label
    var `lambda$957686748`: @Composable RowScope.() -> Unit = {
        Text(text = "确定")
    }

    // Back navigation icon
    var `lambda$909810849`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id =
                R.drawable.ic_baseline_arrow_back_ios_new_24))
    }

    // Screen title
    var `lambda$654631937`: @Composable () -> Unit = {
        Text(text = "举报")
    }

    // Submit button label
    var `lambda$1528235028`: @Composable RowScope.() -> Unit = {
        Text(text = "提交")
    }

    // Description input placeholder
    var `lambda$-1080533051`: @Composable () -> Unit = {
        Text(text = "请输入举报描述", fontSize = 14.sp, lineHeight = 14.sp)
    }

    /**
     * Lazy grid cell that only draws UploadButton; its LazyGridItemScope receiver means it can
     * only be passed where grid item content is expected.
     */
    var `lambda$-7220307`: @Composable LazyGridItemScope.() -> Unit = {
        UploadButton()
    }

    // Reason list header
    var `lambda$-1837203288`: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(10.dp),
            text = "请选择举报原因",
            color = colorResource(id = R.color.grey_v3),
            fontSize = 12.sp)
    }

    /**
     * Forward arrow tinted with the same grey_v3 colour as the reason-list header.
     */
    var `lambda$95369579`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id =
                R.drawable.ic_outline_arrow_forward_ios_24),
            tint = colorResource(id = R.color.grey_v3))
    }

    // Remove badge shown on an uploaded image
    var `lambda$1348442312`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id =
                R.drawable.ic_outline_remove_circle_outline_24),
            tint = colorResource(id = R.color.red_error),
            modifier = Modifier.size(24.dp)
                .shadow(elevation = 2.dp, shape = CircleShape, clip = true)
                .background(color = colorResource(id = R.color.white), shape = CircleShape)
                .padding(1.dp))
    }
}
