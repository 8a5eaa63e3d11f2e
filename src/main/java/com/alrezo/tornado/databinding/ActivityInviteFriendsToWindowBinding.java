/*
 * Holds typed references to the views of the activity_invite_friends_to_window layout: a
 * LinearLayout root holding a ContactsListView, a search EditText, a LinearLayout, a
 * RelativeLayout and two TextViews. Either inflate method inflates the layout and hands its root
 * to bind. bind looks up each child by id and builds the instance through the private constructor,
 * or throws naming the first id it cannot find. Fields are final after construction, so callers
 * read them directly.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.ContactsListView;

public final class ActivityInviteFriendsToWindowBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactsListView contactview;

  @NonNull
  public final EditText etxtSearch;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RelativeLayout titleBack;

  @NonNull
  public final TextView titleCenter;

  @NonNull
  public final TextView titleRight;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityInviteFriendsToWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ContactsListView contactview, @NonNull EditText etxtSearch,
      @NonNull LinearLayout searchLayout, @NonNull RelativeLayout titleBack,
      @NonNull TextView titleCenter, @NonNull TextView titleRight) {
    this.rootView = rootView;
    this.contactview = contactview;
    this.etxtSearch = etxtSearch;
    this.searchLayout = searchLayout;
    this.titleBack = titleBack;
    this.titleCenter = titleCenter;
    this.titleRight = titleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendsToWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsToWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root rather than parent, which
    // bind needs; parent only supplies LayoutParams here. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_invite_friends_to_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendsToWindowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.contactview;
      // findChildViewById searches only the children of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup, so such a root fails at this first lookup.
      ContactsListView contactview = ViewBindings.findChildViewById(rootView, id);
      if (contactview == null) {
        break missingId;
      }

      id = R.id.etxt_search;
      EditText etxtSearch = ViewBindings.findChildViewById(rootView, id);
      if (etxtSearch == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.title_back;
      RelativeLayout titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_center;
      TextView titleCenter = ViewBindings.findChildViewById(rootView, id);
      if (titleCenter == null) {
        break missingId;
      }

      id = R.id.title_right;
      TextView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityInviteFriendsToWindowBinding((LinearLayout) rootView, contactview, etxtSearch,
          searchLayout, titleBack, titleCenter, titleRight);
    }
    // id still holds the number that failed, and getResourceName turns it into a
    // package:type/entry name; e.g. with both etxt_search and title_back absent, only etxt_search
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
