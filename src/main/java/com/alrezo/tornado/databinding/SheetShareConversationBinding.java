/*
 * Binds sheet_share_conversation, a Carbon LinearLayout root with a RecyclerView of conversations
 * and two text views, one for creating a chat and one for the empty state. The inflate overloads
 * feed the created root to bind. bind resolves recyclerConversation, textViewCreateChat and
 * textViewEmpty in that order and, if any is missing, throws naming the first absent ID.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;

import com.alrezo.tornado.R;

public final class SheetShareConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerConversation;

  @NonNull
  public final TextView textViewCreateChat;

  @NonNull
  public final TextView textViewEmpty;

  private SheetShareConversationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerConversation, @NonNull TextView textViewCreateChat,
      @NonNull TextView textViewEmpty) {
    this.rootView = rootView;
    this.recyclerConversation = recyclerConversation;
    this.textViewCreateChat = textViewCreateChat;
    this.textViewEmpty = textViewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetShareConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetShareConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout root. parent
    // must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.sheet_share_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetShareConversationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups search the root's children, so these IDs must belong to descendants of the root,
      // not to the root itself.
      id = R.id.recyclerConversation;
      RecyclerView recyclerConversation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConversation == null) {
        break missingId;
      }

      id = R.id.textViewCreateChat;
      TextView textViewCreateChat = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateChat == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root cast needs the root to be
      // a Carbon LinearLayout.
      return new SheetShareConversationBinding((LinearLayout) rootView, recyclerConversation,
          textViewCreateChat, textViewEmpty);
    }
    // If textViewEmpty alone is missing, the first two lookups succeed and id is left at
    // R.id.textViewEmpty, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
