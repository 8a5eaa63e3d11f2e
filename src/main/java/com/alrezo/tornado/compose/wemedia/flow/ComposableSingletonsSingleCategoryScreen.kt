/*
 * Provides one reusable back-arrow icon composable for the single category screen, with the
 * drawable loaded from app resources.
 */
package com.alrezo.tornado.compose.wemedia.flow

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

val singleCategoryBackIcon: @Composable (() -> Unit) =
{
    Icon(painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
}
