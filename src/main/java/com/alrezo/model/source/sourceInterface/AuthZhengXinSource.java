/*
 * Declares authZhengjian, which takes real_name, id_card and img_url and answers with a BaseModel
 * or an error string. It takes three strings, where the other authZhengjian declarations take
 * five.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface AuthZhengXinSource {

    void authZhengjian(String real_name, String id_card, String img_url, AuthZhengXinSourceCallback callback);

    public interface AuthZhengXinSourceCallback{

        public void onLoaded(BaseModel model);

        public void onNotAvailable(String error);

    }
}
