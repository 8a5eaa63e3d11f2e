/*
 * Holds app-wide observable flags in one shared object, so any screen can set a value and every
 * observer of that flag sees it; each flag has no value until one is set.
 */
package com.alrezo.tornado.compose.wemedia

import androidx.lifecycle.MutableLiveData
import kotlinx.serialization.Serializable

@Serializable
object XcHomeDest {

    //是否显示“全部”分类目录所有文章图标
    val showMoreCategory = MutableLiveData<Boolean>()

    //是否显示搜索按钮
    val showSearch = MutableLiveData<Boolean>()

    //是否隐藏底部导航器
    val hideNavigator = MutableLiveData<Boolean>()
}
