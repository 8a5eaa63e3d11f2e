/*
 * Seller and buyer paged detail requests, each with its own callback; the seller call also takes
 * shop and buyer IDs.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.jifendetail_buyer.JifenDetailBuyerModel;
import com.alrezo.tornado.model.bean.jifendetail_seller.JifenDetailSellerModel;

public interface JifenDetailSource {

    interface JifenDetailSellerCallback {

        void onLoaded(JifenDetailSellerModel tezhengListModel);

        void onNotAvailable(String msg);
    }
    /**
     * Both callbacks share the method names onLoaded and onNotAvailable, and
     * onNotAvailable(String) has the same signature in each, so one class that implements both
     * gets a single failure handler for the two requests.
     */
    interface JifenDetailBuyerCallback {

        void onLoaded(JifenDetailBuyerModel cityBean  );

        void onNotAvailable(String msg);
    }

    void getJifenDetailSeller(int page ,int amount ,int shopId,  int buyerId ,JifenDetailSellerCallback callback);
    void getJifenDetailBuyer(int page ,int amount ,int buyerId ,JifenDetailBuyerCallback callback);

}
