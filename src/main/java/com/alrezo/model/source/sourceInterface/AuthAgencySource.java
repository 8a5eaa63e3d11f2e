/*
 * Declares authAgency, which takes eight identity and contact strings, from phone through idCard,
 * and answers with an AgencyInfoModel through MyBaseCallback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.AgencyInfoModel;
import com.alrezo.model.source.MyBaseCallback;

public interface AuthAgencySource {
    void authAgency(String phone, String name, String wxNumber, String email, String chinaName, String address, String proof, String idCard,
                    MyBaseCallback<AgencyInfoModel> callback);
}
