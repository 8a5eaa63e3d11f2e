/*
 * Binds AbstractBaseView's result type to an AbsBaseModel wrapping PostOrdersModel, and declares
 * nothing further.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.PostOrdersModel;

public interface SubmitOrdersView extends AbstractBaseView<AbsBaseModel<PostOrdersModel>> {
}
