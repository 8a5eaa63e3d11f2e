/*
 * Keeps histories whose time string sorts at or after the given one; a null date keeps all.
 */
package com.alrezo.tornado.intelligent.device

import java.util.Date

internal fun CollectorFragment.filterList(timeInMillis: Date?, simple_yyyyMMddHHmmss: String?) =
    viewModel.histories.value?.filter {
        timeInMillis == null || it.time >= simple_yyyyMMddHHmmss!!
    }
