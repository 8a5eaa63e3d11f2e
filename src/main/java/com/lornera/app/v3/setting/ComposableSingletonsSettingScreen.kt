/*
 * Holds one stored lambda for each fixed piece of the settings screen: a back icon, the title text
 * and two dialog button labels. Each lambda calls a private composable, so callers can pass the
 * same lambda into a slot on every recomposition instead of creating a new one.
 */
package com.lornera.app.v3.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

internal object ComposableSingletonsSettingScreenKt {
    internal val backIcon: @Composable () -> Unit = { BackIcon() }

    internal val moreSettingsTitle: @Composable () -> Unit = { MoreSettingsTitle() }

    /**
     * The confirm and cancel labels take a RowScope receiver, so they fit row-scoped slots such as
     * button content; cancel is drawn in the gray resource color.
     */
    internal val confirmButtonText: @Composable RowScope.() -> Unit = { ConfirmButtonText() }

    internal val cancelButtonText: @Composable RowScope.() -> Unit = { CancelButtonText() }

    @Composable
    private fun MoreSettingsTitle() {
        Text("更多配置")
    }

    @Composable
    private fun ConfirmButtonText() {
        Text("确定", fontWeight = FontWeight.Bold)
    }

    @Composable
    private fun CancelButtonText() {
        Text("取消", color = colorResource(R.color.gray))
    }

    @Composable
    private fun BackIcon() {
        Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
    }
}
