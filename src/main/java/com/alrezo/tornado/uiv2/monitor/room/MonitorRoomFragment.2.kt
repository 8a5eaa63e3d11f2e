package com.alrezo.tornado.uiv2.monitor.room

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import com.binaryfork.spanny.Spanny
import com.bumptech.glide.Glide
import com.lornera.myktx.compatColor
import com.lornera.myktx.getTAG
import com.rename.materialdialogs.MaterialDialog
import com.alrezo.tornado.R
import com.alrezo.tornado.adapter.uiv2.MonitorGoodsBRVAHAdapter
import com.alrezo.tornado.contract.AbstractBaseView
import com.alrezo.tornado.contract.GetDingChuangDetialView
import com.alrezo.tornado.contract.GetMyCartNumView
import com.alrezo.tornado.contract.GetNewGoodsDetailsView
import com.alrezo.tornado.contract.GetSeeWindowsInfoView
import com.alrezo.tornado.contract.InviteLiveView
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.DingchuangDetail.ConcentratorModel
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailModel
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.model.bean.SuyuanSecondFloorModel
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel
import com.alrezo.tornado.presenter.FindGoodsInfoListByTypePresenter
import com.alrezo.tornado.presenter.FollowSuyuanRoomPresenter
import com.alrezo.tornado.presenter.GetDingChuangDetialpresenter
import com.alrezo.tornado.presenter.GetMyCartNumPresenter
import com.alrezo.tornado.presenter.GetNewGoodsDetailsPresenter
import com.alrezo.tornado.presenter.GetSeeWindowsInfoPresenter
import com.alrezo.tornado.presenter.InviteLivePresenter
import com.alrezo.tornado.presenter.NostalgiaArticlesPresenter
import com.alrezo.tornado.ui.base.BaseFragmentWithBackHandle
import com.alrezo.tornado.utils.FengUtils
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.span.ShadowSpan
import com.alrezo.tornado.view.MyLoadingDialog
import org.greenrobot.eventbus.EventBus
import java.text.DecimalFormat
import java.util.Objects

class MonitorRoomFragment : BaseFragmentWithBackHandle(), TextWatcher {


    /**
     * Handler() binds to the looper of the thread that creates the fragment. Delayed polls
     * therefore run on that thread and may touch views.
     */
    private val handler = Handler()


    internal var mFollowSuyuanRoomPresenter: FollowSuyuanRoomPresenter? = null
    internal var mInviteLivePresenter: InviteLivePresenter? = null
    internal var mMyLoadingDialog: MyLoadingDialog? = null


    private var getDingChuangDetialpresenter: GetDingChuangDetialpresenter? = null
    private var getMyCartNumPresenter: GetMyCartNumPresenter? = null
    private var mGetSeeWindowsInfoPresenter: GetSeeWindowsInfoPresenter? = null

    private var mFindGoodsInfoListByTypePresenter: FindGoodsInfoListByTypePresenter? = null
    private var mGoodsBRVAHAdapter: MonitorGoodsBRVAHAdapter? = null

    private var mGetNewGoodsDetailsPresenter: GetNewGoodsDetailsPresenter? = null

    private var mNostalgiaArticlesPresenter: NostalgiaArticlesPresenter? = null
    private var mRollingList: List<ConcentratorModel>? = null


