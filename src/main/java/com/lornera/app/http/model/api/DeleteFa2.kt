/*
 * Carries one non-nullable integer id and nothing else.
 */
package com.lornera.app.http.model.api

data class DeleteFa2(
    val id: Int
)
