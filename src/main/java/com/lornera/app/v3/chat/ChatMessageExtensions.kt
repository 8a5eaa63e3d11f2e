/*
 * Decides where date separators fall in a message list by comparing each message's formatted day
 * with that of the following item.
 */
package com.lornera.app.v3.chat

import com.raldazo.im.model.Message
import com.lornera.myktx.dateFormat
import com.lornera.myktx.simple_yyyyMMdd

/**
 * When other is null, previousDate is null, so the result is true unless the current timestamp
 * also formats to null.
 */
fun Message.isDifferentDateFrom(other: Message?): Boolean {
    val previousDate = other?.timestamp?.dateFormat(simple_yyyyMMdd)
    val currentDate = timestamp.dateFormat(simple_yyyyMMdd)
    return previousDate != currentDate
}

fun List<Message>.dateHeaderCountBeforeIndex(index: Int): Int {
    return (0 until index).count {
        // For the last item getOrNull returns null, so it counts as a new date; e.g. index 2
        // checks items 0 and 1 against items 1 and 2.
        val previousMessage = getOrNull(it + 1)
        this[it].isDifferentDateFrom(previousMessage)
    }
}
