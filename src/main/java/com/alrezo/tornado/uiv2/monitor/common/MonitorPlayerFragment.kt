/*
 * Plays one camera's live stream with an ExoPlayer and overlays a text notice when the camera is
 * closed or playback fails. onCreate reads the stream URL and camera id from the arguments.
 * onViewCreated wires the view, builds the player and subscribes to a server-sent-event feed of
 * that camera's open/closed status. Status events, player listener callbacks and lifecycle
 * callbacks all go through showNoticeOrPlayer, and pauseNotice is the shared state that decides
 * whether the player stops, pauses or plays. The player is released in onStop and rebuilt in
 * onStart.
 */
package com.alrezo.tornado.uiv2.monitor.common

import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.media3.common.ErrorMessageProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.dylanc.viewbinding.viewBinding
import com.lornera.app.http.model.api.CameraSwitch
import com.lornera.app.http.sse.SampleSSE
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.LayoutMonitorVideoItemBinding
import com.alrezo.tornado.model.bean.DingchuangDetail.Ys7CameraModel
import com.alrezo.tornado.ui.base.BaseFragment
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomFragment
import com.alrezo.tornado.utils.buildDefaultExoPlayer
import com.alrezo.tornado.utils.FengSettings
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MonitorPlayerFragment : BaseFragment(R.layout.layout_monitor_video_item) {

    companion object {
        @JvmStatic
        fun newInstance(model: Ys7CameraModel): MonitorPlayerFragment {
            return Bundle().apply { putSerializable(CAMERA_MODEL, model) }.let {
                MonitorPlayerFragment().apply { arguments = it }
            }
        }

        @JvmStatic
        fun newInstance(flvUrl: String?, cameraId: Int?): MonitorPlayerFragment {
            val args = Bundle().apply {
                putString(ARGS_FLV_URL, flvUrl)
                putInt(ARGS_CAMERA_ID, cameraId ?: 0)
            }
            val fragment = MonitorPlayerFragment()
            fragment.arguments = args
            return fragment
        }

        private const val CAMERA_MODEL = "camera_model"

        private const val ARGS_FLV_URL = "args_flv_url"
        private const val ARGS_CAMERA_ID = "args_camera_id"
    }

    private val binding by viewBinding<LayoutMonitorVideoItemBinding>()
    /**
     * Both branches of onCreate assign this before the view is created, so later reads are
     * initialized.
     */
    private lateinit var flvUrl: String
    private var cameraId: Int? = null
    /**
     * Scoped to the activity, so the status stored on the camera model below is shared with
     * whatever else in that activity uses this view model.
     */
    private val viewModel by activityViewModels<MonitorRoomFragment.MyViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A camera model in the arguments takes precedence, and its URL falls back from
        // monitoringURL to rtmpUrl to an empty string. Without a model, the URL string must be
        // present, or the non-null assertion throws.
        val camera = requireArguments().getSerializable(CAMERA_MODEL) as? Ys7CameraModel
        if (camera != null) {
            flvUrl = camera.monitoringURL ?: (camera.rtmpUrl ?: "")
            cameraId = camera.id
        } else {
            flvUrl = requireArguments().getString(ARGS_FLV_URL)!!
            cameraId = requireArguments().getInt(ARGS_CAMERA_ID, 0)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewMask.setOnClickListener { mCallbacks?.onClickMask() }
        // Every playback error is shown with code 0 and its message, with fixed text when the
        // message is null.
        binding.playerView.setErrorMessageProvider(ErrorMessageProvider<PlaybackException> { e ->
            Pair(0, e.message ?: "播放异常")
        })
        binding.playerView.requestFocus()
        initializePlayer()
        // runCatching swallows failures from building or observing the feed, so the player keeps
        // working without status updates.
        lifeLaunch {
            runCatching {
                val sse = withContext(Dispatchers.IO) {
                    val sse = SampleSSE<CameraSwitch>(
                        "https://api.monitor.example/dingChuang/cameraSwitch/sse?cameraId=${cameraId.toString()}",
                        typeOf<CameraSwitch>(),
                        true,
                        null,
                        null
                    ).also {
                        // The SSE object is built on the IO dispatcher, but lifecycle observers
                        // must be added on the main thread. It is tied to the view lifecycle
                        // so it follows start and stop.
                        withContext(Dispatchers.Main) { viewLifecycleOwner.lifecycle.addObserver(it) }
                    }
                    sse
                }
                // 当接口有过数据时
                sse.eventLiveData.observe(viewLifecycleOwner) { cs ->
                    if (cs != null) {
                        // 找到当前碰到的摄像头，设置开启纪录
                        viewModel.contentModel.value?.monitorList?.firstOrNull { mon ->
                            mon.monitoringManageKeyID == cameraId
                        }?.also { model ->
                            model.localCameraSwitchModel = cs
                        }
                        // The event is first stored on the matching camera in the shared model.
                        // Then a currentStatus of 1 passes null, which lets playback start. Any
                        // other value, including null, produces a notice. For example, status 0
                        // with a nextOpenTime adds a second line showing that time.
                        val cI = cs.currentStatus
                        showNoticeOrPlayer(if (cI != 1) {
                            "当前视频监控为限时关闭状态，敬请等候！${
                                if (!cs.nextOpenTime.isNullOrEmpty()) {
                                    "\n下次开启时间为：${cs.nextOpenTime}"
                                } else {
                                    ""
                                }
                            }"
                        } else {
                            null
                        })
                    }
                }
            }
        }
    }

    private var player: ExoPlayer? = null

    /**
     * Handles loading and playing changes as well as errors, and drives the spinner and notice
     * from them.
     */
    private val errorListener = object : Player.Listener {
        override fun onIsLoadingChanged(isLoading: Boolean) {
            super.onIsLoadingChanged(isLoading)
            // Only shows the spinner. It is hidden again when playback starts or an error occurs.
            if (isLoading) {
                binding.loading.start()
                binding.loading.visibility = View.VISIBLE
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            if (isPlaying) {
                binding.loading.visibility = View.INVISIBLE
                showNoticeOrPlayer(null)
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            // The cause's message is preferred. isError keeps showNoticeOrPlayer from stopping the
            // player.
            showNoticeOrPlayer(error.cause?.message ?: error.message, true)
            // The retry handler is reinstalled on each error. It discards the failed player and
            // builds a fresh one from flvUrl.
            binding.imageViewRefresh.setOnClickListener {
                binding.loading.visibility = View.VISIBLE
                binding.imageViewRefresh.visibility = View.INVISIBLE
                // 重新播放 + 设置
                releasePlayer()
                initializePlayer()
                // A null notice makes showNoticeOrPlayer prepare and play the new player, but only
                // if the fragment is resumed.
                showNoticeOrPlayer(null)
            }
            binding.imageViewRefresh.visibility = View.VISIBLE
            binding.loading.visibility = View.INVISIBLE
        }
    }

    private fun initializePlayer() {
        // The null guard stops onViewCreated and onStart from each building a player when both
        // run.
        if (player == null) {
            player = buildDefaultExoPlayer(requireContext()).also {
                if (FengSettings.suYuanMonitorMute.value == true) {
                    it.volume = 0f
                }
                it.addListener(errorListener)
                binding.playerView.player = it
                // The item is prepared here, but play() is only called from showNoticeOrPlayer.
                it.setMediaItem(MediaItem.fromUri(flvUrl))
                it.prepare()
            }
        }
    }

    private fun releasePlayer() {
        player?.release()
        player = null
        // Detaches the view so it no longer holds the released player.
        binding.playerView.player = null
    }

    /**
     * Starts as the initial notice, which onResume skips and which never stops the player.
     */
    private var pauseNotice: String? = "准备中..."

    /**
     * When the fragment is not resumed, this only updates the text. onResume later reapplies the
     * stored notice to the player.
     */
    private fun showNoticeOrPlayer(notice: String?, isError: Boolean = false) {
        pauseNotice = notice
        binding.textViewNotice.text = pauseNotice
        binding.textViewNotice.isVisible = !pauseNotice.isNullOrEmpty()
        binding.textViewNotice.requestLayout()
        if (isResumed) {
            // 不是 准备中，并且没有 Error 才暂停播放
            if (pauseNotice != null && pauseNotice != "准备中..." && !isError) {
                // 播放暂停
                player?.stop()
                binding.loading.visibility = View.INVISIBLE
            }
            // notice not null or empty
            val nullOrEmpty = pauseNotice.isNullOrEmpty()
            // A non-empty notice pauses playback in place. A null or empty notice clears the retry
            // button, then prepares, re-applies mute and plays.
            if (!nullOrEmpty) {
                // 原地停下
                if (player?.isPlaying == true) player?.pause()
            } else {
                // null or empty 说明可以开始播放了
                binding.imageViewRefresh.setOnClickListener(null)
                binding.imageViewRefresh.visibility = View.INVISIBLE
                // After stop() the player is idle and must be prepared again before play() can
                // resume.
                player?.prepare()
                if (FengSettings.suYuanMonitorMute.value == true) {
                    player?.volume = 0f
                }
                if (player?.isPlaying == true) return
                player?.play()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Failures here are ignored rather than crashing the lifecycle callback.
        runCatching {
            initializePlayer()
            binding.playerView.onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        runCatching {
            binding.playerView.onResume()
            // Reapplies any notice set while not resumed. A null notice restarts playback, while
            // the initial text is left alone.
            if (pauseNotice != "准备中...") {
                showNoticeOrPlayer(pauseNotice)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        runCatching {
            // Only pauses here. The player is released in onStop.
            player?.pause()
            binding.playerView.onPause()
        }
    }

    override fun onStop() {
        super.onStop()
        runCatching {
            binding.playerView.onPause()
            releasePlayer()
        }
    }

    class MyViewModel : ViewModel()

    interface Callbacks {
        fun onClickMask()
    }

    private var mCallbacks: Callbacks? = null

    /**
     * Returns the fragment so the call can be chained after newInstance. The callback receives
     * clicks on the mask view.
     */
    fun setCallbacks(callbacks: Callbacks?): MonitorPlayerFragment {
        this.mCallbacks = callbacks
        return this
    }

    /**
     * Never consumes the back press.
     */
    fun onBackPressed(): Boolean {
        return false
    }

}
