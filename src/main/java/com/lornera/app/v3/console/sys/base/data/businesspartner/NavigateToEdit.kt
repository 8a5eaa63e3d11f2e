/*
 * Binds a partner to a navigation callback as a no-argument function, which calls the callback
 * with the partner's id.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import com.lornera.app.http.model.api.agri.sys.Business_partner

internal class NavigateToEdit(
    private val nav2Edit: (Int) -> Unit,
    private val model: Business_partner
) : () -> Unit {
    override fun invoke() {
        nav2Edit.invoke(model.id)
    }
}
