package com.alrezo.tornado.utils.manager.floatwindow

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.service.FloatWindowService
import com.alrezo.tornado.utils.FengSettings

/**
 * The small floating video window: the user's switch for it (FengSettings.floatwinsowSwitch) and
 * the "draw over other apps" permission it needs.
 */
class FloatWindowManager {

    private var clickListener: (() -> Unit)? = null

    /** The user's switch for the small window, as it stood when this manager was made. */
    @JvmField
    var isOpen: Boolean = FengSettings.getFloatwinsowSwitch()

    /**
     * Called when the floating window is closed, so a screen can turn its switch off.
     */
    fun setClickLisenter(listener: () -> Unit) {
        clickListener = listener
    }

    fun unbindClickLisenter() {
        clickListener = null
    }

    /**
     * Settings.canDrawOverlays needs API 23 or later.
     */
    fun checkPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    /**
     * Opens the system page where the user grants the overlay permission.
     */
    fun requestPermission(context: Context) {
        // The package URI opens this app's own entry; NEW_TASK lets a non-activity context start
        // it.
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + context.packageName)
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A device without this settings page throws; the failure is swallowed, so nothing opens.
        runCatching { context.startActivity(intent) }
    }

    /**
     * Asks whether to grant the overlay permission; [callback] gets true when the user goes to
     * the system page (the grant is pending), false when the user declines.
     */
    @JvmOverloads
    fun applyPermission(context: Context, callback: ((Boolean) -> Unit)? = null) {
        AlertDialog.Builder(context)
            .setTitle("开启悬浮窗")
            .setMessage("小窗播放需要「显示在其他应用的上层」权限，是否前往设置开启？")
            .setPositiveButton("去设置") { _, _ ->
                requestPermission(context)
                // True means only that the settings page was opened; check checkPermission again
                // when the user returns.
                callback?.invoke(true)
            }
            .setNegativeButton("取消") { _, _ -> callback?.invoke(false) }
            .setOnCancelListener { callback?.invoke(false) }
            .show()
    }

    /**
     * Turns the small window on: leaving a monitor room then keeps its stream playing in a
     * floating window.
     */
    fun open() {
        // Only the stored switch changes; no window is started here.
        FengSettings.setFloatwinsowSwitch(true)
    }

    /**
     * Turns the small window off and closes a floating window that is showing.
     */
    fun close() {
        FengSettings.setFloatwinsowSwitch(false)
        // Stopping the service closes a floating window; stopping one that is not running does
        // nothing.
        MyApplication.instance.stopService(Intent(MyApplication.instance, FloatWindowService::class.java))
        // Fired after the switch is off, so the listener sees the new state.
        clickListener?.invoke()
    }
}
