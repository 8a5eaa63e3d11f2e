/*
 * Click callback that passes the bound task type's id to the edit navigation function.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import com.alrezo.tornado.model.api.agri.sys.Common_task_type

/**
 * 修改时
 */
class NavEditClick(private val nav2Edit: (Int)->Unit, private val model: Common_task_type) : () -> Unit {
    override fun invoke() {
        nav2Edit(model.id)
    }
}
