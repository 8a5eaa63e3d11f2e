/*
 * Provides two composable lambdas for a cover field: a list-item headline reading 封面 (cover)
 * followed by a grey （可选） (optional) suffix, and a red remove icon on a white circle. Both are
 * top-level vals, so each lambda is created once and every caller receives the same instance. The
 * headline reads LocalContext inside headlineContent because composition locals can only be read
 * while composing.
 */
package com.alrezo.tornado.compose.helper.ComposableSingletons

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.utils.getFontJinBuTi

/**
 * "封面（可选）"
 *
 */
val listItemCover: @Composable () -> Unit =
    {
        ListItem(
            headlineContent = {
                val context = LocalContext.current
                Text(
                    buildAnnotatedString {
                        // This plain text takes the Text's default color; only the spans opened by
                        // withStyle change color or font.
                        append("封面")
                        withStyle(
                            SpanStyle(
                                color = colorResource(id = R.color.red),
                                fontFamily = FontFamily(context.getFontJinBuTi())
                            )
                        ) {
                            // 空样式块，不追加文字
                        }
                        // Only the （可选） suffix gets grey_v4, while the 16.sp size set on Text
                        // applies to the whole string.
                        withStyle(SpanStyle(color = colorResource(id = R.color.grey_v4))) {
                            append("（可选）")
                        }
                    },
                    fontSize = 16.sp
                )
            }
        )
    }

/**
 * Passes the remove_circle drawable, a red tint and a white CircleShape background modifier to the
 * Icon helper in com.alrezo.tornado.compose.helper.
 */
val tvCoverIcon: @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_remove_circle_24),
            modifier = Modifier.background(color = colorResource(id = R.color.white), CircleShape),
            tint = colorResource(id = R.color.red)
        )
    }
