/*
 * Describes one area entry that nests entries of its own type through cityList and areaList, so
 * data forms a tree of any depth.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

/**
 * cityListCopy is the only var, so it can be reassigned while the read-only cityList stays
 * unchanged.
 */
data class BranchAreaContentX(
    val cityList: List<BranchAreaContentX>?,
    var cityListCopy: List<BranchAreaContentX>?,
    val code: String?,
    val count: Int?,
    val extState: Int?,
    val id: Int?,
    val isExists: Int?,
    val latitude: Double?,
    val longitude: Double?,
    val mapLogo: String?,
    val name: String?,
    val pinyin: String?,
    val pinyinAnyFirst: String?,
    val pinyinInitials: String?,
    val region: String?,
    val areaList: List<BranchAreaContentX>?,
    val hotCount: Long?,
    val provinceName: String?,
    val provincecode: String?
) : BaseAbsModel()
