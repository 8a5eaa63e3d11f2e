/*
 * Declares createNews, which takes user, subject and subject-domain ids, a title, content, a cover
 * id, chinese and english names and a verify_status int. Its nested callback receives a BaseModel
 * or an error string.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface CresteNewsSource {

    void createNews(int user_id, String title, int subject_id, int subject_domain_id,
                    String content, String cover_id, String chinese_name, String english_name,
                    int verify_status, CresteNewsSourceCallback callback);

    public interface CresteNewsSourceCallback {

        public void onLoaded(BaseModel model);

        public void onNotAvailable(String error);
    }
}
