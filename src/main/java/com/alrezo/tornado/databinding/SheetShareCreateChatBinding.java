/*
 * Binds sheet_share_create_chat, a Carbon LinearLayout root holding a search field, a contact
 * RecyclerView, an empty-state text, two tab texts and a title. inflate builds the tree and passes
 * the root to bind, which resolves six IDs in declaration order and constructs the binding only
 * after all are found. A missing ID stops the walk and raises a NullPointerException with that
 * ID's resource name, so no partial binding is returned.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;

import com.alrezo.tornado.R;

public final class SheetShareCreateChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a platform EditText, while the root is Carbon's LinearLayout. Each field's class must
   * match the view declared in the layout.
   */
  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final RecyclerView recyclerContact;

  @NonNull
  public final TextView textViewEmpty;

  @NonNull
  public final TextView textViewTabFriend;

  @NonNull
  public final TextView textViewTabGroup;

  @NonNull
  public final TextView textViewTitle;

  private SheetShareCreateChatBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextSearch, @NonNull RecyclerView recyclerContact,
      @NonNull TextView textViewEmpty, @NonNull TextView textViewTabFriend,
      @NonNull TextView textViewTabGroup, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.recyclerContact = recyclerContact;
    this.textViewEmpty = textViewEmpty;
    this.textViewTabFriend = textViewTabFriend;
    this.textViewTabGroup = textViewTabGroup;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetShareCreateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetShareCreateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The inflater does not attach, so the returned view is
    // always the layout root that is passed on to bind.
    View root = inflater.inflate(R.layout.sheet_share_create_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetShareCreateChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each break lands after this block with id still holding the ID whose lookup returned null.
    missingId: {
      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.recyclerContact;
      RecyclerView recyclerContact = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContact == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      // textViewTabFriend and textViewTabGroup are separate required views. Removing either from
      // the layout makes bind throw.
      id = R.id.textViewTabFriend;
      TextView textViewTabFriend = ViewBindings.findChildViewById(rootView, id);
      if (textViewTabFriend == null) {
        break missingId;
      }

      id = R.id.textViewTabGroup;
      TextView textViewTabGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewTabGroup == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new SheetShareCreateChatBinding((LinearLayout) rootView, editTextSearch,
          recyclerContact, textViewEmpty, textViewTabFriend, textViewTabGroup, textViewTitle);
    }
    // Resolving the name uses the root's Resources. For example, when only the title is absent,
    // the message names the textViewTitle entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
