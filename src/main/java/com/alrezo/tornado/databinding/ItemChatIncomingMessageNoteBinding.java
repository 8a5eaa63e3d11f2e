/*
 * Binds the item_chat_incoming_message_note layout, a carbon LinearLayout root with one carbon
 * TextView at text_view_message. inflate creates the tree and bind finds the text view, throwing a
 * NullPointerException with its resource name if it is missing.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ItemChatIncomingMessageNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a carbon TextView in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView textViewMessage;

  private ItemChatIncomingMessageNoteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatIncomingMessageNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatIncomingMessageNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root; parent supplies only LayoutParams.
    View root = inflater.inflate(R.layout.item_chat_incoming_message_note, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatIncomingMessageNoteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.text_view_message;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      return new ItemChatIncomingMessageNoteBinding((LinearLayout) rootView, textViewMessage);
    }
    // Reached only through the break, with id still set to text_view_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
