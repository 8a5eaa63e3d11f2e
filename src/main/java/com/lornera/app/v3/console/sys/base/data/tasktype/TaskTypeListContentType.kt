/*
 * Turns a list index into a content-type value by applying the given function to the item at that
 * index.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import com.lornera.app.http.model.api.agri.sys.Common_task_type

internal class TaskTypeListContentType(
    private val contentType: (Common_task_type) -> Any?,
    private val items: List<Common_task_type>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {

        return items[index].run(contentType)
    }
}
