/*
 * Binds the item_chat_outgoing_message layout, whose top view is a platform LinearLayout. Most
 * child fields use android.widget classes, with a carbon ImageView for the bubble and an
 * AppCompatImageView for sendError. inflate builds the tree and calls bind. bind finds twelve
 * child views in a fixed order and passes them to the private constructor only if none is missing.
 * An instance therefore always holds non-null, final references and carries no other state.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.alrezo.tornado.R;

public final class ItemChatOutgoingMessageBinding implements ViewBinding {
  /**
   * Private top view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned from a bind lookup that passed its null check. The types
   * must agree with the view classes in the layout XML, or bind throws a ClassCastException on
   * assignment.
   */
  @NonNull
  public final ImageView bubbleImageView;

  @NonNull
  public final FrameLayout bubbleLayoutContent;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout frameLayoutCustomViewContainer;

  @NonNull
  public final LinearLayout linearLayoutMessageContent;

  @NonNull
  public final TextView messageTimestamp;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppCompatImageView sendError;

  @NonNull
  public final RelativeLayout sendStatus;

  @NonNull
  public final ProgressBar sending;

  @NonNull
  public final TextView systemMessageTime;

  @NonNull
  public final TextView textViewReadState;

  /**
   * Private: only bind creates instances. It stores all twelve views as given, without validation.
   */
  private ItemChatOutgoingMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bubbleImageView, @NonNull FrameLayout bubbleLayoutContent,
      @NonNull TextView description, @NonNull FrameLayout frameLayoutCustomViewContainer,
      @NonNull LinearLayout linearLayoutMessageContent, @NonNull TextView messageTimestamp,
      @NonNull RelativeLayout relativeLayout, @NonNull AppCompatImageView sendError,
      @NonNull RelativeLayout sendStatus, @NonNull ProgressBar sending,
      @NonNull TextView systemMessageTime, @NonNull TextView textViewReadState) {
    this.rootView = rootView;
    this.bubbleImageView = bubbleImageView;
    this.bubbleLayoutContent = bubbleLayoutContent;
    this.description = description;
    this.frameLayoutCustomViewContainer = frameLayoutCustomViewContainer;
    this.linearLayoutMessageContent = linearLayoutMessageContent;
    this.messageTimestamp = messageTimestamp;
    this.relativeLayout = relativeLayout;
    this.sendError = sendError;
    this.sendStatus = sendStatus;
    this.sending = sending;
    this.systemMessageTime = systemMessageTime;
    this.textViewReadState = textViewReadState;
  }

  /**
   * Returns the same LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is returned detached and its layout parameters are not
   * resolved against a container.
   */
  @NonNull
  public static ItemChatOutgoingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with a false attach flag lets the inflater size the root for that parent while
   * still returning the root itself. addView then attaches it when requested. A null parent with
   * attachToParent true throws a NullPointerException at addView.
   */
  @NonNull
  public static ItemChatOutgoingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_outgoing_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top of an inflated item_chat_outgoing_message tree. Lookups search below
   * it in the order of the field declarations, and the first miss is reported.
   */
  @NonNull
  public static ItemChatOutgoingMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Reaching the statement after this block is possible only through a break. That path is the
    // missing-view case.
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

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      // Ids in this layout mix styles, such as camelCase sendError and snake_case
      // bubble_image_view. Each R.id constant must be spelled as declared in the XML.
      id = R.id.sendError;
      AppCompatImageView sendError = ViewBindings.findChildViewById(rootView, id);
      if (sendError == null) {
        break missingId;
      }

      id = R.id.sendStatus;
      RelativeLayout sendStatus = ViewBindings.findChildViewById(rootView, id);
      if (sendStatus == null) {
        break missingId;
      }

      // Example: if the sending progress bar is missing, the nine earlier lookups succeed and this
      // one returns null. id holds R.id.sending, and the error names that entry.
      id = R.id.sending;
      ProgressBar sending = ViewBindings.findChildViewById(rootView, id);
      if (sending == null) {
        break missingId;
      }

      id = R.id.systemMessageTime;
      TextView systemMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageTime == null) {
        break missingId;
      }

      id = R.id.text_view_read_state;
      TextView textViewReadState = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadState == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not an
      // android.widget.LinearLayout.
      return new ItemChatOutgoingMessageBinding((LinearLayout) rootView, bubbleImageView,
          bubbleLayoutContent, description, frameLayoutCustomViewContainer,
          linearLayoutMessageContent, messageTimestamp, relativeLayout, sendError, sendStatus,
          sending, systemMessageTime, textViewReadState);
    }
    // The numeric id becomes a package:id/entry name, so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
