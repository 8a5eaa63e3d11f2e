/*
 * Carries optional place details; every field is nullable, so callers must handle missing ratings,
 * phones, icons or types.
 */
package com.alrezo.tornado.model.bean.huawei

import com.alrezo.tornado.model.BaseAbsModel

data class Poi(
    var comments: Comments?,
    var hwPoiTranslatedTypes: List<String>?,
    var hwPoiTypes: List<String>?,
    var icon: String?,
    var internationalPhone: String?,
    var phone: String?,
    var poiTypes: List<String>?,
    var rating: Int?
): BaseAbsModel()
