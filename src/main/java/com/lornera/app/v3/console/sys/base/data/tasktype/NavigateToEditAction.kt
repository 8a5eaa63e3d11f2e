/*
 * Holds one task type and, when invoked, passes its id to nav2Edit, giving each item its own
 * callback.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import com.lornera.app.http.model.api.agri.sys.Common_task_type

private class NavigateToEditAction(
    private val nav2Edit: (Int) -> Unit,
    private val model: Common_task_type,
) : () -> Unit {
    override fun invoke() {
        nav2Edit(model.id)
    }
}
