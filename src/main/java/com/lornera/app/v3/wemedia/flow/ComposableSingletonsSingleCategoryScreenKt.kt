/*
 * Keeps one stored back-arrow lambda for the single category screen; it draws the arrow drawable
 * through the helper Icon with no tint argument.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

object `ComposableSingletons$SingleCategoryScreenKt` {

    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24)
        )
    }

}
