/*
 * onStartCommand checks the url and the overlay permission, then replaces any current window.
 * removeFloatView releases the old player and detaches its view. showFloatView builds a player
 * view with a close mark, adds it as an overlay and starts playback. windowManager, floatView and
 * player are shared by those two methods and by onDestroy, which removes the window when the
 * service stops.
 */
package com.alrezo.tornado.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity

/**
 * Small floating window that keeps playing a monitoring stream after the monitor room is left.
 * Tapping it reopens the room of keyID; the close mark ends it. It shows only when the app may
 * draw over other apps.
 */
class FloatWindowService : Service() {

    private var windowManager: WindowManager? = null
    private var floatView: View? = null
    private var player: ExoPlayer? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getStringExtra(EXTRA_URL)
        // Without a url or the draw-over permission, the service stops at once and shows nothing.
        if (url.isNullOrEmpty() || !Settings.canDrawOverlays(this)) {
            stopSelf()
            return START_NOT_STICKY
        }
        // Clearing first means a second start replaces the window and player instead of stacking
        // another.
        removeFloatView()
        // A missing key id becomes 0.
        showFloatView(url, intent?.getIntExtra(EXTRA_KEY_ID, 0) ?: 0)
        // The system does not recreate the service if it is killed.
        return START_NOT_STICKY
    }

    private fun showFloatView(url: String, keyID: Int) {
        val density = resources.displayMetrics.density
        val exoPlayer = ExoPlayer.Builder(this).build().also { player = it }
        val playerView = PlayerView(this).apply {
            useController = false
            this.player = exoPlayer
        }
        val close = TextView(this).apply {
            text = "×"
            textSize = 18f
            setTextColor(0xFFFFFFFF.toInt())
            setPadding((8 * density).toInt(), 0, (8 * density).toInt(), 0)
            // Stopping the service leads to onDestroy, which removes this window.
            setOnClickListener { stopSelf() }
        }
        val root = FrameLayout(this).apply {
            setBackgroundColor(0xFF000000.toInt())
            addView(playerView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // -2 is WRAP_CONTENT; the close mark sits in the top end corner.
            addView(close, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
            setOnClickListener {
                // A service has no task of its own, so the activity needs FLAG_ACTIVITY_NEW_TASK;
                // the float window closes once the room opens.
                startActivity(MonitorRoomActivity.newIntent(this@FloatWindowService, keyID).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                stopSelf()
            }
        }
        // The window is 160 by 90 dp, a 16:9 box; at density 2 that is 320 by 180 px. The overlay
        // type needs the permission checked in onStartCommand, and FLAG_NOT_FOCUSABLE leaves key
        // input to the window underneath.
        val params = WindowManager.LayoutParams(
            (160 * density).toInt(), (90 * density).toInt(),
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP or Gravity.END
            // With TOP gravity, y is an offset of 80 dp down from the top edge.
            y = (80 * density).toInt()
        }
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager?.addView(root, params)
        floatView = root
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
        exoPlayer.play()
    }

    private fun removeFloatView() {
        // Nulling both after release makes a second call do nothing, as when onDestroy follows a
        // close.
        player?.release()
        player = null
        floatView?.let { windowManager?.removeView(it) }
        floatView = null
    }

    override fun onDestroy() {
        removeFloatView()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_KEY_ID = "keyID"
        private const val EXTRA_URL = "url"
        private const val EXTRA_FROM_PLAYER = "fromPlayer"

        /**
         * fromPlayer tells that url is the stream the room's own player was playing, rather than
         * the monitoring address of the page.
         */
        @JvmStatic
        fun newIntent(context: Context, keyID: Int, url: String?, fromPlayer: Boolean): Intent =
            Intent(context, FloatWindowService::class.java)
                .putExtra(EXTRA_KEY_ID, keyID)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_FROM_PLAYER, fromPlayer)
    }
}
