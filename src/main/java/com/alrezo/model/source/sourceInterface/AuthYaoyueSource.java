/*
 * Declares authZhengjian, which takes five strings and answers through AuthYaoyueSourceCallback.
 * It differs from AuthZhengjianSource's method only in naming its third string teacher_card rather
 * than teacher_number and in its callback type.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface AuthYaoyueSource {

    void authZhengjian(String real_name, String id_card,String teacher_card, String background_id_img, String idfront_ids, AuthYaoyueSourceCallback callback);

    public interface AuthYaoyueSourceCallback{

        public void onLoaded(BaseModel model);

        public void onNotAvailable(String error);

    }
}
