/*
 * Maps a list index to a content type: it reads items[index], which throws when the index is out
 * of range, and always returns null.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import com.lornera.app.http.model.api.agri.trace.SimpleAgriTask
import kotlin.jvm.functions.Function1

internal class TasksScreenItemsIndexed2(private val items: List<SimpleAgriTask>


) : Function1<Int, Any?> {
    // 列表项不区分内容类型
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }


}
