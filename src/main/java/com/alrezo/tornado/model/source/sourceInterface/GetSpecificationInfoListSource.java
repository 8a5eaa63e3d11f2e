/*
 * Paged specification-info request for a goods ID that also takes a sale-type ID and an amount,
 * and returns a SpecificationInfoList.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.SpecificationInfoList;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetSpecificationInfoListSource {
    void getSpecificationInfoList(int goodsID, int page, int saleTypeID, int amount, MyBaseCallback<SpecificationInfoList> callBack);
}
