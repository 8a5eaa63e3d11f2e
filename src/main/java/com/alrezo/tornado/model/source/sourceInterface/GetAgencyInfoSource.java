/*
 * Argument-free fetch whose only input is the callback, which receives an AgencyInfoModel.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AgencyInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 * 获取代理商信息
 */
public interface GetAgencyInfoSource {

    void getAgencyInfoSource(MyBaseCallback<AgencyInfoModel> myBaseCallback);
}
