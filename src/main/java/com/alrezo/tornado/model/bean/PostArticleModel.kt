/*
 * Gathers the fields of an article post, including text, address items, coordinates, category keys
 * and detail keys.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

/**
 * Only xcAddressModels has to be supplied; the other fields default to null, except oldOrNew and
 * judgment, which default to 1.
 */
data class PostArticleModel(
    val title: String? = null,
    val contens: String? = null,
    val xcAddressModels: MutableList<EinsteinContentListModel.ContentBean.XcAddressModelsBean>,
    val addressValue: String? = null,
    val addressName: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val code: String? = null,
    val categoryKeyID: Int? = null,
    val commodityDetailsKeyID: Int? = null,
    val topLists: MutableMap<*, *>? = null,
    val oldOrNew:Int=1,
    val judgment:Int=1,
    val detaisKeyID:Int?=null
) : BaseAbsModel()
