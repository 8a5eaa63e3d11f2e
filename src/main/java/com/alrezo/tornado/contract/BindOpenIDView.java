/*
 * Success returns a UserBean to the view, and failure returns a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.UserBean;

public interface BindOpenIDView extends BaseView{
        void bindOpenIDSuccess(UserBean list);

        void bindOpenIDFail(String msg);
}
