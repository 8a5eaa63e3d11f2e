/*
 * Binds AbstractBaseView to SystemInfoModel and declares no members of its own.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.SystemInfoModel;

public interface GetTypeBySystemInfoView extends AbstractBaseView<SystemInfoModel> {
}
