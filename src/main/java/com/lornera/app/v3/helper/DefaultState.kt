package com.lornera.app.v3.helper

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.zj.statelayout.StateLayoutData

// 加载状态：铺满显示默认加载内容
val DefaultStateLoading: @Composable (StateLayoutData) -> Unit = {
 DefaultLoadingContent(modifier = Modifier.fillMaxSize())
}

// 空内容
val DefaultStateEmpty: @Composable () -> Unit = {
}
