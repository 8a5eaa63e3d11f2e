package com.lornera.app.v3.console.sys.base.data.tasktype

import kotlinx.serialization.Serializable

/**
 * 用于标识任务类型导航到任务类型屏幕的对象。
 *
 */
@Serializable
object TaskTypeDest
