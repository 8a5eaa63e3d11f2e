/*
 * Connects an inflated layout to a TopContentEduFragment: the constructor finds each required
 * child of the source view, casts it to the expected widget type and stores it in the matching
 * fragment field. Nine of those views also get click listeners that forward to no-argument
 * fragment methods. The binding keeps its own reference to each clickable view so that unbind can
 * detach the listeners after the fragment's fields are cleared. Build it once per inflated view
 * and call unbind once when that view is torn down; a second unbind throws.
 */
package com.alrezo.ui.main.home.educationliving.top_content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.GestureLinearlayout;
import com.alrezo.view.IjkVideoView;
import com.alrezo.view.PeriscopeLayout2;
import com.alrezo.view.VDHLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Implements Unbinder so the owner can release every view reference and listener through a single
 * unbind call.
 */
public class TopContentEduFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats null here as the sign that bindings
     * were already cleared.
     */
    private TopContentEduFragment target;

    /**
     * Each of these nine fields holds one view that received a click listener. They are kept apart
     * from the fragment's fields because unbind nulls those first and could not reach the views
     * through them afterwards.
     */
    private View view2131297396;
    private View view2131297376;
    private View view2131297394;
    private View view2131298860;
    private View view2131297467;
    private View view2131297385;
    private View view2131297420;
    private View view2131297443;
    private View view2131297482;

    /**
     * Must run on the main thread, since it reads views and attaches listeners; target is final so
     * the anonymous listeners below can capture it.
     */
    @UiThread
    public TopContentEduFragment_ViewBinding(final TopContentEduFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an IllegalStateException carrying the quoted description if
        // the id is absent from source or the view has another type. A layout lacking any of these
        // ids therefore fails here rather than later with a null field.
        target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", IjkVideoView.class);
        target.rlayoutCamera = Utils.findRequiredViewAsType(source, R.id.rlayout_camera, "field 'rlayoutCamera'", RelativeLayout.class);
        target.vdhlayoutCamera = Utils.findRequiredViewAsType(source, R.id.vdhlayout_camera, "field 'vdhlayoutCamera'", VDHLayout.class);
        target.anchorView = Utils.findRequiredViewAsType(source, R.id.anchor_view, "field 'anchorView'", TXCloudVideoView.class);
        target.rlayoutAnchor = Utils.findRequiredViewAsType(source, R.id.rlayout_anchor, "field 'rlayoutAnchor'", RelativeLayout.class);
        target.vdhlayoutAnchor = Utils.findRequiredViewAsType(source, R.id.vdhlayout_anchor, "field 'vdhlayoutAnchor'", VDHLayout.class);
        target.rlayoutDanmaku = Utils.findRequiredViewAsType(source, R.id.rlayout_danmaku, "field 'rlayoutDanmaku'", RelativeLayout.class);
        target.rlayoutParent = Utils.findRequiredViewAsType(source, R.id.rlayout_parent, "field 'rlayoutParent'", RelativeLayout.class);
        target.txtNoCameraNoLivingTip = Utils.findRequiredViewAsType(source, R.id.txt_no_camera_no_living_tip, "field 'txtNoCameraNoLivingTip'", TextView.class);
        target.heartAi = Utils.findRequiredViewAsType(source, R.id.heart_ai, "field 'heartAi'", PeriscopeLayout2.class);
        // Clickable views take two steps: an untyped lookup whose description names both the field
        // and the handler method, then a cast for the field, so one View object serves as field
        // value, kept reference and listener host.
        view = Utils.findRequiredView(source, R.id.iview_dian_zan, "field 'iviewDianZan' and method 'clickdianzan'");
        target.iviewDianZan = Utils.castView(view, R.id.iview_dian_zan, "field 'iviewDianZan'", ImageView.class);
        view2131297396 = view;
        // ButterKnife's debouncing listener drops further clicks on any debounced view until a
        // reset posted to the main thread runs, so a fast double tap calls clickdianzan once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view passed as p0 is not used; every handler here takes no
                // arguments.
                target.clickdianzan();
            }
        });
        view = Utils.findRequiredView(source, R.id.iview_back, "field 'iviewBack' and method 'titleBack'");
        target.iviewBack = Utils.castView(view, R.id.iview_back, "field 'iviewBack'", ImageView.class);
        view2131297376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.titleBack();
            }
        });
        target.txtDingchuangName = Utils.findRequiredViewAsType(source, R.id.txt_dingchuang_name, "field 'txtDingchuangName'", TextView.class);
        target.rlayoutTopContent = Utils.findRequiredViewAsType(source, R.id.rlayout_top_content, "field 'rlayoutTopContent'", RelativeLayout.class);
        target.rcviewAudienceAvatar = Utils.findRequiredViewAsType(source, R.id.rcview_audience_avatar, "field 'rcviewAudienceAvatar'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iview_danmu, "field 'iviewDanmu' and method 'clickdanmu'");
        target.iviewDanmu = Utils.castView(view, R.id.iview_danmu, "field 'iviewDanmu'", ImageView.class);
        view2131297394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickdanmu();
            }
        });
        target.rlayoutBottomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_bottom_content, "field 'rlayoutBottomContent'", RelativeLayout.class);
        target.llayoutGesture = Utils.findRequiredViewAsType(source, R.id.llayout_gesture, "field 'llayoutGesture'", GestureLinearlayout.class);
        // The listener sits on the RelativeLayout container itself, so a tap anywhere within its
        // bounds reaches clickmenu.
        view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'clickmenu'");
        target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        view2131298860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickmenu();
            }
        });
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        target.txtViewnum = Utils.findRequiredViewAsType(source, R.id.txt_viewnum, "field 'txtViewnum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iview_to_landscape, "field 'iviewToLandscape' and method 'clicklandscape'");
        target.iviewToLandscape = Utils.castView(view, R.id.iview_to_landscape, "field 'iviewToLandscape'", ImageView.class);
        view2131297467 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicklandscape();
            }
        });
        view = Utils.findRequiredView(source, R.id.iview_chat, "field 'iviewChat' and method 'clickchat'");
        target.iviewChat = Utils.castView(view, R.id.iview_chat, "field 'iviewChat'", ImageView.class);
        view2131297385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickchat();
            }
        });
        // The left and right arrows drive toLastCamera and toNextCamera; their ids keep the
        // spelling Arrey, which must match the layout exactly for the lookup to succeed.
        view = Utils.findRequiredView(source, R.id.iview_leftArrey, "field 'iviewLeftArrey' and method 'toLastCamera'");
        target.iviewLeftArrey = Utils.castView(view, R.id.iview_leftArrey, "field 'iviewLeftArrey'", ImageView.class);
        view2131297420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLastCamera();
            }
        });
        view = Utils.findRequiredView(source, R.id.iview_rightArrey, "field 'iviewRightArrey' and method 'toNextCamera'");
        target.iviewRightArrey = Utils.castView(view, R.id.iview_rightArrey, "field 'iviewRightArrey'", ImageView.class);
        view2131297443 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toNextCamera();
            }
        });
        target.centerLayout = Utils.findRequiredViewAsType(source, R.id.centerLayout, "field 'centerLayout'", RelativeLayout.class);
        target.txtDingchuangNumTip = Utils.findRequiredViewAsType(source, R.id.txt_dingchuang_num_tip, "field 'txtDingchuangNumTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iview_voice, "field 'iviewVoice' and method 'clickvoice'");
        target.iviewVoice = Utils.castView(view, R.id.iview_voice, "field 'iviewVoice'", ImageView.class);
        view2131297482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickvoice();
            }
        });
        target.rlayoutVideoParent = Utils.findRequiredViewAsType(source, R.id.rlayout_video_parent, "field 'rlayoutVideoParent'", RelativeLayout.class);
        // If any lookup above throws, construction stops with only the earlier fields and
        // listeners set on the fragment.
        target.pbLoadingCamera = Utils.findRequiredViewAsType(source, R.id.pb_loading_camera, "field 'pbLoadingCamera'", ProgressBar.class);
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this implementation, or the
     * fields and listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reading the field into a local first lets the check and the clearing happen before any
        // view work, so a repeated call fails fast instead of touching null references.
        TopContentEduFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target marks this binding as spent; the anonymous listeners still hold the
        // fragment through the captured constructor parameter, which is why they are detached
        // below.
        this.target = null;

        // After this, the fragment's view fields are all null, so fragment code running after
        // unbind must not rely on them.
        target.cameraView = null;
        target.rlayoutCamera = null;
        target.vdhlayoutCamera = null;
        target.anchorView = null;
        target.rlayoutAnchor = null;
        target.vdhlayoutAnchor = null;
        target.rlayoutDanmaku = null;
        target.rlayoutParent = null;
        target.txtNoCameraNoLivingTip = null;
        target.heartAi = null;
        target.iviewDianZan = null;
        target.iviewBack = null;
        target.txtDingchuangName = null;
        target.rlayoutTopContent = null;
        target.rcviewAudienceAvatar = null;
        target.iviewDanmu = null;
        target.rlayoutBottomContent = null;
        target.llayoutGesture = null;
        target.titleRight = null;
        target.imgTitleRight = null;
        target.txtViewnum = null;
        target.iviewToLandscape = null;
        target.iviewChat = null;
        target.iviewLeftArrey = null;
        target.iviewRightArrey = null;
        target.centerLayout = null;
        target.txtDingchuangNumTip = null;
        target.iviewVoice = null;
        target.rlayoutVideoParent = null;
        target.pbLoadingCamera = null;

        // Detaching each listener breaks the link from the view to the captured fragment, and
        // nulling the kept reference drops the binding's own hold on the view; the nine pairs
        // mirror the nine listeners set in the constructor.
        view2131297396.setOnClickListener(null);
        view2131297396 = null;
        view2131297376.setOnClickListener(null);
        view2131297376 = null;
        view2131297394.setOnClickListener(null);
        view2131297394 = null;
        view2131298860.setOnClickListener(null);
        view2131298860 = null;
        view2131297467.setOnClickListener(null);
        view2131297467 = null;
        view2131297385.setOnClickListener(null);
        view2131297385 = null;
        view2131297420.setOnClickListener(null);
        view2131297420 = null;
        view2131297443.setOnClickListener(null);
        view2131297443 = null;
        view2131297482.setOnClickListener(null);
        view2131297482 = null;
    }
}
