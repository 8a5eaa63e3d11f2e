/*
 * Drives press-and-hold voice recording on the mic button. A press checks the record-audio
 * permission, then shows and animates the mic panel and launches a recording coroutine. Dragging
 * maps the finger's raw screen position to one of four zones through resultOptionState. Release
 * acts on the zone last stored in the fragment's mCurrentResultState. The isTouch flag links the
 * two phases: if the finger is already up when the waitLogin block runs, no recording coroutine is
 * launched.
 */
package com.alrezo.tornado.uiv2.monitor.room2

import android.Manifest
import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager
import com.github.florent37.viewanimator.ViewAnimator
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.R
import com.alrezo.tornado.tim.utils.MediaUtil
import com.alrezo.tornado.ui.base.waitLogin
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.ToastUtil
import com.tbruyelle.rxpermissions3.RxPermissions

class MicTouchListener(private val fragment: MonitorRoomFragment2) : View.OnTouchListener {

    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP and ACTION_CANCEL; it is read inside the
     * waitLogin block before the launch.
     */
    var isTouch = false
    val rxPermissions = RxPermissions(fragment)
    /**
     * Pixel margins, computed once per listener, that widen the zone boundaries used on every
     * event.
     */
    val dp24 = ScreenUtils.dp2px(24F)
    val dp28 = ScreenUtils.dp2px(28F)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val action = event.action
        val rawY = event.rawY
        val rawX = event.rawX
        // The boundary sits 24dp below the bottom edge of the send-sound option. A finger with a
        // smaller rawY, higher on the screen, is in the option area.
        val sendSoundY = fragment.binding.linearLayoutMicOptionSendSound.y + fragment.binding.linearLayoutMicOptionSendSound.height + dp24
        // Right edge of the cancel option plus 28dp. For example, x=40 with width 100 and dp28=84
        // gives a boundary of 224.
        val cancelX = fragment.binding.linearLayoutMicOptionCancel.x + fragment.binding.linearLayoutMicOptionCancel.width + dp28
        // Left edge of the to-text option minus 28dp. Anything to the right of it picks the
        // to-text zone.
        val toTextX = fragment.binding.linearLayoutMicOptionToText.x - dp28
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                isTouch = true
                MediaUtil.getInstance().stop()
                fragment.binding.textViewTipStop.visibility = View.GONE
                fragment.binding.processBar.visibility = View.VISIBLE
                fragment.binding.linearLayoutVoice.visibility = View.GONE
                // Without the permission, only the request is made and false is returned, so
                // nothing is recorded for this press. The user has to press again after granting.
                if (!rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
                    rxPermissions.requestEachCombined(Manifest.permission.RECORD_AUDIO)
                        .doOnSubscribe(MicPermissionOnSubscribe(fragment))
                        .subscribe(MicPermissionResult)
                    return false
                } else {
                    fragment.waitLogin {
                        val isOpenVolumeSwitch = (fragment.binding.imageViewMute.tag == "ic_baseline_volume_up_24")
                        fragment.binding.relativeLayoutMicContainer.visibility = View.VISIBLE
                        fragment.binding.linearLayoutToTextResultTip.visibility = View.GONE
                        fragment.binding.imageViewMicBg0.alpha = 0.8F
                        fragment.binding.imageViewMic.visibility = View.VISIBLE

                        // Slides the mic background and the three option rows up from 10px to 0
                        // while fading them from 0.75 to full opacity over 200 ms. The voice row
                        // fades in over 400 ms.
                        ViewAnimator.animate(fragment.binding.imageViewMicBg1)
                            .translationY(10F, 0F)
                            .alpha(0.75F, 1F)
                            .duration(200)
                            .andAnimate(fragment.binding.linearLayoutMicOptionCancel)
                            .translationY(10F, 0F)
                            .alpha(0.75F, 1F)
                            .duration(200)
                            .andAnimate(fragment.binding.linearLayoutMicOptionToText)
                            .translationY(10F, 0F)
                            .alpha(0.75F, 1F)
                            .duration(200)
                            .andAnimate(fragment.binding.linearLayoutMicOptionSendSound)
                            .translationY(10F, 0F)
                            .alpha(0.75F, 1F)
                            .duration(200)
                            .andAnimate(fragment.binding.linearLayoutVoice)
                            .fadeIn()
                            .duration(400)
                            .onStart {
                                fragment.doVibrator()
                                TransitionManager.beginDelayedTransition(fragment.binding.constraintLayout as ViewGroup)
                                // Top padding of 43dp, converted to whole pixels.
                                val paddingBottomToDp40 = ScreenUtils.dp2px(43F).toInt()
                                fragment.binding.linearLayoutChatBottom.setPadding(0, paddingBottomToDp40, 0, 0)
                                fragment.binding.editText.isSingleLine = true
                            }
                            .start()

                        // 开始录制时，关闭之前的转文字识别
                        if (fragment.mAaiClient != null) {
                            fragment.mAaiClient!!.cancelAudioRecognize(fragment.mRequestId)
                        }
                        if (isTouch) {
                            fragment.lifeLaunch(MicTouchLaunch(fragment, this))
                        }
                    }

                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Above the send-sound line, the zone is 2 left of cancelX, 3 right of toTextX,
                // and 1 in between. Otherwise it is 0. With cancelX=224 and toTextX=800, a finger
                // at rawX=500 above the line gives 1.
                if (rawY < sendSoundY) {
                    if (rawX < cancelX) {
                        fragment.resultOptionState(2)
                    } else {
                        if (rawX > toTextX) {
                            fragment.resultOptionState(3)
                        } else {
                            fragment.resultOptionState(1)
                        }
                    }
                } else {
                    fragment.resultOptionState(0)
                }
            }
            MotionEvent.ACTION_UP -> {
                isTouch = false
                // The final zone picks the action: 2 becomes 22, 1 becomes 11 and 3 becomes 33,
                // and zone 0 runs the send button's click handler. Any other stored state resets
                // the zone to 0, closes the mic view and then sends or rejects the clip by its
                // length.
                when(fragment.mCurrentResultState) {
                    2 -> {
                        fragment.resultOptionState(22)
                    }
                    1 -> {
                        fragment.resultOptionState(11)
                    }
                    3 -> {
                        fragment.resultOptionState(33)
                    }
                    0 -> {
                        fragment.binding.relativeLayoutMicOptionSend.callOnClick()
                    }
                    else -> {
                        fragment.resultOptionState(0)
                        fragment.cancelMicView()
                        // Whole seconds since the base of textViewMicTime, measured on the
                        // elapsedRealtime clock with integer division. 1999 ms gives 1 and is
                        // rejected as too short, 2000 ms gives 2 and is sent, and anything over 60
                        // shows the fixed error toast.
                        val duration = (SystemClock.elapsedRealtime() - fragment.binding.textViewMicTime.base)/1000
                        if (duration <= 1L) {
                            ToastUtil.showToast(fragment.resources.getString(R.string.chat_audio_too_short))
                        } else if (duration <= 60L){
                            fragment.waitAndSendVoiceMessage(duration)
                        } else {
                            ToastUtil.showToast("录音异常，请重试")
                        }
                    }
                }
                val needRecoverVolume = (fragment.binding.imageViewMute.tag == "ic_baseline_volume_up_24")
            }
            // A cancelled gesture ends the same way as releasing over zone 2.
            MotionEvent.ACTION_CANCEL -> {
                isTouch = false
                fragment.resultOptionState(22)
            }
            else -> {
            }
        }
        // Every handled event is consumed, so later MOVE and UP events keep reaching this
        // listener.
        return true
    }

}
