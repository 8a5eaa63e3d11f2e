/*
 * Maps recognized fields from a JSON object whose keys are the non-ASCII names given in each
 * @SerializedName, exposing each one as a WordsInfo under an English property name.
 */
package com.alrezo.tornado.model.bean

import com.google.gson.annotations.SerializedName
import com.alrezo.tornado.model.BaseAbsModel

/**
 * A key missing from the JSON leaves its property null, so check each field for null before
 * reading its location or words.
 */
data class WordsResult(
    @SerializedName("住址")
    val address: WordsInfo?,
    @SerializedName("公民身份号码")
    val idNo: WordsInfo?,
    @SerializedName("出生")
    val birth: WordsInfo?,
    @SerializedName("姓名")
    val fullName: WordsInfo?,
    @SerializedName("性别")
    val gender: WordsInfo?,
    @SerializedName("民族")
    val nation: WordsInfo?,
    @SerializedName("失效日期")
    val expiryDate: WordsInfo?,
    @SerializedName("签发日期")
    val dateOfIssue: WordsInfo?
) : BaseAbsModel()
