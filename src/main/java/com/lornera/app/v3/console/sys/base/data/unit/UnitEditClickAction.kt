/*
 * A click callback that opens editing for one unit by passing the model's id to nav2Edit.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import com.lornera.app.http.model.api.agri.sys.Common_unit

/*
 * 单位编辑操作
 */
class UnitEditClickAction(
    private val nav2Edit: (Int) -> Unit,
    private val model: Common_unit
) : () -> Unit {

    override fun invoke() {
        navigate()
    }

    private fun navigate() {
        nav2Edit.invoke(model.id)
    }
}
