/*
 * Supplies a private back-arrow composable that loads a drawable resource and passes it to the
 * helper Icon.
 */
package com.lornera.app.v3.chat.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

private val backIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
}
