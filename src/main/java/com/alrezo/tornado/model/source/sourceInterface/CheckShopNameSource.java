/*
 * Declares three checks, on a shop name, a member mobile and a member name, which all share one
 * callback type; since that type gets only a BaseModel2 or an error string, it cannot tell which
 * check answered.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.BaseModel2;

public interface CheckShopNameSource {

    void checkShopName(String shopName, CheckShopNameCallback callback);

    void checkPhone(String memberMobile, CheckShopNameCallback callback);

    void checkMemberName(String memberName, CheckShopNameCallback callback);


    interface CheckShopNameCallback{
        void onLoaded(BaseModel2 baseModel);

        void onNotAvailable(String error);
    }



}
