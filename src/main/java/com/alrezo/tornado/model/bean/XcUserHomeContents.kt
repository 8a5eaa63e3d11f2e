/*
 * Models a recursive tree whose nodes may each hold a type, a title, articles and child nodes of
 * the same class, with every field nullable.
 */
package com.alrezo.tornado.model.bean

import com.google.gson.annotations.SerializedName
import com.alrezo.tornado.model.BaseAbsModel

/**
 * With Gson, the keys "contents" and "contentList" fill articleListInDay and dayList, so these
 * properties can be renamed without changing the JSON keys they read.
 */
data class XcUserHomeContents(
    val type: Int? = null,
    val title: String? = null,
    @SerializedName("contents")
    val articleListInDay: List<EinsteinContentListModel.ContentBean>? = null,
    @SerializedName("contentList")
    val dayList:List<XcUserHomeContents>? = null
): BaseAbsModel()
