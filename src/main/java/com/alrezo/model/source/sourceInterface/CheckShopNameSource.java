/*
 * Declares checks on a shop name, a member name and a phone. All three report through one
 * CheckShopNameCallback with a BaseModel2 or an error string, so the handler alone cannot tell
 * which check answered.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.BaseModel2;

public interface CheckShopNameSource {
    void checkShopName(String shopName, CheckShopNameCallback callback);

    void checkMemberName(String name, CheckShopNameCallback callback);

    void checkPhone(String phone, CheckShopNameCallback callback);

    public interface CheckShopNameCallback{

        public void onLoaded(BaseModel2 model);

        public void onNotAvailable(String error);
    }
}
