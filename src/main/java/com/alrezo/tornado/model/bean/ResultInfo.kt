package com.alrezo.tornado.model.bean

import com.google.gson.annotations.SerializedName
import com.alrezo.tornado.model.BaseAbsModel

/**
 * @Package : com.alrezo.tornado.model.bean
 * @ClassName: ResultInfo
 * @Description:活体识别返回信息
 */
data class ResultInfo(
    @SerializedName("face_list")
    val faceList: List<FaceInfo>?,//人脸信息列表
    @SerializedName("score")
    val score: Double?,//活体检测结果的置信度（0-1）。高于该值即表示命中活体（仅供参考）
) : BaseAbsModel()
