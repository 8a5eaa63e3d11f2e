/*
 * Specializes AbstractBaseView with UserBean as its type argument and adds no members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.UserBean;

public interface GetUserInfoByTokenView extends AbstractBaseView<UserBean> {
}
