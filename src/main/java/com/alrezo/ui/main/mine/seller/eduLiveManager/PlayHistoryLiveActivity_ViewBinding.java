/*
 * Binds the views of a PlayHistoryLiveActivity layout into that activity's fields and wires six
 * clickable views to its handler methods. The constructor looks up every view by id under one root
 * view, and a lookup fails at once if a view is missing or has the wrong type. It keeps its own
 * references to the six clickable views. unbind later nulls every field and detaches those
 * listeners. Bind once after the layout is set and unbind once; a second unbind throws.
 */
package com.alrezo.ui.main.mine.seller.eduLiveManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.IjkVideoView;
import com.alrezo.view.VDHLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class PlayHistoryLiveActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null means the bindings were already cleared, which
     * is how unbind detects a second call.
     */
    private PlayHistoryLiveActivity target;

    /**
     * The six clickable views are kept here as well as in the activity's fields, so unbind can
     * still remove their listeners after it has nulled the target fields.
     */
    private View btnPlayView;
    private View titleBackView;
    private View fullscreenAnchorView;
    private View fullscreenCameraView;
    private View leftArrowView;
    private View rightArrowView;

    @UiThread
    public PlayHistoryLiveActivity_ViewBinding(PlayHistoryLiveActivity target) {
        // Uses the window's decor view as the lookup root so every view in the activity's content
        // is reachable; this must run after the activity's layout is set, or the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayHistoryLiveActivity_ViewBinding(final PlayHistoryLiveActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws if the id is absent from source or the view is of
        // another type; the quoted text names the field in that error.
        target.anchorView = Utils.findRequiredViewAsType(source, R.id.anchor_view, "field 'anchorView'", TXCloudVideoView.class);
        target.playStart = Utils.findRequiredViewAsType(source, R.id.play_start, "field 'playStart'", TextView.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.txtDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'txtDuration'", TextView.class);
        target.playProgress = Utils.findRequiredViewAsType(source, R.id.play_progress, "field 'playProgress'", LinearLayout.class);
        // Clickable views are first fetched as plain View so the same reference can be cast into
        // the typed field and also receive the click listener.
        btnPlayView = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'paly'");
        target.btnPlay = Utils.castView(btnPlayView, R.id.btnPlay, "field 'btnPlay'", Button.class);
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // calls paly only once.
        btnPlayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.paly();
            }
        });
        titleBackView = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'titleBack'");
        target.titleBack = Utils.castView(titleBackView, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.titleBack();
            }
        });
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
        fullscreenAnchorView = Utils.findRequiredView(source, R.id.iview_fullscreen_anchor, "field 'iviewFullscreenAnchor' and method 'fullscreenAnchor'");
        target.iviewFullscreenAnchor = Utils.castView(fullscreenAnchorView, R.id.iview_fullscreen_anchor, "field 'iviewFullscreenAnchor'", ImageView.class);
        fullscreenAnchorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fullscreenAnchor();
            }
        });
        target.rlayoutAnchor = Utils.findRequiredViewAsType(source, R.id.rlayout_anchor, "field 'rlayoutAnchor'", RelativeLayout.class);
        target.vdhlayoutAnchor = Utils.findRequiredViewAsType(source, R.id.vdhlayout_anchor, "field 'vdhlayoutAnchor'", VDHLayout.class);
        target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", IjkVideoView.class);
        fullscreenCameraView = Utils.findRequiredView(source, R.id.iview_fullscreen_camera, "field 'iviewFullscreenCamera' and method 'fullscreenCamera'");
        target.iviewFullscreenCamera = Utils.castView(fullscreenCameraView, R.id.iview_fullscreen_camera, "field 'iviewFullscreenCamera'", ImageView.class);
        fullscreenCameraView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fullscreenCamera();
            }
        });
        target.rlayoutCamera = Utils.findRequiredViewAsType(source, R.id.rlayout_camera, "field 'rlayoutCamera'", RelativeLayout.class);
        target.vdhlayoutCamera = Utils.findRequiredViewAsType(source, R.id.vdhlayout_camera, "field 'vdhlayoutCamera'", VDHLayout.class);
        // The two arrow views step between cameras, calling toLastCamera and toNextCamera on the
        // activity.
        leftArrowView = Utils.findRequiredView(source, R.id.leftArrey, "field 'leftArrey' and method 'toLastCamera'");
        target.leftArrey = Utils.castView(leftArrowView, R.id.leftArrey, "field 'leftArrey'", ImageView.class);
        leftArrowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLastCamera();
            }
        });
        rightArrowView = Utils.findRequiredView(source, R.id.rightArrey, "field 'rightArrey' and method 'toNextCamera'");
        target.rightArrey = Utils.castView(rightArrowView, R.id.rightArrey, "field 'rightArrey'", ImageView.class);
        rightArrowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toNextCamera();
            }
        });
        target.centerLayout = Utils.findRequiredViewAsType(source, R.id.centerLayout, "field 'centerLayout'", RelativeLayout.class);
        target.rlayoutParent = Utils.findRequiredViewAsType(source, R.id.rlayout_parent, "field 'rlayoutParent'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies the field to a local so it can be cleared before the activity's fields are
        // nulled, making any later unbind fail the null check.
        PlayHistoryLiveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field on the activity so it no longer references views from a released
        // layout.
        target.anchorView = null;
        target.playStart = null;
        target.seekbar = null;
        target.txtDuration = null;
        target.playProgress = null;
        target.btnPlay = null;
        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.iviewFullscreenAnchor = null;
        target.rlayoutAnchor = null;
        target.vdhlayoutAnchor = null;
        target.cameraView = null;
        target.iviewFullscreenCamera = null;
        target.rlayoutCamera = null;
        target.vdhlayoutCamera = null;
        target.leftArrey = null;
        target.rightArrey = null;
        target.centerLayout = null;
        target.rlayoutParent = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // holds the activity through the final target parameter.
        btnPlayView.setOnClickListener(null);
        btnPlayView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        fullscreenAnchorView.setOnClickListener(null);
        fullscreenAnchorView = null;
        fullscreenCameraView.setOnClickListener(null);
        fullscreenCameraView = null;
        leftArrowView.setOnClickListener(null);
        leftArrowView = null;
        rightArrowView.setOnClickListener(null);
        rightArrowView = null;
    }
}
