/*
 * Binds the views of item_share_layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which finds each required child by id and returns one object that holds them
 * all. bind can also wrap a view inflated elsewhere, as long as its root is a RelativeLayout. The
 * relativeLayoutContainer field is that root itself, not a child. If a required child is absent,
 * bind throws an error that names the first one not found.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;

import com.alrezo.tornado.R;

public final class ItemShareLayoutBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the same object as relativeLayoutContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewIndustryIcon;

  @NonNull
  public final LinearLayout linearLayoutMenu;

  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  @NonNull
  public final AppCompatTextView textViewTitle;

  private ItemShareLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewIndustryIcon, @NonNull LinearLayout linearLayoutMenu,
      @NonNull RelativeLayout relativeLayoutContainer, @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewIndustryIcon = imageViewIndustryIcon;
    this.linearLayoutMenu = linearLayoutMenu;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root, which bind needs, while a
    // non-null parent still supplies layout params. Attaching happens by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.image_view_industry_icon;
      ImageView imageViewIndustryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIndustryIcon == null) {
        break missingId;
      }

      id = R.id.linear_layout_menu;
      LinearLayout linearLayoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMenu == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root, but this cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relativeLayoutContainer = (RelativeLayout) rootView;

      id = R.id.text_view_title;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ItemShareLayoutBinding((RelativeLayout) rootView, imageViewIndustryIcon,
          linearLayoutMenu, relativeLayoutContainer, textViewTitle);
    }
    // Only the first missing view in check order is reported. getResourceName returns the full
    // name, in the form package:id/linear_layout_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
