package com.alrezo.tornado.uiv2.monitor.room

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import com.raldazo.im.JIM
import com.raldazo.im.interfaces.IMessageManager
import com.raldazo.im.model.Conversation
import com.raldazo.im.model.Message
import com.raldazo.im.model.MessageContent
import com.lornera.app.v3.report.ReportActivity
import com.lornera.jim.custom.model.GroupDoSharedMessage
import com.lornera.myktx.compatColor
import com.lornera.myktx.compatString
import com.alrezo.tornado.R
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.v2.home.IndustryModel
import com.alrezo.tornado.ui.base.BaseDialogFragment
import com.alrezo.tornado.ui.base.BaseFragmentWithBackHandle
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.common.ComposeShareSheetDialogFragment
import com.alrezo.tornado.uiv2.common.ShareSheetDialog
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.Base64Util
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.Platform
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.generatePlatform
import com.alrezo.tornado.web.WebViewActivity

class MonitorRoomFragment : BaseFragmentWithBackHandle(),TextWatcher{

    private var shareBottomSheetDialog: ComposeShareSheetDialogFragment? = null

    private var conversation: Conversation? = null

    private var mKeyID: Int = 0
    companion object {
        @JvmStatic
        fun newInstance(seeWindowKeyID: Int, merchantID: Int) = MonitorRoomFragment().apply {
            arguments = Bundle().apply {
                putInt("see_window_key_id", seeWindowKeyID)
                putInt("merchant_id", merchantID)
            }
        }
    }
    private fun openMoreDialog(share: Boolean) {
        try {
            val list = ArrayList<IndustryModel>()
            list.add(IndustryModel(1, "导航去看", R.drawable.ic_navigation))
            list.add(IndustryModel(2, "进入店铺", R.drawable.shop_icon,compatColor(R.color.black_v1)))
            list.add(IndustryModel(3, "生产规范", R.drawable.ic_notification,compatColor(R.color.black_v1)))
            list.add(IndustryModel(6, "联系平台", R.drawable.custom_icon, compatColor(R.color.black_v1)))
            list.add(IndustryModel(5, "举报", R.drawable.report_icon, compatColor(R.color.black_v1)))
            // The settings entry is only offered when a positive room key is set; with the default
            // 0 it is left out.
            if (mKeyID>0) {
                list.add(IndustryModel(4, "设置", R.drawable.ic_setting_new,compatColor(R.color.black_v1)))
            }
            // A sheet that is already showing is kept as is, so a second tap does not stack
            // another one on top of it.
            if (shareBottomSheetDialog != null && shareBottomSheetDialog!!.dialog != null && shareBottomSheetDialog!!.dialog!!.isShowing) {
                return
            }
            val dialog = ShareSheetDialog(ComposeShareSheetDialogFragment.newInstance())
                .setTitle(if (share) "分享智慧农业房间" else "更多")
                .setPlatforms(generatePlatform(true, true, true))
                .setMenus(if (share) null else list)
                .setShareImageWithPlay(true)
                .setOnGetParamsListener(object : ShareSheetDialog.OnGetParamsListener {
                    override fun onGetParams(): ShareSheetDialog.ShareParams {
                        val title = resources.getString(R.string.share_text_monitor_room_title)
                        val content = resources.getString(
                            R.string.share_text_monitor_room_content,
                            if (FengViewModel.userBean.isAgency==1) FengViewModel.userBean.userName else "",
                            viewModel.contentModel.value!!.dingChuangName
                        )
                        // Assumes contentModel has already been loaded when a share starts; a null
                        // value throws here.
                        val webURL = viewModel.contentModel.value!!.dingChuangImg ?: ""
                        // Builds the mini program path from the room key, a fixed 0 and the
                        // optional agency UUID.
                        val mimi = resources.getString(R.string.mini_program_su_yuan_room_path,
                                                mKeyID,
                                                0,
                                                if (FengViewModel.userBean.isAgency==1) FengViewModel.userBean.agencyUUID else null)
                        return ShareSheetDialog.ShareParams(title, content, webURL, mimi)
                    }

                    override fun onGetShareModel(): ShareModel {
                        return ShareModel(5)
                    }
                }).setOnShareItemClickListener(object : ShareSheetDialog.OnShareItemClickListener {
                    override fun onSharePoster(qrcode: String) {
                        var city: String? = null
                        if (!viewModel.contentModel.value!!.merchantInfo.cityName.isNullOrEmpty()) {
                            city = viewModel.contentModel.value?.merchantInfo?.cityName
                        } else if (!viewModel.contentModel.value?.merchantInfo?.address.isNullOrEmpty()){
                            // Splits the address on single spaces and drops trailing empty pieces;
                            // the second piece is taken as the city only when there are at least
                            // three pieces, so "A B C" gives "B" and "A B" gives no city.
                            val array = viewModel.contentModel.value!!.merchantInfo.address.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            if (array.size > 2) {
                                city = array[1]
                            }
                        }
                        val dialog = SharePosterDialogFragment.newInstance(
                            SharePosterDialogFragment.Params()
                                .setImageUrl(listOf(viewModel.contentModel.value!!.dingChuangImg))
                                .setShowPlayView(true)
                                .setUserDesc("邀你一起探索")
                                .setTitle(viewModel.contentModel.value!!.dingChuangName)
                                .setSubLogo("https://images.example/icon/wisdom_ag.png")
                                .setQrCodeData(qrcode)
                                .setPage(Base64Util.encodeData(compatString(R.string.mini_program_su_yuan_room_path_not_param)))
                                .setCityName(city)
                        )
                        try {
                            // Portrait orientation is switched off while the poster dialog is
                            // shown, and this callback switches it back on.
                            dialog.setCallbacks {
                                configToPortrait(true)
                            }
                            configToPortrait(false)
                            dialog.show(childFragmentManager, "shareRoomDialogFragment")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Dismisses the menu sheet even if showing the poster dialog failed.
                        shareBottomSheetDialog!!.dismiss()
                    }

                    override fun onShared(type: Platform) {
                        // Reuses the share button's click handling, then notifies the current
                        // conversation that a share happened. The send result is ignored.
                        binding.relativeLayoutShare.callOnClick()
                        // Reads the field into a local value so the call works with a single
                        // snapshot of it.
                        val conversation = conversation
                        JIM.getInstance().messageManager.sendMessage(
                            GroupDoSharedMessage() as MessageContent,
                            conversation,
                            object : IMessageManager.ISendMessageCallback {
                                override fun onSuccess(message: Message?) {
                                }

                                override fun onError(message: Message?, errorCode: Int) {
                                }
                            }
                        )
                    }
                })
                .setOnImFriendShareListener {
                    val model = viewModel.contentModel.value
                    // Falls back to room id 0 and a null title, cover and city when no content
                    // model is loaded.
                    val roomId = model?.keyID ?: 0
                    val title = model?.dingChuangName
                    val cover = model?.dingChuangImg
                    // Prefers the merchant's city and falls back to the room's own city name.
                    val city = model?.merchantInfo?.cityName ?: model?.cityName
                    val shareDialog = ShareConversationSheetFragment.newInstance(
                        roomId,
                        title,
                        cover,
                        city
                    )
                    // showNow adds the fragment at once, so it is attached before the menu sheet
                    // is dismissed on the next line.
                    shareDialog.showNow(childFragmentManager, "share_conversation")
                    shareBottomSheetDialog?.dismiss()
                }
                .setOnMenuItemClickListener { dialog, view, position ->
                    val model = list[position]
                    // The type numbers here are the ids given when the list was built, not list
                    // positions: 1 navigate, 2 shop, 3 production rules, 4 settings, 5 report, 6
                    // contact platform. Type 0 is never added to the list.
                    when (model.type) {
                        0 -> binding.imageViewInviteFriend.callOnClick()
                        1 -> binding.linearLayoutAddress.callOnClick()
                        2 -> binding.textViewEnter.callOnClick()
                        3 -> startActivity(WebViewActivity.newIntent(requireContext(),viewModel.contentModel.value!!.dingChuangName+"生产规范公告",viewModel.contentModel.value!!.shangChanGuiFan))
                        // Returns before the shared dismiss at the end, so the menu sheet stays
                        // open behind the settings screen.
                        4 -> {
                            showSetting()
                            return@setOnMenuItemClickListener
                        }
                        5 -> {
                            if (!FengSettings.isLogin()) {
                                ToastUtil.showToast("请先登录")
                                // The menu type (5 here) is passed to the login screen together
                                // with request code 1025.
                                startActivityForResult(LoginV2Activity.newIntent(requireContext(), model.type?:0), 1025)
                                return@setOnMenuItemClickListener
                            } else {
                                val room = viewModel.contentModel.value!!
                                startActivity(ReportActivity.newIntent(requireContext(), 10, room.keyID.toString(), room.dingChuangName,room.dingChuangImg))
                            }
                        }
                        // Also returns early, leaving the sheet open while the service
                        // conversation is requested.
                        6-> {
                            FengViewModel.viewModel.getServiceIM()
                            return@setOnMenuItemClickListener
                        }
                    }
                    dialog.dismiss()
                }
                .setHomeButtonVisible(if (share) View.INVISIBLE else View.VISIBLE)
            // The recent contacts row is only added in share mode, and it must be added before
            // build() so it is part of the built sheet.
            if (share) addRecentContactsView(dialog)
            shareBottomSheetDialog = dialog.build()
            shareBottomSheetDialog?.setCallbacks(object : BaseDialogFragment.Callbacks {
                override fun onDialogDismiss() {
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    }
                }
            })
            // Showing can throw if the fragment's state has already been saved; runCatching drops
            // that failure.
            runCatching { shareBottomSheetDialog?.show(childFragmentManager, "BottomMenuSheetDialog") }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addRecentContactsView(dialog: ShareSheetDialog) {
        // A null list from the conversation manager is treated as empty.
        val recentContacts = JIM.getInstance()
            .conversationManager
            .getConversationInfoList() ?: emptyList()
        // Picking a contact closes the sheet and opens a confirm sheet for that conversation with
        // the room's key, name, image and city.
        val view = ShareRecentContactsView.build(requireContext(), recentContacts) { conversation ->
            shareBottomSheetDialog?.dismiss()
            val model = viewModel.contentModel.value
            ShareConfirmSheetFragment.newInstance(
                conversation,
                model?.keyID ?: 0,
                model?.dingChuangName,
                model?.dingChuangImg,
                model?.cityName
            ).show(childFragmentManager, "share_confirm")
        } ?: return
        dialog.addTopExtView(view)
    }

}
