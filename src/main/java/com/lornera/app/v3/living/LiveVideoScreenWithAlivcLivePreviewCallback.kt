/*
 * Starts the pusher's camera preview on the surface view the first time its surface is created,
 * and records each later surface status change.
 */
package com.lornera.app.v3.living

import android.view.SurfaceHolder
import android.view.SurfaceView
import com.alivc.live.pusher.SurfaceStatus

internal class LiveVideoScreenWithAlivcLivePreviewCallback(
    private val viewModel: LiveRoomViewModel,
    private val view: SurfaceView
) : SurfaceHolder.Callback {
    private var status = SurfaceStatus.UNINITED

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        status = SurfaceStatus.CHANGED
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (status == SurfaceStatus.UNINITED) {
            status = SurfaceStatus.CREATED
            viewModel.pusher.startPreview(view)
        } else if (status == SurfaceStatus.DESTROYED) {
            status = SurfaceStatus.RECREATED
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        status = SurfaceStatus.DESTROYED
    }
}