    private fun initPresenter() {

        mGetSeeWindowsInfoPresenter = GetSeeWindowsInfoPresenter(object : GetSeeWindowsInfoView {
            override fun onGetSeeWindowsInfoSuccess(dingchuangDetailModel: DingchuangDetailModel) {
                getDetialSuccess(dingchuangDetailModel)
            }


            override fun onGetSeeWindowsInfoFail(error: String) {
                LLog.d(this.getTAG(), error)
                ToastUtil.showToast(error)
                // mMyLoadingDialog must be set before any request reports back, otherwise the !!
                // throws.
                mMyLoadingDialog!!.closeDialog()

                binding.processBarInit.visibility = View.INVISIBLE
                binding.textViewReLoad.visibility = View.VISIBLE

            }

        })

        // Both detail presenters share getDetialSuccess and the same failure handling. On failure
        // the spinner gives way to the reload text.
        getDingChuangDetialpresenter =
            GetDingChuangDetialpresenter(object : GetDingChuangDetialView {
                override fun getDingChuangDetialSuccess(dingchuangDetailModel: DingchuangDetailModel) {
                    getDetialSuccess(dingchuangDetailModel)
                }

                override fun getDingChuangDetialFail(error: String) {
                    LLog.d(this.getTAG(), error)
                    ToastUtil.showToast(error)
                    mMyLoadingDialog!!.closeDialog()

                    binding.processBarInit.visibility = View.INVISIBLE
                    binding.textViewReLoad.visibility = View.VISIBLE
                }

            })

        mFindGoodsInfoListByTypePresenter =
            FindGoodsInfoListByTypePresenter(this, object : AbstractBaseView<GroupListModel>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(model: GroupListModel) {
                    // Page 1 replaces the list, and any later page appends to it. On page 1 the
                    // second argument to loadMoreFinish is always true. On later pages an empty
                    // page both ends loading and reports that there is no more.
                    if (mFindGoodsInfoListByTypePresenter!!.page == 1) {
                        mGoodsBRVAHAdapter!!.setNewData(model.content)
                        binding.recyclerViewGoods.loadMoreFinish(model.content.isEmpty(), true)
                    } else {
                        mGoodsBRVAHAdapter!!.addData(model.content)
                        binding.recyclerViewGoods.loadMoreFinish(
                            model.content.isEmpty(),
                            model.content.isNotEmpty()
                        )
                    }

                    // 大于 9999 显示为 k，否则显示原数字
                    if (model.countNum > 9999) {
                        // "#.0" keeps one decimal. For example 12345 / 1000.0 = 12.345 becomes
                        // "12.3k", and 10000 becomes "10.0k". DecimalFormat rounds half-even by
                        // default, so 12350 shows as "12.3k", not "12.4k".
                        val decimalFormat = DecimalFormat("#.0")
                        binding.textViewOpenGoodsNumber.text =
                            decimalFormat.format(model.countNum / 1000.0) + "k"  //一位小数
                    } else {
                        // A value of 9999 or less is shown in full, so the label never shows
                        // "10.0k" for a number below 10000.
                        binding.textViewOpenGoodsNumber.text = "" + model.countNum
                    }


                    // 有产品显示满的图标
                    binding.imageViewOpenGoods.setImageResource(
                        if (model.countNum > 0) R.drawable.suyuan_goods_full
                        else R.drawable.suyuan_goods_empty
                    )
                }

                override fun onFailure(error: String) {
                    LLog.e(this.getTAG(), error)
                    binding.recyclerViewGoods.loadMoreError(0, error)
                }
            })


