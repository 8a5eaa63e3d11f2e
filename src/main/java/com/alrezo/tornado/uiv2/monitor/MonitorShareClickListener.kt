/*
 * Handles the poster choice from the monitor share sheet by building poster parameters (fixed
 * image and logo, the room title and the given QR code data) and showing a
 * SharePosterDialogFragment on the fragment's child manager. The onShared callback does nothing.
 */
package com.alrezo.tornado.uiv2.monitor

import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.common.ShareSheetDialog
import com.alrezo.tornado.uiv2.monitor.room.SharePosterDialogFragment
import com.alrezo.tornado.utils.Base64Util
import com.alrezo.tornado.utils.Platform

class MonitorShareClickListener(private val monitorFragment: MonitorFragment) :
    ShareSheetDialog.OnShareItemClickListener {
    override fun onSharePoster(qrcode: String) {
        try {
            val params = SharePosterDialogFragment.Params()
                .setImageUrl(listOf("https://cdn.example/zyl/20210615sharezhny.png?imageMogr2/gravity/NorthWest/crop/1124x899/quality/75"))
                .setShowPlayView(true)
                .setUserDesc("邀你一起探索")
                .setTitle(monitorFragment.resources.getString(R.string.share_text_monitor_room_title))
                .setSubLogo("https://cdn.example/icon/wisdom_ag.png")
                .setQrCodeData(qrcode)
            val path =
                monitorFragment.resources.getString(R.string.mini_program_su_yuan_list_path)
            // The mini-program path goes through Base64Util.encodeData before being set as the
            // page.
            SharePosterDialogFragment.newInstance(params.setPage(Base64Util.encodeData(path)))
                .show(monitorFragment.childFragmentManager, "shareRoomDialogFragment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs after the try/catch, so the sheet is dismissed even when the poster failed;
        // the !! throws if shareBottomSheetDialog is null.
        monitorFragment.shareBottomSheetDialog!!.dismiss()
    }

    override fun onShared(type: Platform) {
    }
}
