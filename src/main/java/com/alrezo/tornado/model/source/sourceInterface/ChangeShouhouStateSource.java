package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

/**
 * Contract for moving an after-sales case to another state, in the two forms the server takes.
 */
public interface ChangeShouhouStateSource {
    /**
     * This form carries addresses, courier companies and numbers, the seller's choice and an image
     * upload; here shouHouKeyID is an int.
     */
    void changeShouhouState1(int state, int shouHouKeyID, String sellerAddressID, String userAddressID,
                             String sellerKuaiDiCom, String sellerKuaiDiNu, String userKuaiDiCom,
                             String userKuaiDiNu, String sellerChoice, String AfterState, String AfterDesc,
                             String uploadImg, ChangeShouhouStateSourceCallback callback);

    /**
     * This form takes shouHouKeyID as a string, along with the case type, an image and the
     * seller's reason for refusing.
     */
    void changeShouhouState2(String sellerStateChoice, int state, String shouHouKeyID, int shouHoutype,
                             String img, String sellerForbidDesc, ChangeShouhouStateSourceCallback callback);

    interface ChangeShouhouStateSourceCallback {
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String error);
    }
}
