/*
 * Category record whose list starts as null. defItemWithAll is a one-item list with a null
 * category labelled 全部.
 */
package com.lornera.app.http.model.api.agri.sys

data class SelectAllCategory(
    val category: String?,
    val categoryName: String?,
    var list: List<Common_unit>? = null
) {
    companion object {
        val defItemWithAll = listOf(SelectAllCategory(null, "全部"))
    }
}
