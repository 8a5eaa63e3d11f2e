/*
 * Defines the calls a media controller overlay supports: binding a player, enabling it, showing it
 * with or without a timeout, hiding it, and anchoring it to a view.
 */
package com.alrezo.vedio.video;

import android.view.View;
import android.widget.MediaController;

public interface IMediaController {
    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void setEnabled(boolean enabled);

    void show(int timeout);

    void show();

    void showOnce(View view);

    void hide();

    boolean isShowing();

    void setAnchorView(View view);
}
