/*
 * Both callbacks are empty, so any system info result or error reported here is dropped.
 */
package com.alrezo.tornado.ui.launcher

import com.alrezo.tornado.contract.GetTypeBySystemInfoView
import com.alrezo.tornado.model.bean.SystemInfoModel

class LauncherSystemInfoView : GetTypeBySystemInfoView {

    override fun onSuccess(model: SystemInfoModel) {
    }

    override fun onFailure(error: String) {

    }

}
