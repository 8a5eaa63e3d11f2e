/*
 * Builds a click callback that sends this unit's id to nav2Edit.
 */
package com.alrezo.tornado.compose.console.sys.base.data.unit

import com.alrezo.tornado.model.api.agri.sys.Common_unit

internal fun editItemAction(nav2Edit: (Int?) -> Unit, model: Common_unit): () -> Unit = {
    nav2Edit(model.id)
}
