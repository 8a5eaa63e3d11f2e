package com.alrezo.tornado.uiv2.monitor.room

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import carbon.widget.LinearLayout
import com.binaryfork.spanny.Spanny
import com.bumptech.glide.Glide
import com.github.florent37.viewanimator.ViewAnimator
import com.gyf.immersionbar.ImmersionBar
import com.imuxuan.floatingview.FloatingMagnetView
import com.telmetra.emojilib.util.PxUtils
import com.telmetra.emojilib.util.emojiLists
import com.telmetra.emojilib.util.getEmojiItem
import com.lornera.myktx.TAG
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.R
import com.alrezo.tornado.adapter.uiv2.EmojiBRVAHAdapter
import com.alrezo.tornado.databinding.FloatViewMonitorBinding
import com.alrezo.tornado.model.bean.v2.EmojiModel
import com.alrezo.tornado.ui.base.BaseFragmentWithBackHandle
import com.alrezo.tornado.utils.BounceTouchListener
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ImeUtils
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.buildDefaultExoPlayer

class MonitorRoomFragment : BaseFragmentWithBackHandle(), TextWatcher {

    private var liveUrl:String? = null

    private var floatingMagnetView: FloatingMagnetView? = null
    private var bindingFloat: FloatViewMonitorBinding? = null

