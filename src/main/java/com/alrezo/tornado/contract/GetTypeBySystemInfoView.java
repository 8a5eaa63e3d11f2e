/*
 * Specializes AbstractBaseView with SystemInfoModel as its type argument and declares nothing
 * else.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.SystemInfoModel;

public interface GetTypeBySystemInfoView extends AbstractBaseView<SystemInfoModel> {
}
