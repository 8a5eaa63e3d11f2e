/*
 * Content-type function that returns null for any overview, so rows get no distinct content type.
 */
package com.alrezo.tornado.compose.home

import com.alrezo.tornado.model.api.agri.Overview

internal object OverviewNoContentType : Function1<Overview?, Void?> {
    override fun invoke(it: Overview?): Void? = null
}