    /**
     * 小窗口直播的显示逻辑
     */
    fun attachLiveMini() {
        try {
            if (activity == null) return
            val root = getActivityRoot() ?: return

            // 初始化 Floating View
            if (floatingMagnetView == null) {
                floatingMagnetView = FloatingMagnetView(requireContext())
            }
            
            // 设置边距
            val margin = ScreenUtils.dp2px(8F).toInt()
            floatingMagnetView!!.setMarginEdge(margin)

            // 设置初始位置 (右侧居中)
            val size = FengSettings.videoZoomMaxSide.toInt()
            // Integer division truncates before the multiply: with a size of 500, 500 / 16 = 31,
            // then × 9 = 279, not 281. The default window is portrait, with the height equal to
            // the maximum side.
            val videoWidth = size / 16 * 9
            val videoHeight = size
            // 尚无布局参数时设置默认大小和位置
            floatingMagnetView!!.layoutParams = (floatingMagnetView!!.layoutParams as? FrameLayout.LayoutParams)
                ?: FrameLayout.LayoutParams(videoWidth, videoHeight).apply {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    // The top margin adds the status bar height so the window never starts under
                    // the status bar. The bottom margin of 94dp keeps it clear of the lower part
                    // of the screen.
                    setMargins(margin, ImmersionBar.getStatusBarHeight(this@MonitorRoomFragment) + margin, margin, ScreenUtils.dp2px(94F).toInt())
                }


            // 初始化播放器内容
            if (bindingFloat == null) {
                bindingFloat = FloatViewMonitorBinding.inflate(layoutInflater, floatingMagnetView, false)

                bindingFloat!!.imageViewZoom.setOnClickListener {
                    // The zoom type cycles 0 → 1 → 2 → 0. Only type 2 shows the zoom-out icon, and
                    // the animation below ignores the type and only swaps orientation.
                    FengSettings.videoZoomType = (FengSettings.videoZoomType + 1) % 3
                    val size = FengSettings.videoZoomMaxSide
                    Glide.with(bindingFloat!!.imageViewZoom).load(if (FengSettings.videoZoomType == 2) R.drawable.ic_zoom_out else R.drawable.ic_zoom_in).into(bindingFloat!!.imageViewZoom)
                    val lp = floatingMagnetView!!.layoutParams as FrameLayout.LayoutParams

                    // 调用API改变悬浮窗大小
                    ViewAnimator
                        .animate(floatingMagnetView)
                        .width(
                            lp.width.toFloat(), if (lp.width > lp.height) {
                                size.toFloat()
                            } else {
                                size / 16f * 9f
                            }
                        )
                        .height(
                            lp.height.toFloat(), if (lp.width > lp.height) {
                                size / 16f * 9f
                            } else {
                                size.toFloat()
                            }
                        )
                        .interpolator(AccelerateDecelerateInterpolator())
                        .duration(300)
                        .start()
                }

                bindingFloat!!.imageViewClose.setOnClickListener {

                    detachLiveMini()
                }
                bindingFloat!!.imageViewVolume.setOnClickListener {
                    // The branch reads suYuanLiveMute but writes suYuanMonitorMute. The button
                    // therefore sets the monitor mute from the live mute value rather than
                    // toggling its own state.
                    FengSettings.suYuanLiveMute.value.let { mute ->
                        if (mute == true) {
                            FengSettings.suYuanMonitorMute.value = true
                            Glide.with(bindingFloat!!.imageViewVolume).load(R.drawable.ic_baseline_volume_off_24).into(bindingFloat!!.imageViewVolume)
                            bindingFloat?.playerView?.player?.mute()
                        } else {
                            FengSettings.suYuanMonitorMute.value = false
                            Glide.with(bindingFloat!!.imageViewVolume).load(R.drawable.ic_baseline_volume_up_24).into(bindingFloat!!.imageViewVolume)
                            bindingFloat?.playerView?.player?.unmute()
                        }
                    }
                }
                // 如果视图尚未绑定播放器，则初始化播放器
                if (bindingFloat?.playerView?.player == null) {
                    bindingFloat?.playerView?.let {
                        it.player = requireContext().buildDefaultExoPlayer {player ->
                            if (FengSettings.suYuanMonitorMute.value == true) {
                                player.volume = 0f
                            }
                            player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                            player.repeatMode = Player.REPEAT_MODE_ONE
                            player.addListener(MiniPlayerListener())
                            // liveUrl must be set before the first attach. A null value throws
                            // here, and the outer catch swallows the error, leaving the window
                            // without a player.
                            val uri = Uri.parse(liveUrl!!)
                            val mediaItem = MediaItem.fromUri(uri)
                            player.setMediaItem(mediaItem)
                            player.playWhenReady = true
                            player.prepare()
                            player.play()
                        }
                    }
                }
            }

            // 按静音设置更新音量图标和播放器
            if (FengSettings.suYuanLiveMute.value == true) {
                Glide.with(bindingFloat!!.imageViewVolume).load(R.drawable.ic_baseline_volume_off_24).into(bindingFloat!!.imageViewVolume)
                bindingFloat?.playerView?.player?.mute()
            } else {
                Glide.with(bindingFloat!!.imageViewVolume).load(R.drawable.ic_baseline_volume_up_24).into(bindingFloat!!.imageViewVolume)
                bindingFloat?.playerView?.player?.unmute()
            }
            // 将播放器布局添加到 Floating View
            val playerLayout = bindingFloat!!.root
            // The player layout is re-parented only when it is not already inside the floating
            // view. This keeps it from being added twice when attachLiveMini runs again with the
            // same binding.
            if (floatingMagnetView!!.childCount == 0 || playerLayout.parent != floatingMagnetView) {
                val parent = playerLayout.parent
                try {
                    if (parent is ViewGroup) {
                        parent.removeView(playerLayout)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                floatingMagnetView?.addView(playerLayout)
            }

            // `?.parent.let` runs even when floatingMagnetView is null; the `is ViewGroup` check
            // is what skips the removal. Removing the view from any current parent first keeps
            // addView from throwing when the view is already attached, so repeated calls only move
            // it.
            floatingMagnetView?.parent.let {
                if (it is ViewGroup) {
                    it.removeView(floatingMagnetView)
                }
            }
            root.addView(floatingMagnetView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 小窗口直播的关闭逻辑
     */
    private fun detachLiveMini() {
        try {
            // A null binding means the window is already detached, so a second close or endPlay
            // does nothing.
            if (bindingFloat == null) return
            LLog.d(TAG, "detachLiveMini")
            // Stop and release the player
            bindingFloat?.playerView?.player?.stop()
            bindingFloat?.playerView?.player?.release()
            bindingFloat?.playerView?.player = null
            bindingFloat = null

            // Remove the FloatingMagnetView from its parent
            val parent = floatingMagnetView?.parent
            if (parent is ViewGroup) {
                parent.removeView(floatingMagnetView!!)
            }
            LLog.d(TAG, "detachLiveMini ok")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getActivityRoot(): FrameLayout? {
        if (activity == null) {
            return null
        }
        try {
            // android.R.id.content is a FrameLayout here. A cast failure is caught and yields
            // null, which makes attachLiveMini return early.
            return requireActivity().window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    // 检查并在低音量时提示用户
    private fun checkAndShowLowVolumeTip() {
        val am = MyApplication.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val current = am.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Warns below 10% of the music stream maximum: with a max of 15, volumes 0 and 1 trigger
        // the tip, while 2 (≈13%) does not. The max > 0 check avoids dividing by zero.
        if (max > 0 && (current.toFloat() / max.toFloat()) < 0.1f) {
            ToastUtil.showToast("当前音量较低，可能影响使用")
        }
    }

    fun endPlay() {
        detachLiveMini()
        binding.linearLayoutInviteLive.visibility = View.VISIBLE
    }

    private fun initImThing() {

        val list = emojiLists
            .map {
                EmojiModel(0, it)
            }
            .toMutableList()
        // A type-1 item with no emoji is put at position 0. The click handlers skip entries whose
        // Emoji is null.
        list.add(0, EmojiModel(1, null))
        val adapter = EmojiBRVAHAdapter(list)

        adapter.setOnItemClickListener { _, _, position ->
            val emoji = adapter.data[position].Emoji
            if (emoji != null) {

                val start = binding.editText.selectionStart
                val spanny =
                    Spanny(
                        emoji.getName(),
                        ImageSpan(
                            requireContext(),
                            getEmojiItem(
                                requireContext().resources,
                                emoji.getImageUri(),
                                PxUtils.dpToPx(requireContext(), 20),
                                PxUtils.dpToPx(requireContext(), 20)
                            ),
                            ImageSpan.ALIGN_BOTTOM
                        )
                    )
                // The emoji name is inserted as text at the cursor, with an image span drawn over
                // it, so the edit text still holds the plain name.
                binding.editText.editableText.insert(start, spanny)

            }
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            val item = adapter.data[position]
            if (item.Emoji != null) {
                // A long press replaces the whole input with the emoji name instead of inserting
                // it.
                binding.editText.setText(item.Emoji.getName())
                true
            } else {
                false
            }
        }
        val targetHeight = 76F
        val layoutSpace = LinearLayout(requireContext())
        adapter.addFooterView(layoutSpace)
        adapter.bindToRecyclerView(binding.recyclerViewEmoji)
        // The height is set only after bindToRecyclerView, because the footer has no layout params
        // until the adapter attaches it. The 76dp spacer keeps the last row clear of the delete
        // button.
        layoutSpace.layoutParams.height = ScreenUtils.dp2px(targetHeight).toInt()

        binding.imageViewInputMore.setOnClickListener {
            // When the pane is already open, tapping the button again switches back to the
            // keyboard.
            if (binding.frameLayoutMore.visibility == View.VISIBLE) {

                ImeUtils.showIme(binding.editText)
            } else {
                // 获取软键盘的显示状态
                val isKeyboardShowing =
                    binding.smoothInputLayout.visibility == View.VISIBLE && binding.smoothInputLayout.isKeyboardShowing

                if (isKeyboardShowing) {
                    // 如果软键盘正在显示，则在收起后打开更多布局
                    ImeUtils.hideIme(binding.editText)
                    val layoutParams = binding.smoothInputLayout.layoutParams
                    binding.frameLayoutMore.layoutParams = layoutParams
                    // The 10 ms delay lets the keyboard start hiding before the pane is shown, so
                    // both are not laid out at once. The pane copies the input layout's params to
                    // take the keyboard's height.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.frameLayoutMore.visibility = View.VISIBLE
                    }, 10)
                } else {
                    // 如果软键盘没有显示，则直接打开更多布局
                    val layoutParams = binding.smoothInputLayout.layoutParams
                    binding.frameLayoutMore.layoutParams = layoutParams
                    binding.frameLayoutMore.visibility = View.VISIBLE
                }
            }
        }
        binding.imageViewInputSend.setOnClickListener {

        }
        binding.imageViewEmoji.setOnClickListener {
            if (binding.frameLayoutEmoji.visibility == View.VISIBLE) {

                ImeUtils.showIme(binding.editText)
            } else {
                val isKeyboardShowing =
                    binding.smoothInputLayout.visibility == View.VISIBLE && binding.smoothInputLayout.isKeyboardShowing

                if (isKeyboardShowing) {
                    // 如果软键盘正在显示，则在收起后打开 emoji 布局
                    ImeUtils.hideIme(binding.editText)
                    val layoutParams = binding.smoothInputLayout.layoutParams
                    binding.frameLayoutEmoji.layoutParams = layoutParams
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.frameLayoutEmoji.visibility = View.VISIBLE
                    }, 10)
                } else {
                    // 如果软键盘没有显示，则直接打开 emoji 布局
                    val layoutParams = binding.smoothInputLayout.layoutParams
                    binding.frameLayoutEmoji.layoutParams = layoutParams
                    binding.frameLayoutEmoji.visibility = View.VISIBLE
                }

            }
        }

        binding.imageViewMorePhoto.setOnClickListener {

        }
        binding.imageViewMoreCamera.setOnClickListener {

        }
        binding.imageViewClosePane.setOnClickListener {
            binding.smoothInputLayout.hideSoftInput()
            binding.frameLayoutEmoji.visibility = View.GONE
            binding.frameLayoutMore.visibility = View.GONE
        }
        binding.floatActionButtonDelete.setOnClickListener {
            // Only ACTION_DOWN is sent; one DEL down deletes a single character, or a whole emoji
            // span's text as the edit text handles it.
            val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
            binding.editText.dispatchKeyEvent(event)
        }
        binding.editText.addTextChangedListener(this)
        binding.editText.setOnTouchListener { v, event ->

            if (event.action == MotionEvent.ACTION_UP) {
                if (binding.frameLayoutEmoji.visibility == View.VISIBLE) {
                    ImeUtils.showIme(binding.editText)
                }
                if (binding.frameLayoutMore.visibility == View.VISIBLE) {
                    ImeUtils.showIme(binding.editText)
                }
            }
            // Returning false lets the edit text still handle the touch normally, such as cursor
            // placement and focus.
            false
        }

        val layoutManager =
            binding.recyclerViewEmoji.layoutManager as StaggeredGridLayoutManager?
        if (layoutManager != null) {
            val spanCount = layoutManager.spanCount
            // The minimum keyboard height is five emoji rows: the screen width / spanCount gives
            // one square cell. For example, 1080 px / 8 = 135, × 5 = 675 px.
            binding.smoothInputLayout.setMinKeyboardHeight(ScreenUtils.getWidth(requireContext()) / spanCount * 5)
        }
        binding.smoothInputLayout.setAutoSaveKeyboardHeight(false)
        binding.smoothInputLayout.setKeyboardProcessor(MonitorRoomKeyboardProcessor())

        binding.smoothInputLayout.setOnKeyboardChangeListener { isShowing ->
            if (!isShowing && ImeUtils.isInputMethodShown()) {
                binding.smoothInputLayout.hideSoftInput()
                ImeUtils.hideIme(binding.editText)
                binding.frameLayoutEmoji.visibility = View.GONE
                binding.frameLayoutMore.visibility = View.GONE
            }
        }

        binding.smoothInputLayout.setOnVisibilityChangeListener { visibility ->
            if (visibility == View.GONE) {
                // If a pane was open when the input layout went GONE, the soft input is shown
                // again so the pane does not remain without its input row.
                if (binding.frameLayoutMore.visibility == View.VISIBLE || binding.frameLayoutEmoji.visibility == View.VISIBLE) {
                    binding.smoothInputLayout.showSoftInput()
                }
            }
        }

        binding.recyclerViewChat.setOnTouchListener(
            BounceTouchListener.create(
                binding.recyclerViewChat,
                null
            )
        )

    }

}
