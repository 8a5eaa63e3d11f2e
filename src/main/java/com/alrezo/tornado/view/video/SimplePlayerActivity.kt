/*
 * Plays a single video whose address arrives as an intent extra, which onCreate passes through
 * parse2Qiniu4video before calling init. init builds a player, adds a listener that drives the
 * loading indicator and error text, attaches it to the view and prepares the media. Pause, resume
 * and release then all reach that player through the view's player reference.
 */
package com.alrezo.tornado.view.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.media3.common.ErrorMessageProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.ActivitySimplePlayBinding
import com.alrezo.tornado.provider.parse2Qiniu4video
import com.alrezo.tornado.ui.base.BaseActivity
import com.alrezo.tornado.utils.buildDefaultExoPlayer
import com.alrezo.tornado.utils.FilesUtils
import java.io.File

class SimplePlayerActivity : BaseActivity() {

    /**
     * The first access, which happens in init, inflates the layout and makes its root the content
     * view, so touching binding earlier would move that point.
     */
    private val binding by lazy {
        val binding = ActivitySimplePlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val activity: Any = this
        if (activity is ViewDataBinding) {
            activity.lifecycleOwner = this
        }
        binding
    }

    private var videoUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_play)
        videoUrl = parse2Qiniu4video(intent.getStringExtra(EXTRA_VIDEO_URL))
        init()
    }

    private fun init() {
        // Reports a failed playback with the exception's message, or a fixed fallback text when
        // the message is null.
        binding.videoPlayer.setErrorMessageProvider(ErrorMessageProvider<PlaybackException> {
            Pair(0, it.message ?: "播放异常")
        })
        binding.videoPlayer.requestFocus()
        val player = buildDefaultExoPlayer(this).apply {
            playWhenReady = true
        }
        player.addListener(object : Player.Listener {
            override fun onIsLoadingChanged(isLoading: Boolean) {
                super.onIsLoadingChanged(isLoading)
                // Only the start of loading shows the indicator; it is hidden again in
                // onIsPlayingChanged once playback begins, not when loading stops.
                if (isLoading) {
                    binding.loading.start()
                    binding.loading.visibility = View.VISIBLE
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                if (isPlaying) {
                    binding.videoPlayer.setCustomErrorMessage(null)
                    binding.loading.visibility = View.INVISIBLE
                }
            }

            // Shows the error text and prepares the same player again to retry; a later successful
            // start clears the text through onIsPlayingChanged.
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                binding.videoPlayer.setCustomErrorMessage(error.message)
                binding.videoPlayer.player?.prepare()
            }
        })
        // The lifecycle methods below reach the player only through this reference, not through a
        // field of the activity.
        binding.videoPlayer.player = player
        player.setMediaItem(MediaItem.fromUri(videoUrl ?: ""))
        player.prepare()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.player?.pause()
        binding.videoPlayer.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.player?.play()
        binding.videoPlayer.onResume()
    }

    /**
     * Clearing the view's reference after release keeps the view from holding the released
     * instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.videoPlayer.player?.release()
        binding.videoPlayer.player = null
    }

    companion object {
        private const val EXTRA_VIDEO_URL = "extra_video_url"

        /**
         * Turns a local file into a URL string with FilesUtils and delegates to the string
         * overload.
         */
        fun newIntent(context: Context, file: File): Intent {
            return newIntent(context, FilesUtils.getFileSchemeUrl(file))
        }

        @JvmStatic
        fun newIntent(context: Context, videoUrl: String): Intent {
            return Intent(context, SimplePlayerActivity::class.java).apply {
                putExtra(EXTRA_VIDEO_URL, videoUrl)
            }
        }
    }

}
