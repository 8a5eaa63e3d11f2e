/*
 * Fetch taking a type code and a user id that answers with an AbsBaseModel wrapping
 * MergeShoppingValueModel through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface FindOrderDetailByMergeOrderNoSource {

    void findOrderDetailByMergeOrderNo(int type, String userId, MyBaseCallback<AbsBaseModel<MergeShoppingValueModel>> myBaseCallback);
}
