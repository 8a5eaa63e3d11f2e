/*
 * Supplies the share sheet with monitor-list share data taken from MonitorFragment's resources. It
 * returns title, content, a fixed icon and the mini-program path as ShareParams, and a ShareModel
 * holding the intent and iOS push strings.
 */
package com.alrezo.tornado.uiv2.monitor

import com.alrezo.tornado.R
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.common.ShareSheetDialog

class MonitorShareParamsListener(private val monitorFragment: MonitorFragment) :
    ShareSheetDialog.OnGetParamsListener {
    override fun onGetParams(): ShareSheetDialog.ShareParams {
        val title =
            monitorFragment.resources.getString(R.string.share_text_monitor_room_title)
        // The content's format argument is the user's name only when userBean.isAgency equals 1;
        // any other value passes an empty string.
        val content = monitorFragment.resources.getString(
            R.string.share_text_monitor_list_content,
            if (FengViewModel.userBean.isAgency == 1) FengViewModel.userBean.userName else ""
        )
        val path =
            monitorFragment.resources.getString(R.string.mini_program_su_yuan_list_path)
        val icon =
            "https://cdn.example/zyl/20210615sharezhny.png?imageMogr2/gravity/NorthWest/crop/1124x899/quality/75"
        return ShareSheetDialog.ShareParams(
            title,
            content,
            icon,
            path
        )
    }

    override fun onGetShareModel(): ShareModel {
        return ShareModel(1026).apply {
            intentUri = monitorFragment.resources.getString(R.string.suyuan_list_intent)
            pushUrl = monitorFragment.resources.getString(R.string.suyuan_list_ios)
        }
    }
}
