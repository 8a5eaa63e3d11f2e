package com.lornera.jim.custom.model

import com.raldazo.im.model.GroupInfo

/**
 * The group's extra fields, for callers that pass the group as an argument.
 */
fun getGroupExtra(groupInfo: GroupInfo): GroupExtra? = groupInfo.groupExtra
