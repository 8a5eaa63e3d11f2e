package com.lornera.jim.model

//群信息
data class JimGroupInfo(
    val groupId: String,
    val groupName: String,
    val groupPortrait: String,
    val isMute: Int,
    val updateTime: Long? = null,
    var extFields: Map<String, String>? = null
)
