package com.alrezo.tornado.uiv2.monitor.room

import android.content.Context
import android.graphics.Color
import android.graphics.Path
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Vibrator
import android.text.TextWatcher
import android.view.OrientationEventListener
import android.view.View
import com.binaryfork.spanny.Spanny
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.florent37.viewanimator.ViewAnimator
import com.lornera.myktx.compatColor
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.FloatViewMonitorBinding
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.FindAddressListModel
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.bean.GroupListBean
import com.alrezo.tornado.presenter.FindGoodsInfoListByTypePresenter
import com.alrezo.tornado.presenter.GetMyCartNumPresenter
import com.alrezo.tornado.ui.base.BaseFragmentWithBackHandle
import com.alrezo.tornado.uiv2.home.commodity.goods.SelectSpecificationDialogFragment
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.manager.floatwindow.FloatWindowManager
import java.util.LinkedHashMap
import org.greenrobot.eventbus.EventBus

class MonitorRoomFragment : BaseFragmentWithBackHandle() , TextWatcher {

    var frameAnimation0: AnimationDrawable? = null
    var frameAnimation1: AnimationDrawable? = null
    var frameAnimation2: AnimationDrawable? = null


    private var mWaitFloatPermission = false
    private var mFirstApplyFloatPermission = false


















    private var mSelectSpecificationDialogFragment: SelectSpecificationDialogFragment? = null



    private var mOrientationEventListener: OrientationEventListener? = null

    private var mFloatWindowManager: FloatWindowManager? = null

    private var getMyCartNumPresenter: GetMyCartNumPresenter? = null
    private var mFindGoodsInfoListByTypePresenter: FindGoodsInfoListByTypePresenter? = null


    internal var bindingFloat: FloatViewMonitorBinding? = null


    companion object {
        @JvmStatic
        fun newInstance(seeWindowKeyID: Int, merchantID: Int): MonitorRoomFragment {
            // The two ids are passed in arguments under these keys so they are restored when the
            // fragment is recreated.
            val bundle = Bundle()
            bundle.putInt("see_window_key_id", seeWindowKeyID)
            bundle.putInt("merchant_id", merchantID)
            val fragment = MonitorRoomFragment()
            fragment.arguments = bundle
            return fragment
        }
    }



