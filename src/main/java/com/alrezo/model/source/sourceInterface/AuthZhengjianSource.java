/*
 * Declares authZhengjian, which takes real_name, id_card, teacher_number, background_id_img and
 * idfront_ids strings. AuthZhengjianSourceCallback receives a BaseModel through onLoaded or an
 * error through onNotAvailable.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface AuthZhengjianSource {

    void authZhengjian(String real_name, String id_card,String teacher_number, String background_id_img, String idfront_ids, AuthZhengjianSourceCallback callback);

    public interface AuthZhengjianSourceCallback{

        public void onLoaded(BaseModel model);

        public void onNotAvailable(String error);

    }
}
