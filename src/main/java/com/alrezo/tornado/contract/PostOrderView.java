/*
 * Binds AbstractBaseView to an AbsBaseModel wrapping a PostOrdersModel, adding no members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.PostOrdersModel;

public interface PostOrderView extends AbstractBaseView<AbsBaseModel<PostOrdersModel>>{
}