    // 0 收起输入，1 键盘，2 表情面板，3 更多面板
    private fun switchInputState(which: Int) {
        // Each branch sets every view it touches, so the final look does not depend on which state
        // came before; only state 3 changes just the panes, relying on state 1 or 2 having already
        // set the input styling.
        when(which){
            0 -> {

                binding.imageViewEmoji.visibility = View.GONE
                binding.linearLayoutAddItem.setBackgroundColor(Color.TRANSPARENT)
                binding.relativeLayoutBottomOption.setBackgroundColor(compatColor(R.color.transparency_40))
                binding.imageViewEmoji.setTint(compatColor(R.color.transparency_white_dd))
                binding.imageViewMicrophone.setTint(compatColor(R.color.transparency_white_dd))
                // Back to a single line in white text over the translucent bar; states 1 and 2
                // allow up to five lines in black on white.
                binding.editText.setSingleLine()
                binding.editText.setTextColor(compatColor(R.color.white))

                binding.smoothInputLayout.closeKeyboard(true)
                binding.smoothInputLayout.closeInputPane()

                binding.relativeLayoutOpenGoods.visibility = View.VISIBLE
                binding.relativeLayoutMore.visibility = View.VISIBLE
                binding.imageViewLike.visibility = View.VISIBLE
                binding.relativeLayoutShare.visibility = View.VISIBLE
                binding.imageViewInputMore.visibility = View.GONE
                binding.bottomView.visibility = View.VISIBLE
                binding.imageViewInputSend.visibility = View.GONE

                // The layout transition runs last, after visibilities are final, so it animates to
                // the end set of views.
                binding.constraintLayout.transitionToState(R.id.constraint_close_input)
            }
            1 -> {//键盘

                binding.imageViewEmoji.visibility = View.VISIBLE
                binding.linearLayoutAddItem.setBackgroundColor(compatColor(R.color.grey_v2))

                binding.relativeLayoutOpenGoods.visibility = View.GONE
                binding.relativeLayoutMore.visibility = View.GONE
                binding.imageViewLike.visibility = View.GONE
                binding.relativeLayoutShare.visibility = View.GONE
                binding.imageViewInputMore.visibility = View.VISIBLE
                binding.bottomView.visibility = View.GONE
                binding.imageViewInputSend.visibility = View.GONE

                binding.relativeLayoutBottomOption.setBackgroundColor(compatColor(R.color.white))
                binding.imageViewEmoji.setTint(compatColor(R.color.transparency_80))
                binding.imageViewMicrophone.setTint(compatColor(R.color.transparency_80))
                binding.editText.setSingleLine(false)
                binding.editText.maxLines = 5
                binding.editText.setTextColor(compatColor(R.color.black))

                binding.smoothInputLayout.showKeyboard()
                // Replays the current text through afterTextChanged so the send and more buttons
                // match any text already typed before the keyboard opened.
                afterTextChanged(binding.editText.text!!)
                // The delete button belongs to the emoji pane; it is hidden here and shown only in
                // state 2.
                binding.floatActionButtonDelete.alpha = 0f
                binding.relativeLayoutPaneEmoji.visibility = View.GONE
                binding.relativeLayoutPaneMore.visibility = View.GONE
                // Paging between videos is turned off while typing so horizontal drags in the
                // input area do not change the video.
                binding.viewPagerVideo.setUserInputEnabled(false)

                binding.constraintLayout.transitionToState(R.id.constraint_open_input)
            }
            2 -> {

                binding.linearLayoutAddItem.setBackgroundColor(compatColor(R.color.grey_v2))

                binding.relativeLayoutOpenGoods.visibility = View.GONE
                binding.relativeLayoutMore.visibility = View.GONE
                binding.imageViewLike.visibility = View.GONE
                binding.relativeLayoutShare.visibility = View.GONE
                binding.imageViewInputMore.visibility = View.VISIBLE
                binding.bottomView.visibility = View.GONE
                binding.imageViewInputSend.visibility = View.GONE

                binding.relativeLayoutBottomOption.setBackgroundColor(compatColor(R.color.white))
                binding.imageViewEmoji.setTint(compatColor(R.color.transparency_80))
                binding.imageViewMicrophone.setTint(compatColor(R.color.transparency_80))
                binding.editText.setSingleLine(false)
                binding.editText.maxLines = 5
                binding.editText.setTextColor(compatColor(R.color.black))
                // afterTextChanged is called by hand because switching panes does not edit the
                // text, so send and more buttons would otherwise keep the state from before the
                // switch.
                val s = binding.editText.text!!
                afterTextChanged(s)
                binding.floatActionButtonDelete.alpha = 1f
                binding.relativeLayoutPaneEmoji.visibility = View.VISIBLE
                binding.relativeLayoutPaneMore.visibility = View.GONE

                binding.smoothInputLayout.showInputPane(true)

                binding.constraintLayout.transitionToState(R.id.constraint_open_input)

            }
            // Only swaps the emoji pane for the more pane; colours, line mode and constraint state
            // are left as the previous state set them.
            3 -> {
                binding.floatActionButtonDelete.alpha = 0f
                binding.relativeLayoutPaneEmoji.visibility = View.GONE
                binding.relativeLayoutPaneMore.visibility = View.VISIBLE

                binding.smoothInputLayout.showInputPane(false)
            }
        }

    }

    fun doVibrator() {
        // Vibrates for 50 ms as short feedback.
        val mVibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        mVibrator.vibrate(50)
    }


