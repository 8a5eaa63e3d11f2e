/*
 * A function that ignores the given user and always returns null.
 */
package com.lornera.app.v3.wemedia.flow

import com.alrezo.tornado.model.bean.UserBean

internal object NullItemKey :
    Function1<UserBean.Content, Nothing?> {
    override fun invoke(user: UserBean.Content): Nothing? = null
}
