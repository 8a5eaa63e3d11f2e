package com.alrezo.tornado.uiv2.seller.auth

import androidx.compose.runtime.Composable
import com.lornera.app.v3.agency.branch.BranchUpgradeScreen

// 认证--支行升级
internal val upgradeBranchLambda: @Composable () -> Unit = { BranchUpgradeScreen() }
