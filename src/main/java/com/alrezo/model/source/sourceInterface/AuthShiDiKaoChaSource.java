/*
 * Declares a call named authShiMing that takes real_name, id_card, img_url and id_imgs strings and
 * answers through its nested callback with a BaseModel or an error string.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface AuthShiDiKaoChaSource {

    void authShiMing(String real_name, String id_card, String img_url, String id_imgs, AuthShiDiKaoChaSourceCallback callback);

    public interface AuthShiDiKaoChaSourceCallback{

        public void onLoaded(BaseModel model);

        public void onNotAvailable(String error);

    }
}
