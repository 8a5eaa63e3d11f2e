/*
 * Binds the views of the activity_edu_anchor_living layout to thirteen public final fields under a
 * RelativeLayout root. inflate creates the tree and delegates to bind, which resolves every child
 * id against the root in declaration order. bind stops at the first absent view and throws
 * NullPointerException carrying that view's resource name. Because the constructor is private and
 * is only called once every lookup has passed, no field of a returned binding is ever null. The
 * object keeps no other state and does nothing beyond holding these references.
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
import androidx.viewpager.widget.ViewPager;

import com.alrezo.tornado.R;

public final class ActivityEduAnchorLivingBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same view that was passed to bind, typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView iviewDownUp;

  @NonNull
  public final AppCompatImageView iviewMessageTip;

  @NonNull
  public final LinearLayout llayoutBottomContent;

  @NonNull
  public final LinearLayout llayoutChatSingle;

  @NonNull
  public final LinearLayout llayoutMidType;

  @NonNull
  public final RelativeLayout rlayoutContentUnEtxt;

  @NonNull
  public final RelativeLayout rlayoutInput;

  @NonNull
  public final RelativeLayout rlayoutLive;

  @NonNull
  public final RelativeLayout rlayoutScreenshot;

  @NonNull
  public final TextView txtChatRoom;

  @NonNull
  public final TextView txtChatSingle;

  @NonNull
  public final TextView txtEvaluate;

  @NonNull
  public final ViewPager viewpagerChat;

  /**
   * Only bind calls this, after checking each argument, so the constructor itself does no
   * validation.
   */
  private ActivityEduAnchorLivingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView iviewDownUp, @NonNull AppCompatImageView iviewMessageTip,
      @NonNull LinearLayout llayoutBottomContent, @NonNull LinearLayout llayoutChatSingle,
      @NonNull LinearLayout llayoutMidType, @NonNull RelativeLayout rlayoutContentUnEtxt,
      @NonNull RelativeLayout rlayoutInput, @NonNull RelativeLayout rlayoutLive,
      @NonNull RelativeLayout rlayoutScreenshot, @NonNull TextView txtChatRoom,
      @NonNull TextView txtChatSingle, @NonNull TextView txtEvaluate,
      @NonNull ViewPager viewpagerChat) {
    this.rootView = rootView;
    this.iviewDownUp = iviewDownUp;
    this.iviewMessageTip = iviewMessageTip;
    this.llayoutBottomContent = llayoutBottomContent;
    this.llayoutChatSingle = llayoutChatSingle;
    this.llayoutMidType = llayoutMidType;
    this.rlayoutContentUnEtxt = rlayoutContentUnEtxt;
    this.rlayoutInput = rlayoutInput;
    this.rlayoutLive = rlayoutLive;
    this.rlayoutScreenshot = rlayoutScreenshot;
    this.txtChatRoom = txtChatRoom;
    this.txtChatSingle = txtChatSingle;
    this.txtEvaluate = txtEvaluate;
    this.viewpagerChat = viewpagerChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEduAnchorLivingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The inflated root has no parent-derived layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduAnchorLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-wired to false so that inflate returns the layout's root rather than
    // the parent, which bind needs. The parent argument is still used to produce layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_edu_anchor_living, parent, false);
    // Attaching is done by hand after inflation. Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEduAnchorLivingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups search rootView's descendants, not rootView itself, so nested RelativeLayouts such
    // as rlayout_input are found at any depth. The first null jumps past the return with id still
    // holding the failed lookup's id.
    missingId: {
      id = R.id.iview_down_up;
      // The lookup's result is cast to the declared type when it is assigned. If the layout places
      // a different view class under this id, this throws ClassCastException instead of reaching
      // the missing-view path.
      AppCompatImageView iviewDownUp = ViewBindings.findChildViewById(rootView, id);
      if (iviewDownUp == null) {
        break missingId;
      }

      id = R.id.iview_message_tip;
      AppCompatImageView iviewMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (iviewMessageTip == null) {
        break missingId;
      }

      id = R.id.llayout_bottom_content;
      LinearLayout llayoutBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (llayoutBottomContent == null) {
        break missingId;
      }

      id = R.id.llayout_chat_single;
      LinearLayout llayoutChatSingle = ViewBindings.findChildViewById(rootView, id);
      if (llayoutChatSingle == null) {
        break missingId;
      }

      id = R.id.llayout_mid_type;
      LinearLayout llayoutMidType = ViewBindings.findChildViewById(rootView, id);
      if (llayoutMidType == null) {
        break missingId;
      }

      id = R.id.rlayout_content_un_etxt;
      RelativeLayout rlayoutContentUnEtxt = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutContentUnEtxt == null) {
        break missingId;
      }

      id = R.id.rlayout_input;
      RelativeLayout rlayoutInput = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutInput == null) {
        break missingId;
      }

      id = R.id.rlayout_live;
      RelativeLayout rlayoutLive = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutLive == null) {
        break missingId;
      }

      id = R.id.rlayout_screenshot;
      RelativeLayout rlayoutScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutScreenshot == null) {
        break missingId;
      }

      id = R.id.txt_chat_room;
      TextView txtChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (txtChatRoom == null) {
        break missingId;
      }

      id = R.id.txt_chat_single;
      TextView txtChatSingle = ViewBindings.findChildViewById(rootView, id);
      if (txtChatSingle == null) {
        break missingId;
      }

      id = R.id.txt_evaluate;
      TextView txtEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (txtEvaluate == null) {
        break missingId;
      }

      id = R.id.viewpager_chat;
      ViewPager viewpagerChat = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerChat == null) {
        break missingId;
      }

      // Only reached when all thirteen views exist. The cast assumes the layout's top element is a
      // RelativeLayout.
      return new ActivityEduAnchorLivingBinding((RelativeLayout) rootView, iviewDownUp,
          iviewMessageTip, llayoutBottomContent, llayoutChatSingle, llayoutMidType,
          rlayoutContentUnEtxt, rlayoutInput, rlayoutLive, rlayoutScreenshot, txtChatRoom,
          txtChatSingle, txtEvaluate, viewpagerChat);
    }
    // Converts id into a readable name such as com.alrezo.tornado:id/viewpager_chat, so the
    // exception identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
