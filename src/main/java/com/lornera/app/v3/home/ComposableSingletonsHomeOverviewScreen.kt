/*
 * Fixed composable lambdas for dialogs on the home overview screen: cancel, copy-number and call
 * labels in black_v1 for RowScope slots, plus a 温馨提示 title. Each val is built once and reused.
 */
package com.lornera.app.v3.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import com.alrezo.tornado.R

internal val lambda_325119489: @Composable RowScope.() -> Unit = {
    Text("取消", color = colorResource(id = R.color.black_v1))
}

internal val lambda_860657162: @Composable RowScope.() -> Unit = {
    Text("复制号码", color = colorResource(id = R.color.black_v1))
}

internal val lambda_1612406253: @Composable RowScope.() -> Unit = {
    Text(
        text = "呼叫",
        color = colorResource(id = R.color.black_v1),
    )
}

internal val lambda_1985450660: @Composable () -> Unit = {
    Text("温馨提示")
}
