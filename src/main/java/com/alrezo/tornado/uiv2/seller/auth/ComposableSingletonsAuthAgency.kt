package com.alrezo.tornado.uiv2.seller.auth

import androidx.compose.runtime.Composable
import com.lornera.app.v3.agency.mine.AgencyAuthScreen

/**
 * 认证代理授权
 */
internal val agencyAuthLambda: @Composable () -> Unit = { AgencyAuthScreen() }
