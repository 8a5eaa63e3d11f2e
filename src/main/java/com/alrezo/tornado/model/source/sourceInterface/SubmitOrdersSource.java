/*
 * Contract submitting orders for cart entries passed as one string, cartIds, and returning a
 * PostOrdersModel wrapped in AbsBaseModel through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.PostOrdersModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface SubmitOrdersSource {

    void submitOrders(String cartIds, MyBaseCallback<AbsBaseModel<PostOrdersModel>> callback);


}
