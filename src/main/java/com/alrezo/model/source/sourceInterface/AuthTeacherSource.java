/*
 * Declares authShiMing with real_name, id_card, teacher_card, school and id_imgs strings, and its
 * nested callback receives a BaseModel or error text. The name matches AuthShiDiKaoChaSource's
 * method, but the parameters differ.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface AuthTeacherSource {

    void authShiMing(String real_name, String id_card, String teacher_card, String school, String id_imgs, AuthTeacherSourceCallback callback);

    public interface AuthTeacherSourceCallback{

        public void onLoaded(BaseModel model);

        public void onNotAvailable(String error);

    }
}
