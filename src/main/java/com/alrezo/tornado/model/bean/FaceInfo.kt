/*
 * Gson-parsed model holding one nullable face token from the face_token key.
 */
package com.alrezo.tornado.model.bean

import com.google.gson.annotations.SerializedName
import com.alrezo.tornado.model.BaseAbsModel

data class FaceInfo(
    @SerializedName("face_token")
    val faceToken: String?
):BaseAbsModel()
