/*
 * Data class holding a supplier's brand, contact, address, coordinate, creation-time and validity
 * values as a BaseAbsModel.
 */
package com.alrezo.tornado.model.bean.merchantInfos

import com.alrezo.tornado.model.BaseAbsModel

/**
 * Only id is read-only; every other property can be reassigned, and longitude and latitude are
 * stored as strings, not numbers.
 */
data class SupplierModel(
        val id: Int,
        var brandName: String,
        var logoUrl: String,
        var brandIntroduce: String,
        var contactInformation: String,
        var contactAddress: String,
        var userID: Int,
        var longitude: String,
        var latitude: String,
        var province: String,
        var city: String,
        var area: String,
        var town: String,
        var createtime: String,
        var valid: Int
) : BaseAbsModel()
