package com.lornera.app.v3.more

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * Shared composable lambdas used by the "more" screen: the top bar,
 * the logout button and the clear-cache / logout / forced-logout dialogs.
 */
object `ComposableSingletons$MoreScreenKt` {
    // Top bar title
    internal val `lambda$-1135173985`: @Composable () -> Unit = {
        Text("\u66f4\u591a")
    }

    // Top bar back icon
    internal val `lambda$1051738623`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
    }

    // Top bar settings icon
    internal val `lambda$844400754`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_settings_24))
    }

    // Logout button label
    internal val `lambda$-1004875707`: @Composable RowScope.() -> Unit = {
        Text("\u9000\u51fa\u767b\u5f55", fontSize = 16.sp)
    }

    // Clear-cache dialog confirm button
    internal val `lambda$-1836366379`: @Composable RowScope.() -> Unit = {
        Text("\u786e\u5b9a", fontWeight = FontWeight.Bold)
    }

    // Clear-cache dialog cancel button
    internal val `lambda$485435539`: @Composable RowScope.() -> Unit = {
        Text("\u53d6\u6d88", color = colorResource(R.color.gray))
    }

    // Clear-cache dialog title
    internal val `lambda$-604069138`: @Composable () -> Unit = {
        Text("\u63d0\u793a")
    }

    // Clear-cache dialog message
    internal val `lambda$-1590651827`: @Composable () -> Unit = {
        Text("\u6e05\u9664\u7f13\u5b58\u4f1a\u5bfc\u81f4\u90e8\u5206\u6570\u636e\u4e22\u5931\uff0c\u60a8\u786e\u5b9a\u8981\u7ee7\u7eed\uff01")
    }

    // Logout dialog confirm button
    internal val `lambda$-1582798388`: @Composable RowScope.() -> Unit = {
        Text("\u9000\u51fa", fontWeight = FontWeight.Bold)
    }

    // Logout dialog cancel button
    internal val `lambda$580818186`: @Composable RowScope.() -> Unit = {
        Text("\u53d6\u6d88", color = colorResource(R.color.gray))
    }

    // Logout dialog message
    internal val `lambda$1538843813`: @Composable () -> Unit = {
        Text("\u786e\u5b9a\u9000\u51fa\u767b\u5f55\u5417\uff1f")
    }

    // Forced-logout dialog confirm button
    internal val `lambda$-2111717427`: @Composable RowScope.() -> Unit = {
        Text("\u5f3a\u5236\u9000\u51fa", fontWeight = FontWeight.Bold)
    }

    // Forced-logout dialog cancel button
    internal val `lambda$51899147`: @Composable RowScope.() -> Unit = {
        Text("\u53d6\u6d88", color = colorResource(R.color.gray))
    }

    // Forced-logout dialog title
    internal val `lambda$1009924774`: @Composable () -> Unit = {
        Text("\u8bf7\u6ce8\u610f")
    }

    // Forced-logout dialog message
    internal val `lambda$2091733061`: @Composable () -> Unit = {
        Text("\u9000\u51fa\u767b\u5f55\u5f02\u5e38\uff0c\u662f\u5426\u672c\u5730\u5f3a\u5236\u9000\u51fa\u767b\u5f55\uff1f")
    }
}
