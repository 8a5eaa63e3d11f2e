/*
 * Binds the views of the fragment_top_video_content layout to typed, non-null fields so callers
 * skip repeated findViewById calls. Callers can inflate the layout through either inflate method,
 * both of which end in bind, or pass an already inflated root straight to bind. bind resolves
 * every required view in a fixed order inside a labeled block and calls the private constructor
 * only after all of them are found. If any view is absent, it throws instead of returning a
 * partial binding.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.GestureLinearlayout;
import com.alrezo.tornado.view.PeriscopeLayout2;
import com.alrezo.tornado.view.VDHLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Instances come only from bind, because the constructor is private. Each public field except
 * rlayoutParent is a view found under its id below the root. All fields are final, so a binding
 * never changes after it is created.
 */
public final class FragmentTopVideoContentBinding implements ViewBinding {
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

  /**
   * 点赞 红桃
   */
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
   * Not looked up by id: bind sets it to the root view itself, so this field and getRoot() return
   * the same RelativeLayout.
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

  /**
   * 在线多少观众
   */
  @NonNull
  public final TextView txtViewnum;

  /**
   * 主播
   */
  @NonNull
  public final VDHLayout vdhlayoutAnchor;

  /**
   * 连麦 摄像头
   */
  @NonNull
  public final VDHLayout vdhlayoutCamera;

  @NonNull
  public final ViewPager viewPagerVideoView;

  /**
   * The last view bind checks. If any earlier view is missing, bind throws before this lookup
   * runs.
   */
  @NonNull
  public final TXCloudVideoView anchorView;

  private FragmentTopVideoContentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnInviteLive, @NonNull RelativeLayout centerLayout,
      @NonNull PeriscopeLayout2 heartAi, @NonNull AppCompatImageView imgTitleRight,
      @NonNull AppCompatImageView iviewBack, @NonNull AppCompatImageView iviewChat,
      @NonNull AppCompatImageView iviewDanmu, @NonNull AppCompatImageView iviewDianZan,
      @NonNull AppCompatImageView iviewLeftArrey, @NonNull AppCompatImageView iviewRightArrey,
      @NonNull AppCompatImageView iviewShare, @NonNull AppCompatImageView iviewToLandscape,
      @NonNull AppCompatImageView iviewVoice, @NonNull GestureLinearlayout llayoutGesture,
      @NonNull RecyclerView rcviewAudienceAvatar, @NonNull RelativeLayout rlayoutAnchor,
      @NonNull RelativeLayout rlayoutBottomContent, @NonNull RelativeLayout rlayoutCamera,
      @NonNull RelativeLayout rlayoutDanmaku, @NonNull RelativeLayout rlayoutParent,
      @NonNull RelativeLayout rlayoutTopContent, @NonNull RelativeLayout rlayoutVideoParent,
      @NonNull RelativeLayout titleRight, @NonNull TextView txtDingchuangName,
      @NonNull TextView txtDingchuangNumTip, @NonNull TextView txtNoCameraNoLivingTip,
      @NonNull TextView txtViewnum, @NonNull VDHLayout vdhlayoutAnchor,
      @NonNull VDHLayout vdhlayoutCamera, @NonNull ViewPager viewPagerVideoView,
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
    this.viewPagerVideoView = viewPagerVideoView;
    this.anchorView = anchorView;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so LayoutInflater gives the root no LayoutParams from its layout_*
   * attributes and attaches it nowhere. The caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentTopVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build LayoutParams for the root
    // from parent while leaving the attach step to the lines below. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_top_video_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works for any root that holds these views as descendants, whether it was inflated here or
   * elsewhere. findChildViewById searches the children of rootView, not rootView itself, and takes
   * its return type from the variable it is assigned to. A view with the right id but a different
   * class therefore fails with ClassCastException at that assignment, not with the missing-view
   * exception below. Example: if iview_chat is missing but all earlier views exist, id is left at
   * R.id.iview_chat and the exception names that id.
   */
  @NonNull
  public static FragmentTopVideoContentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below. Each successful
    // lookup falls through to the next one, and the block ends in a return.
    missingId: {
      id = R.id.btn_invite_live;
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

      // The root itself fills rlayoutParent, so no id is set and no null check is needed;
      // findChildViewById would not find the root anyway. The cast throws ClassCastException if
      // the root is not a RelativeLayout, and it runs only after the earlier lookups have passed.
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

      id = R.id.view_pager_video_view;
      ViewPager viewPagerVideoView = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerVideoView == null) {
        break missingId;
      }

      id = R.id.anchor_view;
      TXCloudVideoView anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field. Both casts see the same object, so
      // rootView and rlayoutParent are identical.
      return new FragmentTopVideoContentBinding((RelativeLayout) rootView, btnInviteLive,
          centerLayout, heartAi, imgTitleRight, iviewBack, iviewChat, iviewDanmu, iviewDianZan,
          iviewLeftArrey, iviewRightArrey, iviewShare, iviewToLandscape, iviewVoice, llayoutGesture,
          rcviewAudienceAvatar, rlayoutAnchor, rlayoutBottomContent, rlayoutCamera, rlayoutDanmaku,
          rlayoutParent, rlayoutTopContent, rlayoutVideoParent, titleRight, txtDingchuangName,
          txtDingchuangNumTip, txtNoCameraNoLivingTip, txtViewnum, vdhlayoutAnchor, vdhlayoutCamera,
          viewPagerVideoView, anchorView);
    }
    // Reached only by a break, with id holding the first missing view. getResourceName turns that
    // id into package:type/entry form; for example, if the first lookup fails, the name is
    // com.alrezo.tornado:id/btn_invite_live.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers never receive a
    // binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
