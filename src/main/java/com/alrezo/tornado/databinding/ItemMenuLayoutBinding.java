/*
 * Inflates item_menu_layout and binds the root LinearLayout, the badge and industry icon images,
 * and the title text. bind resolves the two images by id, takes the container from the root
 * itself, then resolves the title. The constructor stores the root twice, as rootView and as
 * relativeLayoutContainer.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ItemMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBadge;

  @NonNull
  public final ImageView imageViewIndustryIcon;

  /**
   * Same object as rootView: bind fills it by casting the root, and it is typed LinearLayout.
   */
  @NonNull
  public final LinearLayout relativeLayoutContainer;

  @NonNull
  public final TextView textViewTitle;

  private ItemMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewBadge, @NonNull ImageView imageViewIndustryIcon,
      @NonNull LinearLayout relativeLayoutContainer, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewBadge = imageViewBadge;
    this.imageViewIndustryIcon = imageViewIndustryIcon;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Attaching happens below through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If image_view_badge is missing, id is R.id.image_view_badge at the break and the message
    // names it; the icon and title are then never searched.
    missingId: {
      id = R.id.image_view_badge;
      ImageView imageViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBadge == null) {
        break missingId;
      }

      id = R.id.image_view_industry_icon;
      ImageView imageViewIndustryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIndustryIcon == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type fails with ClassCastException
      // only after both images were found.
      LinearLayout relativeLayoutContainer = (LinearLayout) rootView;

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ItemMenuLayoutBinding((LinearLayout) rootView, imageViewBadge,
          imageViewIndustryIcon, relativeLayoutContainer, textViewTitle);
    }
    // Resolves the failing id to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
