/*
 * Renders one user row of a lazy list. It takes the user at the given index and passes it to
 * BuildUserItem; the index must lie within items.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.alrezo.tornado.model.bean.UserBean

internal class UserItemContent(private val items: List<UserBean.Content>) {
    @Composable
    operator fun invoke(lsi: LazyItemScope, index: Int) {
        val userBean = items[index]
        BuildUserItem(userBean)
    }
}
