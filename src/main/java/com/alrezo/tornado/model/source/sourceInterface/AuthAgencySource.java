/*
 * Declares one submission of eight strings (company, address, contact and project details plus
 * basePassword), which is answered with an AgencyInfoModel through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AgencyInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface AuthAgencySource {


    void authAgency(String companyName,String address,String realName,String phone,String responsiblePerson,String projectPro,String content,String basePassword,MyBaseCallback<AgencyInfoModel> callback);

}
