/*
 * Holds typed references to the views of the fragment_living layout, whose root is a LinearLayout,
 * plus a nested binding for the element with ID include. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks up each required ID in a fixed order and throws,
 * naming the first ID it cannot find. Unlike the live layout's binding, rlayoutParent here is a
 * descendant found by ID, not the root itself.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.IjkVideoView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.alrezo.tornado.view.VDHLayout;

/**
 * Built only by bind through the private constructor. Each field is final and non-null once
 * constructed.
 */
public final class FragmentLivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout centerLayout;

  /**
   * A nested binding rather than a View. bind resolves the include element and binds it with
   * TitileLeftImgRightImgBinding, so the views inside it are reached through this field.
   */
  @NonNull
  public final TitileLeftImgRightImgBinding include;

  @NonNull
  public final AppCompatImageView iviewFullscreenAnchor;

  @NonNull
  public final AppCompatImageView iviewFullscreenCamera;

  @NonNull
  public final AppCompatImageView leftArrey;

  @NonNull
  public final AppCompatImageView rightArrey;

  @NonNull
  public final RelativeLayout rlayoutAnchor;

  @NonNull
  public final RelativeLayout rlayoutCamera;

  @NonNull
  public final RelativeLayout rlayoutChatroom;

  @NonNull
  public final RelativeLayout rlayoutDanmaku;

  /**
   * A descendant with ID rlayout_parent, distinct from the LinearLayout root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlayoutParent;

  @NonNull
  public final TextView txtChatroomTip;

  @NonNull
  public final VDHLayout vdhlayoutAnchor;

  @NonNull
  public final VDHLayout vdhlayoutCamera;

  @NonNull
  public final TXCloudVideoView anchorView;

  @NonNull
  public final IjkVideoView cameraView;

  private FragmentLivingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout centerLayout, @NonNull TitileLeftImgRightImgBinding include,
      @NonNull AppCompatImageView iviewFullscreenAnchor,
      @NonNull AppCompatImageView iviewFullscreenCamera, @NonNull AppCompatImageView leftArrey,
      @NonNull AppCompatImageView rightArrey, @NonNull RelativeLayout rlayoutAnchor,
      @NonNull RelativeLayout rlayoutCamera, @NonNull RelativeLayout rlayoutChatroom,
      @NonNull RelativeLayout rlayoutDanmaku, @NonNull RelativeLayout rlayoutParent,
      @NonNull TextView txtChatroomTip, @NonNull VDHLayout vdhlayoutAnchor,
      @NonNull VDHLayout vdhlayoutCamera, @NonNull TXCloudVideoView anchorView, @NonNull IjkVideoView cameraView) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.include = include;
    this.iviewFullscreenAnchor = iviewFullscreenAnchor;
    this.iviewFullscreenCamera = iviewFullscreenCamera;
    this.leftArrey = leftArrey;
    this.rightArrey = rightArrey;
    this.rlayoutAnchor = rlayoutAnchor;
    this.rlayoutCamera = rlayoutCamera;
    this.rlayoutChatroom = rlayoutChatroom;
    this.rlayoutDanmaku = rlayoutDanmaku;
    this.rlayoutParent = rlayoutParent;
    this.txtChatroomTip = txtChatroomTip;
    this.vdhlayoutAnchor = vdhlayoutAnchor;
    this.vdhlayoutCamera = vdhlayoutCamera;
    this.anchorView = anchorView;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it, so
    // bind receives the layout root. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // As in the live binding, each failing lookup breaks out of this block with id still naming
    // the missing ID.
    missingId: {
      id = R.id.centerLayout;
      RelativeLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because only the nested binding needs its exact type.
      // TitileLeftImgRightImgBinding.bind then resolves the views inside it. Any exception it
      // throws passes straight out, since nothing here catches it.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TitileLeftImgRightImgBinding binding_include = TitileLeftImgRightImgBinding.bind(include);

      id = R.id.iview_fullscreen_anchor;
      AppCompatImageView iviewFullscreenAnchor = ViewBindings.findChildViewById(rootView, id);
      if (iviewFullscreenAnchor == null) {
        break missingId;
      }

      id = R.id.iview_fullscreen_camera;
      AppCompatImageView iviewFullscreenCamera = ViewBindings.findChildViewById(rootView, id);
      if (iviewFullscreenCamera == null) {
        break missingId;
      }

      id = R.id.leftArrey;
      AppCompatImageView leftArrey = ViewBindings.findChildViewById(rootView, id);
      if (leftArrey == null) {
        break missingId;
      }

      id = R.id.rightArrey;
      AppCompatImageView rightArrey = ViewBindings.findChildViewById(rootView, id);
      if (rightArrey == null) {
        break missingId;
      }

      id = R.id.rlayout_anchor;
      RelativeLayout rlayoutAnchor = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutAnchor == null) {
        break missingId;
      }

      id = R.id.rlayout_camera;
      RelativeLayout rlayoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutCamera == null) {
        break missingId;
      }

      id = R.id.rlayout_chatroom;
      RelativeLayout rlayoutChatroom = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutChatroom == null) {
        break missingId;
      }

      id = R.id.rlayout_danmaku;
      RelativeLayout rlayoutDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutDanmaku == null) {
        break missingId;
      }

      // The rlayout_parent element must sit below the root: the child search never matches
      // rootView itself, so giving that ID to the root element would make this lookup fail.
      id = R.id.rlayout_parent;
      RelativeLayout rlayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutParent == null) {
        break missingId;
      }

      id = R.id.txt_chatroom_tip;
      TextView txtChatroomTip = ViewBindings.findChildViewById(rootView, id);
      if (txtChatroomTip == null) {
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

      id = R.id.anchor_view;
      TXCloudVideoView anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.camera_view;
      IjkVideoView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root element is some other type.
      // It runs only after every lookup, including the nested bind, has succeeded.
      return new FragmentLivingBinding((LinearLayout) rootView, centerLayout, binding_include,
          iviewFullscreenAnchor, iviewFullscreenCamera, leftArrey, rightArrey, rlayoutAnchor,
          rlayoutCamera, rlayoutChatroom, rlayoutDanmaku, rlayoutParent, txtChatroomTip,
          vdhlayoutAnchor, vdhlayoutCamera, anchorView, cameraView);
    }
    // id holds the lookup that failed, so a missing rlayout_danmaku yields a message ending in
    // id/rlayout_danmaku. IDs after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
