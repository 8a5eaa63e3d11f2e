/*
 * Holds the item_chat_incoming_message_card layout's LinearLayout root and the one ComposeView
 * inside it. inflate creates the tree and bind finds the ComposeView. If compose_view_card is
 * absent, bind throws a NullPointerException naming it instead of returning a binding.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;

public final class ItemChatIncomingMessageCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Jetpack Compose host view; this class sets no content on it.
   */
  @NonNull
  public final ComposeView composeViewCard;

  private ItemChatIncomingMessageCardBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeViewCard) {
    this.rootView = rootView;
    this.composeViewCard = composeViewCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatIncomingMessageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatIncomingMessageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the item root, not parent.
    View root = inflater.inflate(R.layout.item_chat_incoming_message_card, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatIncomingMessageCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.compose_view_card;
      ComposeView composeViewCard = ViewBindings.findChildViewById(rootView, id);
      if (composeViewCard == null) {
        break missingId;
      }

      // The root cast requires a platform LinearLayout root; any other root type throws
      // ClassCastException.
      return new ItemChatIncomingMessageCardBinding((LinearLayout) rootView, composeViewCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
