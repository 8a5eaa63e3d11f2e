/*
 * Gives typed access to the item_chat_incoming_message layout's LinearLayout root and eight
 * descendant views. The platform FrameLayout, LinearLayout, RelativeLayout and TextView are mixed
 * with a carbon ImageView. inflate creates the tree and passes the root to bind, which resolves
 * each id in field order. The binding is built only when all eight are present, so every public
 * field is non-null for its lifetime, and a missing id produces a NullPointerException whose
 * message is that view's resource name.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.alrezo.tornado.R;

public final class ItemChatIncomingMessageBinding implements ViewBinding {
  /**
   * A platform LinearLayout, unlike the carbon roots used by the camera and cast items; bind's
   * cast requires the inflated root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only carbon-typed view here; the layout must declare a carbon ImageView at
   * bubble_image_view, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView bubbleImageView;

  @NonNull
  public final FrameLayout bubbleLayoutContent;

  @NonNull
  public final FrameLayout frameLayoutCustomViewContainer;

  /**
   * A LinearLayout found beneath the root, distinct from the root itself.
   */
  @NonNull
  public final LinearLayout linearLayoutMessageContent;

  @NonNull
  public final TextView messageTimestamp;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView sender;

  @NonNull
  public final TextView systemMessageTime;

  private ItemChatIncomingMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bubbleImageView, @NonNull FrameLayout bubbleLayoutContent,
      @NonNull FrameLayout frameLayoutCustomViewContainer,
      @NonNull LinearLayout linearLayoutMessageContent, @NonNull TextView messageTimestamp,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView sender,
      @NonNull TextView systemMessageTime) {
    this.rootView = rootView;
    this.bubbleImageView = bubbleImageView;
    this.bubbleLayoutContent = bubbleLayoutContent;
    this.frameLayoutCustomViewContainer = frameLayoutCustomViewContainer;
    this.linearLayoutMessageContent = linearLayoutMessageContent;
    this.messageTimestamp = messageTimestamp;
    this.relativeLayout = relativeLayout;
    this.sender = sender;
    this.systemMessageTime = systemMessageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatIncomingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatIncomingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item root so bind can cast it; parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_chat_incoming_message, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatIncomingMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookup order matches the fields, and the first null breaks out with the id just assigned; a
    // missing sender view, for example, reports R.id.sender, and systemMessageTime is never
    // searched.
    missingId: {
      id = R.id.bubble_image_view;
      ImageView bubbleImageView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleImageView == null) {
        break missingId;
      }

      id = R.id.bubble_layout_content;
      FrameLayout bubbleLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayoutContent == null) {
        break missingId;
      }

      id = R.id.frame_layout_custom_view_container;
      FrameLayout frameLayoutCustomViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCustomViewContainer == null) {
        break missingId;
      }

      id = R.id.linear_layout_message_content;
      LinearLayout linearLayoutMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMessageContent == null) {
        break missingId;
      }

      id = R.id.message_timestamp;
      TextView messageTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (messageTimestamp == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.sender;
      TextView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.systemMessageTime;
      TextView systemMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageTime == null) {
        break missingId;
      }

      // Constructed only after every check has passed.
      return new ItemChatIncomingMessageBinding((LinearLayout) rootView, bubbleImageView,
          bubbleLayoutContent, frameLayoutCustomViewContainer, linearLayoutMessageContent,
          messageTimestamp, relativeLayout, sender, systemMessageTime);
    }
    // getResourceName turns the int id into package:id/entry for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
