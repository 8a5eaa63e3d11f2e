package com.lornera.jim.custom.model

import com.raldazo.im.model.GroupInfo
import com.raldazo.im.model.Message

// Call forms of the extension properties in CustomMessageModel.kt and CustomGroupModel.kt.

fun Message.getLocalAttr(): LocalAttribute? = localAttr

fun GroupInfo.getGroupExtra(): GroupExtra? = groupExtra

/**
 * Same as the message.saveLocalAttr extension, with the message passed as an argument. It returns
 * that call's result.
 */
fun saveLocalAttr(message: Message, action: (LocalAttribute) -> Unit): LocalAttribute =
    message.saveLocalAttr(action)

fun Message.isLiveTransientMessage(): Boolean = isLiveTransientMessage
