/*
 * Argument-free query answered with GetFreightHomeInfoModel through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GetFreightHomeInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 * 判断是否已设置物流
 */
public interface GetFreightHomeInfoSource {

    void getFreightHomeInfo(MyBaseCallback<GetFreightHomeInfoModel> myBaseCallback);
}
