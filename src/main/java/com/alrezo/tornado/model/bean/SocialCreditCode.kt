package com.alrezo.tornado.model.bean

import com.google.gson.annotations.SerializedName
import com.alrezo.tornado.model.BaseAbsModel

/**
 * @Package : com.alrezo.tornado.model.bean
 * @ClassName: SocialCreditCode
 * @Description:统一信用码
 */
data class SocialCreditCode(
    @SerializedName("location")
    val location: Location?,
    @SerializedName("words")
    val words: String?
):BaseAbsModel()
