/*
 * Completes an SMS login by passing the returned user content to loginCallback.
 */
package com.alrezo.tornado.uiv2.login

import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.UserBean

internal suspend fun smsLoginCallback(
    fragment: LoginFragment,
    model: AbsBaseModel<UserBean.Content>
) {
    fragment.loginCallback(model.content)
}
