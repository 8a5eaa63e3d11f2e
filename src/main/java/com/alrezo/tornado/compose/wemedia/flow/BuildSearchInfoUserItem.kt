package com.alrezo.tornado.compose.wemedia.flow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.alrezo.tornado.model.bean.UserBean

/**
 * Per-item composable for the users section; renders each user with
 * [BuildUserItem].
 */
class BuildSearchInfoUserItem(
    private val users: List<UserBean.Content>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Rows are built only from users, so the item count passed alongside must match
        // users.size.
        BuildUserItem(user = users[index])
    }
}