    private fun showSpecificationDialog(mList: CommodityContentGroupModel) {
        // A second tap while the dialog is still open returns early instead of stacking another
        // dialog.
        mSelectSpecificationDialogFragment?.let { fragment ->
            //先判断是否正在显示
            if (null != fragment.dialog && fragment.dialog!!.isShowing)
                return
        }
        mSelectSpecificationDialogFragment = SelectSpecificationDialogFragment
            .newInstance(
                mList,
                if (mList.content.commodityDetailsModel.selectTypeList.contains("1")) 1 else mList.content.commodityDetailsModel.goodsSaleTypeList[0].saleType,
                mList.content.commodityDetailsModel.isActivity,
                false,
                false,
                true,
                null
            )
        mSelectSpecificationDialogFragment?.setCallbacks(object :
            SelectSpecificationDialogFragment.Callbacks {
            override fun onChooseAddress(contentBean: FindAddressListModel.ContentBeanX.ContentBean) {

            }

            override fun onShareGroup(bean: GroupListBean.Content) {

            }

            override fun onAddToCartSuccess(multiSpecificationBean: CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean) {

                // Refreshes the cart count shown on the page after the item is added.
                getMyCartNumPresenter!!.getMyCartNum()

                Glide.with(binding.imageViewCommodityImage)
                    .load(multiSpecificationBean.specificationImg)
                    .apply(
                        RequestOptions().centerCrop().placeholder(R.drawable.nong).error(
                            R.drawable.nong))
                    .into(binding.imageViewCommodityImage)

                binding.imageViewCommodityImage.visibility = View.VISIBLE
                // The flight path starts at the image's current position and bends through a
                // control point to the right of and below it, ending half an image width up and
                // left of viewCartTarget. For x = 90, y = 600, width 120: control point is (90 +
                // 30 + 120, 780) = (240, 780).
                val x = binding.imageViewCommodityImage.x
                val y = binding.imageViewCommodityImage.y
                val path = Path()
                path.moveTo(x, y)
                path.quadTo(
                    x + x / 3 + binding.imageViewCommodityImage.width,
                    y * 1.3f,
                    binding.viewCartTarget.x - binding.imageViewCommodityImage.width / 2f,
                    binding.viewCartTarget.y - binding.imageViewCommodityImage.width / 2f
                )

                // Three steps in order: the image bounces in (300 ms), flies along the path while
                // shrinking to nothing (300 ms), then the cart icon bounces (200 ms).
                ViewAnimator
                    .animate(binding.imageViewCommodityImage)
                    .bounceIn()
                    .duration(300)
                    .thenAnimate(binding.imageViewCommodityImage)
                    .path(path)
                    .scaleX(1f,0.3f,0f)
                    .scaleY(1f,0.3f ,0f)
                    .duration(300)
                    .thenAnimate(binding.imageViewEnterCart)
                    .bounceIn()
                    .duration(200)
                    .onStop {
                        // Resets translation, scale and alpha after the animation so the next
                        // add-to-cart starts from the image's laid-out position at full size.
                        binding.imageViewCommodityImage.visibility = View.INVISIBLE
                        binding.imageViewCommodityImage.translationX = 0f
                        binding.imageViewCommodityImage.translationY = 0f
                        binding.imageViewCommodityImage.scaleX = 1f
                        binding.imageViewCommodityImage.scaleY = 1f
                        binding.imageViewCommodityImage.alpha = 1f
                    }
                    .start()


            }


            override fun onDialogDismiss() {
            }
        })

        // If showing the dialog throws, it is dropped without being shown.
        try {
            mSelectSpecificationDialogFragment?.show(
                childFragmentManager,
                "SelectSpecificationAllDialogFragment"
            )
        } catch (e: Throwable) {
            return
        }
    }



    private fun getGoodsData(more: Boolean) {
        // The page counter is incremented before branching: when more is true the request uses the
        // next page, otherwise the counter is reset so a refresh always asks for page 1 and the
        // next load-more asks for page 2.
        mFindGoodsInfoListByTypePresenter!!.page++
        val page: Int = if (more) {
            mFindGoodsInfoListByTypePresenter!!.page
        } else {
            mFindGoodsInfoListByTypePresenter!!.page = 1
            mFindGoodsInfoListByTypePresenter!!.page
        }
        mFindGoodsInfoListByTypePresenter!!.findGoodsInfoListByType(
            0,
            viewModel.contentModel.value!!.merchantInfo.merchantID,
            0,
            "salesVolume",
            0,
            null,
            "",
            "",
            "desc",
            page,
            null,
            null,
            null,
            null,
            null,
            1
        )
    }









    override fun onResume() {
        super.onResume()

        // These steps run on every resume, not only the first.
        initJim()


        mOrientationEventListener!!.enable()


        bindingFloat?.playerView?.onResume()








        // Posts an event asking any background video service to stop while this screen is in
        // front.
        EventBus.getDefault().post(FirstEvent("STOP_VIDEO_SERVICE"))


        // mWaitFloatPermission marks a return from the floating-window permission screen; it is
        // cleared first so this check runs once per return.
        if (mWaitFloatPermission) {
            mWaitFloatPermission = false
            try {
                // Asks again only when the permission is still missing and the saved float-window
                // flag is false; otherwise both wait flags are cleared.
                if (!mFloatWindowManager!!.checkPermission(requireContext()) && !FengSettings.getAuthFloatwinsow()) {
                    mFloatWindowManager!!.applyPermission(requireContext()) { given ->
                        if (given) {
                            // A granted result leaves the wait flag set so the next resume checks
                            // the permission again.
                            mWaitFloatPermission = true
                        } else {
                            mWaitFloatPermission = false
                            mFirstApplyFloatPermission = false
                        }
                    }
                } else {
                    mWaitFloatPermission = false
                    mFirstApplyFloatPermission = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }



    private val path: String = ""



    /**
     * Joins the spans in the map's insertion order; an empty map yields an empty Spanny.
     */
    private fun buildRecognizeString(wordsMap: LinkedHashMap<String, Spanny>): Spanny {
        val spanny = Spanny()
        wordsMap.forEach{
            spanny.append(it.value)
        }
        return spanny
    }

}
