/*
 * Declares applyJieru, which takes an id, a type, another person's name and phone, and an index.
 * Its nested callback gets a BaseModel or an error string.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ApplyJieruSource {

    void applyJieru(int id, int type, String otherPeopleName, String otherPeoplePhone,
                    int index, ApplyJieruSourceCallback callback);

    public interface ApplyJieruSourceCallback {

        public void onLoaded(BaseModel model);

        public void onNotAvailable(String error);
    }
}
