/*
 * Applies a follow request's response to the room's follow button and to the view model's
 * contentModel. onSuccess reads the follow state from content and the fan count from extraOne,
 * then branches on what1 of mFollowSuyuanRoomPresenter. For 0 or -2, a state of 1 sends a
 * GroupDoFollowMessage to the fragment's conversation and shows imageViewFollow for one second
 * before toState redraws the button. A what1 of -2 also starts an inviteLive request. onFailure
 * resets the button to its unfollowed look, and every update relies on fragment.binding being
 * present.
 */
package com.alrezo.tornado.uiv2.monitor.room

import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.raldazo.im.JIM
import com.lornera.jim.custom.model.GroupDoFollowMessage
import com.lornera.myktx.TAG
import com.lornera.myktx.compatColor
import com.alrezo.tornado.R
import com.alrezo.tornado.contract.AbstractBaseView
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.ToastUtil

import java.text.DecimalFormat

class FollowStateCallback(private val fragment: MonitorRoomFragment) :
    AbstractBaseView<AbsBaseModel<String>> {
    /**
     * Any exception inside, such as content "abc" failing toInt, is caught and leaves the button
     * as it was; the dialog is already closed by then.
     */
    override fun onSuccess(response: AbsBaseModel<String>) {
        fragment.mMyLoadingDialog!!.closeDialog()
        try {
            val followState = response.content.toInt()
            fragment.viewModel.contentModel.value!!.localFollowState = followState
            try {
                // Fan-count parsing has its own try, so a bad extraOne skips only the count text
                // while the stored follow state still drives the button.
                val fansNumber = response.extraOne.toInt()
                fragment.viewModel.contentModel.value!!.localFansNumber = fansNumber
                if (fansNumber > 10000) {
                    val dfs =
                        DecimalFormat("#0.0")
                    val format = dfs.format(fansNumber / 10000.0)
                }
                fragment.binding.textViewFansNumber2.text = "$fansNumber"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // With what1 -2 the loading dialog reopens for an inviteLive call with the merchant's
            // user ID, keyID and dingChuangName, whatever the follow state is.
            if (fragment.mFollowSuyuanRoomPresenter!!.what1 == -2) {
                fragment.mMyLoadingDialog!!.showDialog()
                fragment.mInviteLivePresenter!!.inviteLive(
                    fragment.viewModel.contentModel.value!!.merchantInfo.userID,
                    fragment.viewModel.contentModel.value!!.keyID,
                    fragment.viewModel.contentModel.value!!.dingChuangName
                )
            }
            // With what1 -1 or 1 the button is only redrawn. With 0 or -2, a state other than 0 or
            // 1 changes nothing.
            when (fragment.mFollowSuyuanRoomPresenter!!.what1) {
                0, -2 -> when (followState) {

                    0 -> {
                        toState(followState)
                    }
                    1 -> {
                        //发送关注通知
                        val conversation = fragment.conversation
                        val message = GroupDoFollowMessage()
                        JIM.getInstance().messageManager.sendMessage(message,conversation,PresenterSendCallback())
                        // INVISIBLE keeps the text's space so the button keeps its size. Taps stay
                        // blocked until the delayed block restores clickability.
                        fragment.binding.textViewFollow.visibility = View.INVISIBLE
                        fragment.binding.processBarFollow.visibility = View.GONE
                        fragment.binding.imageViewFollow.visibility = View.VISIBLE
                        fragment.binding.relativeLayoutFollow.isClickable = false
                        fragment.binding.textViewFollow.postDelayed({
                            // Skip the update if the fragment lost its view or activity during the
                            // 1000 ms wait.
                            if (fragment.view == null || fragment.activity == null) {
                                return@postDelayed
                            }
                            if (fragment.binding.constraintLayoutMoreInfo.visibility == View.VISIBLE) {
                                toState(followState)
                            } else {
                                toState(followState)
                            }
                            fragment.binding.relativeLayoutFollow.isClickable = true
                        }, 1000)
                    }
                }
                -1, 1 -> toState(followState)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Closes the dialog, draws the unfollowed state and shows the error text; the view model's
     * follow state is left unchanged.
     */
    override fun onFailure(content: String) {
        fragment.mMyLoadingDialog!!.closeDialog()
        toState(0)
        LLog.d(TAG, content)
        ToastUtil.showToastError(content)
    }

    /**
     * 0 draws the gradient 关注 button and 1 the translucent 已关注 one, both hiding the progress bar
     * and the image; any other value changes nothing.
     */
    private fun toState(newState: Int) {
        when (newState) {
            0 -> {
                fragment.binding.relativeLayoutFollow.background =
                    ResourcesCompat.getDrawable(
                        fragment.resources,
                        R.drawable.ziying_bg_gradient,
                        null
                    )
                fragment.binding.textViewFollow.text = "关注"
                fragment.binding.textViewFollow.visibility = View.VISIBLE
                fragment.binding.processBarFollow.visibility = View.GONE
                fragment.binding.imageViewFollow.visibility = View.GONE
            }
            1 -> {
                fragment.binding.relativeLayoutFollow.setBackgroundColor(
                    fragment.compatColor(
                        R.color.transparency_white_10
                    )
                )
                fragment.binding.textViewFollow.text = "已关注"
                fragment.binding.textViewFollow.visibility = View.VISIBLE
                fragment.binding.processBarFollow.visibility = View.GONE
                fragment.binding.imageViewFollow.visibility = View.GONE
            }
        }
    }
}
