/*
 * Binds the item_chat_syatem_message layout, which has a LinearLayout root and two TextViews.
 * inflate creates the tree and calls bind. bind finds both text views by id and constructs the
 * binding only when both exist; otherwise it throws.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;

public final class ItemChatSyatemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView systemMessage;

  @NonNull
  public final TextView systemMessageTime;

  /**
   * Only bind calls this constructor, after both lookups have succeeded.
   */
  private ItemChatSyatemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView systemMessage, @NonNull TextView systemMessageTime) {
    this.rootView = rootView;
    this.systemMessage = systemMessage;
    this.systemMessageTime = systemMessageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSyatemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only for layout parameters. The actual attach happens through addView, which
   * throws a NullPointerException when attachToParent is true and parent is null.
   */
  @NonNull
  public static ItemChatSyatemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_syatem_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * systemMessage is looked up first. If both ids are missing, only systemMessage is reported.
   */
  @NonNull
  public static ItemChatSyatemMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.systemMessage;
      TextView systemMessage = ViewBindings.findChildViewById(rootView, id);
      if (systemMessage == null) {
        break missingId;
      }

      // Example: if only systemMessageTime is absent, id holds R.id.systemMessageTime at the
      // break, and the message names that entry.
      id = R.id.systemMessageTime;
      TextView systemMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageTime == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root of the tree is not a LinearLayout.
      return new ItemChatSyatemMessageBinding((LinearLayout) rootView, systemMessage,
          systemMessageTime);
    }
    // Turns the id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