        getMyCartNumPresenter = GetMyCartNumPresenter(object : GetMyCartNumView {
            override fun getMyCartNumSuccess(baseModel: BaseModel) {
                // Hide the badge first. Null, empty or non-numeric content then leaves it hidden.
                // toInt throws NumberFormatException on bad text, and the catch below swallows it.
                binding.textViewEnterCartNumber.visibility = View.GONE
                if (baseModel.content == null || baseModel.content.isEmpty()) return
                try {
                    val num = baseModel.content.toInt()
                    // 有数量显示，没数字不显示
                    if (num > 0) {
                        binding.textViewEnterCartNumber.visibility = View.VISIBLE
                    } else {
                        binding.textViewEnterCartNumber.visibility = View.GONE
                    }
                    // 数量超过99显示 99+ 字样！

                    if (num > 99) {
                        binding.textViewEnterCartNumber.text = "99+"
                    } else {
                        binding.textViewEnterCartNumber.text = "" + num
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun getMyCartNumFail(error: String) {
                LLog.d(this.getTAG(), error)

                // Only an access-denied message hides the badge. Any other failure keeps whatever
                // count was shown before.
                if (error.contains("无权访问")) {
                    binding.textViewEnterCartNumber.visibility = View.GONE
                }
            }

        })

        mGetNewGoodsDetailsPresenter =
            GetNewGoodsDetailsPresenter(object : GetNewGoodsDetailsView {
                override fun onSuccess(model: CommodityContentGroupModel) {
                    mMyLoadingDialog!!.closeDialog()

                    // 把详情保存到对应的 item 上
                    mGoodsBRVAHAdapter!!.data.find {
                        it.commodityDetailsKeyID == model.content.commodityDetailsModel.commodityDetailsKeyID
                    }?.let {
                        it.localContentModel = model
                    }

                    showSpecificationDialog(model)
                }

                override fun onFailure(error: String) {
                    LLog.v(this.getTAG(), error)
                    mMyLoadingDialog!!.closeDialog()

                    ToastUtil.showToastError(error)
                }

            })

        mInviteLivePresenter = InviteLivePresenter(object : InviteLiveView {
            override fun inviteLiveSuccess(baseModel: BaseModel) {
                mMyLoadingDialog!!.closeDialog()

                MaterialDialog.Builder(requireActivity())
                    .title("邀请已发送")
                    .content("发送可视对话邀请成功，开播时将会提醒您，请持续关注。")
                    .positiveText("好的")
                    .show()
            }

            override fun inviteLiveFail(error: String) {
                LLog.d(this.getTAG(), error)
                mMyLoadingDialog!!.closeDialog()

                MaterialDialog.Builder(requireActivity()).title("邀请失败")
                    .content("发送可视对话邀请失败，但已为您订阅主播动态。请稍后重试。\n\n$error")
                    .positiveText("好的")
                    .show()
            }

        })


        mFollowSuyuanRoomPresenter = FollowSuyuanRoomPresenter(
            this,
            //订阅 或取消订阅
            object : AbstractBaseView<Objects>() {
                override fun onSuccess(model: Objects) {
                    // Read the state before flipping it. isFollow is true when the room was not
                    // followed, so the request that just succeeded was a follow. The dialog uses
                    // this value, and the icon uses the new value.
                    val isFollow =
                        (viewModel.contentModel.value!! as DingchuangDetailContentModel).isFollowed == 0
                    (viewModel.contentModel.value!! as DingchuangDetailContentModel).isFollowed =
                        if (isFollow) 1 else 0
                    showDialog(requireActivity(), isFollow)
                    binding.imageViewHeadIconFollowStatus.setImageResource(if ((viewModel.contentModel.value!! as DingchuangDetailContentModel).isFollowed == 1) R.drawable.monitor_follow_yes else R.drawable.monitor_follow_no)
                }

                override fun onFailure(error: String) {
                    LLog.e(this.getTAG(), error)
                    // On failure the stored state was never flipped, so isFollowed == 0 still
                    // means a follow was attempted. That decides which failure toast is shown.
                    val isFollow =
                        (viewModel.contentModel.value!! as DingchuangDetailContentModel).isFollowed == 0
                    ToastUtil.showToast(if (isFollow) "关注失败" else "取消关注失败")
                }
            })

        mNostalgiaArticlesPresenter = NostalgiaArticlesPresenter(
            this,
            object : AbstractBaseView<AbsBaseModel<SuyuanSecondFloorModel>>() {

                override fun onSuccess(model: AbsBaseModel<SuyuanSecondFloorModel>) {

                    Glide.with(binding.imageViewOneHalfFloor).load(model.content.stairBg)
                        .into(binding.imageViewOneHalfFloor)

                    binding.imageViewLiveStatus.visibility = View.GONE
                    // Statuses 101, 105 and 106 win over 102. The loop stops at the first room
                    // that matches, so the red badge is loaded once even when several rooms match.
                    for (it in model.content.roomInfo) if (mutableListOf(
                            101,
                            105,
                            106
                        ).contains(it.live_status)
                    ) {
                        binding.imageViewLiveStatus.visibility = View.VISIBLE

                        binding.imageViewLiveStatus.setBackgroundColor(Color.parseColor("#F75042"))
                        Glide.with(binding.imageViewLiveStatus)
                            .load("https://img.cdn.example/zhibozhong.gif")
                            .into(binding.imageViewLiveStatus)

                        break
                    }
                    // Only when no room got the red badge is 102 checked. The badge was hidden
                    // first, so it stays hidden if neither check matches.
                    if (binding.imageViewLiveStatus.visibility != View.VISIBLE) {
                        if (model.content.roomInfo.any { it.live_status == 102 }) {
                            binding.imageViewLiveStatus.visibility = View.VISIBLE
                            binding.imageViewLiveStatus.setBackgroundColor(Color.parseColor("#6ab2ff"))
                            Glide.with(binding.imageViewLiveStatus)
                                .load("https://img.cdn.example/1110yushou.gif")
                                .into(binding.imageViewLiveStatus)
                        }
                    }


                    //二楼的
                    EventBus.getDefault()
                        .post(
                            FirstEvent("live_status_changes").apply {
                                // The event carries merchantID and keyID as strings, plus the
                                // whole model rendered by toString, for listeners on the second
                                // floor.
                                extend = "${(viewModel.contentModel.value!! as DingchuangDetailContentModel).merchantID}"
                                extend2 = "${(viewModel.contentModel.value!! as DingchuangDetailContentModel).keyID}"
                                extend3 = model.toString()
                            })

                    polling()
                }

                override fun onFailure(error: String) {
                    binding.imageViewLiveStatus.visibility = View.GONE


                    polling()
                }

                // 一分钟后再次查询直播状态
                private fun polling() {
                    // Success and failure both call this. Each response schedules exactly one next
                    // request, so there is a single chain, one request every 60 seconds. It reads
                    // contentModel when it fires, so the value must still be set then.
                    handler.postDelayed({
                        mNostalgiaArticlesPresenter!!.nostalgiaArticles(
                            (viewModel.contentModel.value!! as DingchuangDetailContentModel).merchantID,
                            (viewModel.contentModel.value!! as DingchuangDetailContentModel).keyID
                        )
                    }, 60 * 1000L)
                }
            })
    }


    private fun refreshRollingData() {
        val tmpSpan = Spanny()
        // A null list leaves the span empty, so the scrolling text is cleared rather than left
        // stale.
        mRollingList?.let {
            for (item in it) {
                tmpSpan.append(
                    " ${item.name} ",
                    ImageSpan(
                        requireContext(),
                        FengUtils.getTextViewBitmap(
                            " ${item.name} ",
                            12.0f,
                            compatColor(R.color.white),
                            R.drawable.shape_green_v6_arc
                        ),
                        ImageSpan.ALIGN_CENTER
                    )
                )

                item.devices?.forEach { device ->
                    device.localLastestData = device.codeValue ?: device.lastestData?.toString()
                    tmpSpan.append(
                        "${device.typeName}:",
                        StyleSpan(Typeface.BOLD),
                        ShadowSpan(1f, 1f, 1f, compatColor(R.color.black_v1))
                    ).append(
                        if (device.localLastestData.isNullOrEmpty()) {
                            if (device.lastestData == null) "--" else device.lastestData.toString()
                        } else {
                            device.localLastestData!!
                        }
                    ).append(
                        device.unit?.ifEmpty { "" } ?: ""
                    ).append("　")
                }
                tmpSpan.append("　")
            }
        }
        binding.scrollTextView.text = tmpSpan

    }
    private fun hideThing() {
        binding.imageViewThings.visibility = View.GONE
        binding.waterRippleView.visibility = View.GONE
        // Hiding the view does not stop its animation, so it is stopped here as well.
        binding.waterRippleView.stopMoving()
        binding.scrollTextView.visibility = View.GONE
        binding.viewThingBg.visibility = View.GONE
    }
}
