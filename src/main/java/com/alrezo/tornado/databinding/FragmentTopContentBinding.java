/*
 * Gives typed access to the views of the fragment_top_content layout, whose root is a
 * RelativeLayout. Those views mix platform widgets, AppCompat images, a media3 PlayerView, a
 * RecyclerView, views from the app's own view package and a TXCloudVideoView. Either inflate
 * overload inflates the layout and then binds it, or callers pass an existing root straight to
 * bind. bind looks up thirty-two ids under the root in a fixed order and builds the instance only
 * if all are found. rlayoutParent is not looked up but is the root itself. The first missing id
 * stops binding and is reported in a NullPointerException.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.GestureLinearlayout;
import com.alrezo.tornado.view.IjkVideoView;
import com.alrezo.tornado.view.PeriscopeLayout2;
import com.alrezo.tornado.view.VDHLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class FragmentTopContentBinding implements ViewBinding {
  /**
   * The bound root; rlayoutParent refers to this same object, so both fields see the same children
   * and layout params.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnInviteLive;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final PeriscopeLayout2 heartAi;

  @NonNull
  public final AppCompatImageView imgTitleRight;

  @NonNull
  public final AppCompatImageView iviewBack;

  @NonNull
  public final AppCompatImageView iviewChat;

  @NonNull
  public final AppCompatImageView iviewDanmu;

  @NonNull
  public final AppCompatImageView iviewDianZan;

  @NonNull
  public final AppCompatImageView iviewLeftArrey;

  @NonNull
  public final AppCompatImageView iviewRightArrey;

  @NonNull
  public final AppCompatImageView iviewShare;

  @NonNull
  public final AppCompatImageView iviewToLandscape;

  @NonNull
  public final AppCompatImageView iviewVoice;

  @NonNull
  public final GestureLinearlayout llayoutGesture;

  @NonNull
  public final ProgressBar pbLoadingCamera;

  /**
   * The binding only stores this media3 PlayerView and attaches no player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView rcviewAudienceAvatar;

  @NonNull
  public final RelativeLayout rlayoutAnchor;

  @NonNull
  public final RelativeLayout rlayoutBottomContent;

  @NonNull
  public final RelativeLayout rlayoutCamera;

  @NonNull
  public final RelativeLayout rlayoutDanmaku;

  /**
   * Same object as getRoot returns, filled by cast in bind rather than by lookup.
   */
  @NonNull
  public final RelativeLayout rlayoutParent;

  @NonNull
  public final RelativeLayout rlayoutTopContent;

  @NonNull
  public final RelativeLayout rlayoutVideoParent;

  @NonNull
  public final RelativeLayout titleRight;

  @NonNull
  public final TextView txtDingchuangName;

  @NonNull
  public final TextView txtDingchuangNumTip;

  @NonNull
  public final TextView txtNoCameraNoLivingTip;

  @NonNull
  public final TextView txtViewnum;

  @NonNull
  public final VDHLayout vdhlayoutAnchor;

  @NonNull
  public final VDHLayout vdhlayoutCamera;

  /**
   * cameraView and anchorView sit after the alphabetical run of fields and are also looked up last
   * in bind.
   */
  @NonNull
  public final IjkVideoView cameraView;

  @NonNull
  public final TXCloudVideoView anchorView;

  /**
   * Arguments are matched purely by position, and many share a type (ten AppCompatImageView, nine
   * RelativeLayout, four TextView), so a swapped argument here or in bind compiles without
   * complaint and binds the wrong view.
   */
  private FragmentTopContentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnInviteLive, @NonNull RelativeLayout centerLayout,
      @NonNull PeriscopeLayout2 heartAi, @NonNull AppCompatImageView imgTitleRight,
      @NonNull AppCompatImageView iviewBack, @NonNull AppCompatImageView iviewChat,
      @NonNull AppCompatImageView iviewDanmu, @NonNull AppCompatImageView iviewDianZan,
      @NonNull AppCompatImageView iviewLeftArrey, @NonNull AppCompatImageView iviewRightArrey,
      @NonNull AppCompatImageView iviewShare, @NonNull AppCompatImageView iviewToLandscape,
      @NonNull AppCompatImageView iviewVoice, @NonNull GestureLinearlayout llayoutGesture,
      @NonNull ProgressBar pbLoadingCamera, @NonNull PlayerView playerView,
      @NonNull RecyclerView rcviewAudienceAvatar, @NonNull RelativeLayout rlayoutAnchor,
      @NonNull RelativeLayout rlayoutBottomContent, @NonNull RelativeLayout rlayoutCamera,
      @NonNull RelativeLayout rlayoutDanmaku, @NonNull RelativeLayout rlayoutParent,
      @NonNull RelativeLayout rlayoutTopContent, @NonNull RelativeLayout rlayoutVideoParent,
      @NonNull RelativeLayout titleRight, @NonNull TextView txtDingchuangName,
      @NonNull TextView txtDingchuangNumTip, @NonNull TextView txtNoCameraNoLivingTip,
      @NonNull TextView txtViewnum, @NonNull VDHLayout vdhlayoutAnchor,
      @NonNull VDHLayout vdhlayoutCamera, @NonNull IjkVideoView cameraView,
      @NonNull TXCloudVideoView anchorView) {
    this.rootView = rootView;
    this.btnInviteLive = btnInviteLive;
    this.centerLayout = centerLayout;
    this.heartAi = heartAi;
    this.imgTitleRight = imgTitleRight;
    this.iviewBack = iviewBack;
    this.iviewChat = iviewChat;
    this.iviewDanmu = iviewDanmu;
    this.iviewDianZan = iviewDianZan;
    this.iviewLeftArrey = iviewLeftArrey;
    this.iviewRightArrey = iviewRightArrey;
    this.iviewShare = iviewShare;
    this.iviewToLandscape = iviewToLandscape;
    this.iviewVoice = iviewVoice;
    this.llayoutGesture = llayoutGesture;
    this.pbLoadingCamera = pbLoadingCamera;
    this.playerView = playerView;
    this.rcviewAudienceAvatar = rcviewAudienceAvatar;
    this.rlayoutAnchor = rlayoutAnchor;
    this.rlayoutBottomContent = rlayoutBottomContent;
    this.rlayoutCamera = rlayoutCamera;
    this.rlayoutDanmaku = rlayoutDanmaku;
    this.rlayoutParent = rlayoutParent;
    this.rlayoutTopContent = rlayoutTopContent;
    this.rlayoutVideoParent = rlayoutVideoParent;
    this.titleRight = titleRight;
    this.txtDingchuangName = txtDingchuangName;
    this.txtDingchuangNumTip = txtDingchuangNumTip;
    this.txtNoCameraNoLivingTip = txtNoCameraNoLivingTip;
    this.txtViewnum = txtViewnum;
    this.vdhlayoutAnchor = vdhlayoutAnchor;
    this.vdhlayoutCamera = vdhlayoutCamera;
    this.cameraView = cameraView;
    this.anchorView = anchorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-derived layout params and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater derive layout params from it
    // while leaving attachment to the addView below, so root is always the inflated layout itself.
    View root = inflater.inflate(R.layout.fragment_top_content, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly;
    // binding then runs after the root is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopContentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the missing view for
    // the error message.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, skipping every later
    // lookup and the constructor.
    missingId: {
      id = R.id.btn_invite_live;
      // The lookup is generic, so the local's declared type decides the cast: a view of another
      // class under this id throws ClassCastException here instead of yielding null.
      Button btnInviteLive = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteLive == null) {
        break missingId;
      }

      id = R.id.centerLayout;
      RelativeLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.heart_ai;
      PeriscopeLayout2 heartAi = ViewBindings.findChildViewById(rootView, id);
      if (heartAi == null) {
        break missingId;
      }

      id = R.id.img_title_right;
      AppCompatImageView imgTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleRight == null) {
        break missingId;
      }

      id = R.id.iview_back;
      AppCompatImageView iviewBack = ViewBindings.findChildViewById(rootView, id);
      if (iviewBack == null) {
        break missingId;
      }

      id = R.id.iview_chat;
      AppCompatImageView iviewChat = ViewBindings.findChildViewById(rootView, id);
      if (iviewChat == null) {
        break missingId;
      }

      id = R.id.iview_danmu;
      AppCompatImageView iviewDanmu = ViewBindings.findChildViewById(rootView, id);
      if (iviewDanmu == null) {
        break missingId;
      }

      id = R.id.iview_dian_zan;
      AppCompatImageView iviewDianZan = ViewBindings.findChildViewById(rootView, id);
      if (iviewDianZan == null) {
        break missingId;
      }

      id = R.id.iview_leftArrey;
      AppCompatImageView iviewLeftArrey = ViewBindings.findChildViewById(rootView, id);
      if (iviewLeftArrey == null) {
        break missingId;
      }

      id = R.id.iview_rightArrey;
      AppCompatImageView iviewRightArrey = ViewBindings.findChildViewById(rootView, id);
      if (iviewRightArrey == null) {
        break missingId;
      }

      id = R.id.iview_share;
      AppCompatImageView iviewShare = ViewBindings.findChildViewById(rootView, id);
      if (iviewShare == null) {
        break missingId;
      }

      id = R.id.iview_to_landscape;
      AppCompatImageView iviewToLandscape = ViewBindings.findChildViewById(rootView, id);
      if (iviewToLandscape == null) {
        break missingId;
      }

      id = R.id.iview_voice;
      AppCompatImageView iviewVoice = ViewBindings.findChildViewById(rootView, id);
      if (iviewVoice == null) {
        break missingId;
      }

      id = R.id.llayout_gesture;
      GestureLinearlayout llayoutGesture = ViewBindings.findChildViewById(rootView, id);
      if (llayoutGesture == null) {
        break missingId;
      }

      id = R.id.pb_loading_camera;
      ProgressBar pbLoadingCamera = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingCamera == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rcview_audience_avatar;
      RecyclerView rcviewAudienceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rcviewAudienceAvatar == null) {
        break missingId;
      }

      id = R.id.rlayout_anchor;
      RelativeLayout rlayoutAnchor = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutAnchor == null) {
        break missingId;
      }

      id = R.id.rlayout_bottom_content;
      RelativeLayout rlayoutBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutBottomContent == null) {
        break missingId;
      }

      id = R.id.rlayout_camera;
      RelativeLayout rlayoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutCamera == null) {
        break missingId;
      }

      id = R.id.rlayout_danmaku;
      RelativeLayout rlayoutDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutDanmaku == null) {
        break missingId;
      }

      // Taken from the root by cast because findChildViewById only searches below the root; it
      // sits between the danmaku and top-content lookups but can never be the missing view.
      RelativeLayout rlayoutParent = (RelativeLayout) rootView;

      id = R.id.rlayout_top_content;
      RelativeLayout rlayoutTopContent = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutTopContent == null) {
        break missingId;
      }

      id = R.id.rlayout_video_parent;
      RelativeLayout rlayoutVideoParent = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutVideoParent == null) {
        break missingId;
      }

      id = R.id.title_right;
      RelativeLayout titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.txt_dingchuang_name;
      TextView txtDingchuangName = ViewBindings.findChildViewById(rootView, id);
      if (txtDingchuangName == null) {
        break missingId;
      }

      id = R.id.txt_dingchuang_num_tip;
      TextView txtDingchuangNumTip = ViewBindings.findChildViewById(rootView, id);
      if (txtDingchuangNumTip == null) {
        break missingId;
      }

      id = R.id.txt_no_camera_no_living_tip;
      TextView txtNoCameraNoLivingTip = ViewBindings.findChildViewById(rootView, id);
      if (txtNoCameraNoLivingTip == null) {
        break missingId;
      }

      id = R.id.txt_viewnum;
      TextView txtViewnum = ViewBindings.findChildViewById(rootView, id);
      if (txtViewnum == null) {
        break missingId;
      }

      id = R.id.vdhlayout_anchor;
      VDHLayout vdhlayoutAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vdhlayoutAnchor == null) {
        break missingId;
      }

      id = R.id.vdhlayout_camera;
      VDHLayout vdhlayoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (vdhlayoutCamera == null) {
        break missingId;
      }

      // camera_view and anchor_view are checked last, so a failure here means all thirty earlier
      // ids were already found.
      id = R.id.camera_view;
      IjkVideoView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.anchor_view;
      TXCloudVideoView anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      // Reached only after all thirty-two lookups succeed; the root cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new FragmentTopContentBinding((RelativeLayout) rootView, btnInviteLive, centerLayout,
          heartAi, imgTitleRight, iviewBack, iviewChat, iviewDanmu, iviewDianZan, iviewLeftArrey,
          iviewRightArrey, iviewShare, iviewToLandscape, iviewVoice, llayoutGesture, pbLoadingCamera,
          playerView, rcviewAudienceAvatar, rlayoutAnchor, rlayoutBottomContent, rlayoutCamera,
          rlayoutDanmaku, rlayoutParent, rlayoutTopContent, rlayoutVideoParent, titleRight,
          txtDingchuangName, txtDingchuangNumTip, txtNoCameraNoLivingTip, txtViewnum,
          vdhlayoutAnchor, vdhlayoutCamera, cameraView, anchorView);
    }
    // For example, if txt_viewnum is absent, every lookup through txt_no_camera_no_living_tip
    // passes, the break leaves id at R.id.txt_viewnum, and getResourceName gives its full name of
    // the form package:id/txt_viewnum.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; once that view is added, a later bind
    // can fail on the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
