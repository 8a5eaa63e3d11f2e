/*
 * Binds the fragment_apply_notification layout to typed fields: inflate builds the view tree, and
 * bind looks up add_user_list and numbers, throwing with the first missing id. Unlike the others,
 * layout_2 is not looked up by id; it is the FrameLayout root itself.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;

public final class FragmentApplyNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addUserList;

  /**
   * Holds the same object that getRoot returns, so changes through either reference act on one
   * view.
   */
  @NonNull
  public final FrameLayout layout_2;

  @NonNull
  public final TextView numbers;

  private FragmentApplyNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addUserList, @NonNull FrameLayout layout, @NonNull TextView numbers) {
    this.rootView = rootView;
    this.addUserList = addUserList;
    this.layout_2 = layout;
    this.numbers = numbers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_apply_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_user_list;
      LinearLayout addUserList = ViewBindings.findChildViewById(rootView, id);
      if (addUserList == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A missing add_user_list is reported first, but if
      // it is present and the root is not a FrameLayout, a ClassCastException is thrown before
      // numbers is checked.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.numbers;
      TextView numbers = ViewBindings.findChildViewById(rootView, id);
      if (numbers == null) {
        break missingId;
      }

      return new FragmentApplyNotificationBinding((FrameLayout) rootView, addUserList, layout,
          numbers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
