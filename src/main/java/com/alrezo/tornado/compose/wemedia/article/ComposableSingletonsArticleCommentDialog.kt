/*
 * Keeps a single composable lambda in an object, so every caller shares one instance; it draws
 * ic_baseline_delete_24 tinted with the grey_v4 color resource.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

object ComposableSingletonsArticleCommentDialog {
    // Delete icon shown in the comment dialog
    internal val `lambda$1582705036`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_baseline_delete_24),
            tint = colorResource(R.color.grey_v4)
        )
    }
}
