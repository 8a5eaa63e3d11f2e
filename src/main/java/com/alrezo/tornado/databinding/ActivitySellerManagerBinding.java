/*
 * Binds the activity_seller_manager layout, whose root is a Carbon DrawerLayout, to typed Carbon
 * widget fields. These are a frame, a LinearLayout, a RecyclerView and four TextViews. inflate
 * creates the tree, and bind resolves the seven children by ID in a fixed order, building the
 * binding only when all are found. The first missing ID aborts with a NullPointerException that
 * names it. The widget types come from the carbon.widget package rather than the platform, so the
 * layout's views must be of these classes for the casts to succeed.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.DrawerLayout;
import carbon.widget.FrameLayout;
import carbon.widget.LinearLayout;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ActivitySellerManagerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same instance as rootView, so getRoot and this field return one object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayoutDrawer;

  /**
   * A carbon.widget RecyclerView, not the androidx class, so code that configures it works with
   * the Carbon type.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewAdd;

  @NonNull
  public final TextView textViewListTitle;

  @NonNull
  public final TextView textViewOrder;

  @NonNull
  public final TextView textViewOrderCancel;

  private ActivitySellerManagerBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayoutDrawer, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewAdd, @NonNull TextView textViewListTitle,
      @NonNull TextView textViewOrder, @NonNull TextView textViewOrderCancel) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.frameLayout = frameLayout;
    this.linearLayoutDrawer = linearLayoutDrawer;
    this.recyclerView = recyclerView;
    this.textViewAdd = textViewAdd;
    this.textViewListTitle = textViewListTitle;
    this.textViewOrder = textViewOrder;
    this.textViewOrderCancel = textViewOrderCancel;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root. Any attaching is left to
    // the step below.
    View root = inflater.inflate(R.layout.activity_seller_manager, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Throws ClassCastException unless the root view is a carbon.widget.DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.frameLayout;
      // findChildViewById returns a generic type, so this assignment casts. A view with this ID
      // but of a different class throws ClassCastException here, instead of the missing-view
      // NullPointerException.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutDrawer;
      LinearLayout linearLayoutDrawer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDrawer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewAdd;
      TextView textViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdd == null) {
        break missingId;
      }

      id = R.id.textViewListTitle;
      TextView textViewListTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewListTitle == null) {
        break missingId;
      }

      id = R.id.textViewOrder;
      TextView textViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrder == null) {
        break missingId;
      }

      id = R.id.textViewOrderCancel;
      TextView textViewOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderCancel == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as drawerLayout.
      return new ActivitySellerManagerBinding((DrawerLayout) rootView, drawerLayout, frameLayout,
          linearLayoutDrawer, recyclerView, textViewAdd, textViewListTitle, textViewOrder,
          textViewOrderCancel);
    }
    // For example, if recyclerView and textViewAdd are both missing, id is R.id.recyclerView when
    // the break runs, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
