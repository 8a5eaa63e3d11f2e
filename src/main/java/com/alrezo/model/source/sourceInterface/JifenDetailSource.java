/*
 * Declares two paged fetches, buyer and seller. Each has its own callback type, so the two results
 * stay distinct model classes and come back through callbacks rather than return values.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.jifendetail_buyer.JifenDetailBuyerModel;
import com.alrezo.model.bean.jifendetail_seller.JifenDetailSellerModel;

public interface JifenDetailSource {
    void getJifenDetailBuyer(int type, int page, int pageSize, JifenDetailBuyerCallback jifenDetailBuyerCallback);

    /**
     * The seller variant takes an extra leading duration argument; its other arguments mirror the
     * buyer call.
     */
    void getJifenDetailSeller(int duration, int type, int page, int pageSize, JifenDetailSellerCallback jifenDetailSellerCallback);

    interface JifenDetailBuyerCallback {
        void onLoaded(JifenDetailBuyerModel jifenDetailBuyerModel);

        void onNotAvailable(String msg);
    }

    interface JifenDetailSellerCallback {
        void onLoaded(JifenDetailSellerModel jifenDetailSellerModel);

        void onNotAvailable(String msg);
    }
}
