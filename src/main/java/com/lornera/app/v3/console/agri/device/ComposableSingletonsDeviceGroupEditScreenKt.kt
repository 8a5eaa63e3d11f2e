/*
 * Holds fixed composable lambdas as shared single instances: icons, an icon button and a
 * placeholder text. Callers can pass them as content slots without allocating new lambdas.
 */
package com.lornera.app.v3.console.agri.device

import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil

internal object ComposableSingletonsDeviceGroupEditScreenKt {
    /**
     * Red delete icon. Its null contentDescription leaves it unannounced by accessibility
     * services.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_delete_outline_24),
            tint = colorResource(id = R.color.red),
            contentDescription = null,
        )
    }

    /**
     * Reuses lambda1 as the button content. A click only calls ToastUtil.showToastToDo.
     */
    val lambda2: @Composable (() -> Unit) = {
        IconButton(onClick = { ToastUtil.showToastToDo() }, content = lambda1)
    }

    /**
     * Same add icon as lambda7, but kept as a separate instance.
     */
    val lambda3: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_add_24),
            contentDescription = null
        )
    }

    val lambda4: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24),
            contentDescription = null
        )
    }

    /**
     * Grey text stating that the group is empty.
     */
    val lambda6: @Composable (() -> Unit) = {
        Text(text = "分组为空", color = colorResource(id = R.color.grey_v3))
    }

    val lambda7: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_add_24),
            contentDescription = null
        )
    }
}
