/*
 * Declares one fetch by loginID, serialNumber and type. Its callback methods carry
 * MyFootprint-specific names, so they cannot clash with other callbacks' onLoaded.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.MyFootprint.MyFootprintSuperModel;

public interface MyFootprintSource {
    void getMyFootprint(int loginID, int serialNumber, int type, GetMyFootprintCallback getMyFootprintCallback);

    interface GetMyFootprintCallback {
        void onMyFootprintLoaded(MyFootprintSuperModel myFootprintSuperModel);

        void onMyFootprintNotAvailable(String msg);
    }
}
