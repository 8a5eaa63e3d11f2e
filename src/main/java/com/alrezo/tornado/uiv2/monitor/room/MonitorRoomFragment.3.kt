package com.alrezo.tornado.uiv2.monitor.room

import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.DingchuangDetail.ConcentratorModel
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailModel
import com.alrezo.tornado.presenter.FollowSuyuanRoomPresenter
import com.alrezo.tornado.presenter.GetMyCartNumPresenter
import com.alrezo.tornado.presenter.NostalgiaArticlesPresenter
import com.alrezo.tornado.ui.base.BaseFragmentWithBackHandle
import com.alrezo.tornado.ui.dialog.TipDialogFragment
import com.alrezo.tornado.ui.main.more.FeedbackActivity
import com.alrezo.tornado.view.MyLoadingDialog

class MonitorRoomFragment : BaseFragmentWithBackHandle(), TextWatcher {
    private var mRollingList: List<ConcentratorModel>? = null

    var mFollowSuyuanRoomPresenter: FollowSuyuanRoomPresenter? = null

    private var getMyCartNumPresenter: GetMyCartNumPresenter? = null

    @JvmField
    var mMyLoadingDialog: MyLoadingDialog? = null//新的加载进度框

    private var mKeyID = 0
    private var mNostalgiaArticlesPresenter: NostalgiaArticlesPresenter? = null

    companion object {
        /**
         * Both ids go into the arguments bundle under the keys see_window_key_id and merchant_id.
         */
        @JvmStatic
        fun newInstance(seeWindowKeyID: Int, merchantID: Int): MonitorRoomFragment {
            val bundle = Bundle()
            bundle.putInt("see_window_key_id", seeWindowKeyID)
            bundle.putInt("merchant_id", merchantID)

            val fragment = MonitorRoomFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun getDetialSuccess(dingchuangDetailModel: DingchuangDetailModel) {
        // The loading dialog must already exist here, or this call throws.
        mMyLoadingDialog!!.closeDialog()
        binding.apply {
            linearLayoutToolbarHint.visibility = View.GONE
            constraintLayout.visibility = View.VISIBLE
        }

        // The content is stored first because every call below reads its keyID or merchantID from
        // it.
        viewModel.contentModel.value = dingchuangDetailModel.content

        //档案-------------------------------
        mNostalgiaArticlesPresenter!!.nostalgiaArticles(viewModel.contentModel.value!!.merchantID, viewModel.contentModel.value!!.keyID)

        //发送 订阅/退订
        mFollowSuyuanRoomPresenter!!.what1 = -1
        mFollowSuyuanRoomPresenter!!.followSuyuanRoom(viewModel.contentModel.value!!.keyID, -1)

        //获取物
        lifeLaunch {
            viewModel.queryRolling(viewModel.contentModel.value!!.keyID).apply {
                // A failed query only hides the rolling views; onSuccess below is skipped for it.
                exceptionOrNull()?.let {
                    hideThing()
                }

                onSuccess {
                    (it.content?.takeIf { that -> that.isNotEmpty() } ?: run {
                        hideThing()
                        return@lifeLaunch
                    }).let { that ->
                        binding.imageViewThings.visibility = View.VISIBLE
                        binding.waterRippleView.visibility = View.VISIBLE
                        binding.waterRippleView.startMoving()
                        runCatching {
                            binding.scrollTextView.visibility = View.VISIBLE
                            binding.viewThingBg.visibility = View.VISIBLE

                            try{
                                // score picks the traffic-light icon; -1 and other negatives have their own icons
                                var score = it.ext?.totalscore ?: -99F

                                binding.imageViewThings.setImageResource(
                                    when {
                                        // Exactly -1 gets the owl icon; this check must stay ahead
                                        // of the negative case or -1 would fall into it.
                                        score == -1F -> R.drawable.owl_20210812
                                        score < 0F -> R.drawable.suyuan_20210812_a
                                        // Scores are split in thirds: above 66.67 is green, above
                                        // 33.33 yellow, and 33.33 or less, including 0, red.
                                        score > 66.666666F -> R.drawable.green_light_20210812
                                        score > 33.333333F -> R.drawable.yellow_light_20210812
                                        else -> R.drawable.red_light_20210812
                                    }
                                )
                            }catch (e:Exception){
                               e.printStackTrace()
                                binding.imageViewThings.setImageResource(R.drawable.owl_20210812)
                            }


                            that.apply {
                                forEach {
                                    // Devices sort as 禁用, 异常, 正常; any other status sorts as -1,
                                    // ahead of all three.
                                    it.devices = it.devices?.sortedBy { thatthis ->
                                        when (thatthis.deviceStatus) {
                                            "禁用" -> 0
                                            "异常" -> 1
                                            "正常" -> 2
                                            else -> -1
                                        }
                                    }
                                }
                            }.also{
                                mRollingList = it
                            }
                            refreshRollingData()
                        }.onFailure {
                            hideThing()
                        }
                    }
                }
            }
        }

        // These run right away, without waiting for the rolling query launched above.
        inflateData()

        getGoodsData(false)

        setupLive()

        getMyCartNumPresenter!!.getMyCartNum()

        checkAndShowLowVolumeTip()

        // Only a positive mKeyID switches the screen to portrait.
        if (mKeyID > 0) {
            configToPortrait(true)
        }
    }

    private fun handleServiceOfflineDialog() {
        val mTipDialogFragment = TipDialogFragment("温馨提示", "没有客服在线，是否留言？")
        mTipDialogFragment.show(childFragmentManager, "mTipDialogFragment")
        // Confirming opens the feedback screen and then closes the dialog.
        mTipDialogFragment.setDialogClickLisenter {
            startActivity(
                Intent(this.requireContext(), FeedbackActivity::class.java)
            )
            mTipDialogFragment.dismiss()
        }
    }
}
