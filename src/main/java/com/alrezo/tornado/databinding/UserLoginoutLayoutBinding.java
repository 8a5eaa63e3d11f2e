/*
 * Binds the user_loginout_layout resource, a LinearLayout root with four required descendants, to
 * typed fields. Inflation always ends in bind, which looks up those IDs in order, takes the root
 * itself by cast, and either builds the binding or throws a NullPointerException naming the first
 * absent ID.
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

public final class UserLoginoutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutFootPrint2;

  @NonNull
  public final LinearLayout linearLayoutScore2;

  @NonNull
  public final LinearLayout linearLayoutStar2;

  /**
   * Refers to the root; bind assigns it by cast, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llayoutLoginoutLayout;

  @NonNull
  public final TextView txtShopName;

  private UserLoginoutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutFootPrint2, @NonNull LinearLayout linearLayoutScore2,
      @NonNull LinearLayout linearLayoutStar2, @NonNull LinearLayout llayoutLoginoutLayout,
      @NonNull TextView txtShopName) {
    this.rootView = rootView;
    this.linearLayoutFootPrint2 = linearLayoutFootPrint2;
    this.linearLayoutScore2 = linearLayoutScore2;
    this.linearLayoutStar2 = linearLayoutStar2;
    this.llayoutLoginoutLayout = llayoutLoginoutLayout;
    this.txtShopName = txtShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's own root comes back for bind; parent only supplies
    // layout params and, if attachToParent is true, must be non-null for the addView below.
    View root = inflater.inflate(R.layout.user_loginout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginoutLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks here with id holding the ID just tried; for example, a missing
    // txt_shop_name leaves id at R.id.txt_shop_name once the three layout lookups have succeeded.
    missingId: {
      id = R.id.linear_layout_foot_print2;
      LinearLayout linearLayoutFootPrint2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFootPrint2 == null) {
        break missingId;
      }

      id = R.id.linear_layout_score2;
      LinearLayout linearLayoutScore2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutScore2 == null) {
        break missingId;
      }

      id = R.id.linear_layout_star2;
      LinearLayout linearLayoutStar2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStar2 == null) {
        break missingId;
      }

      // The root gets no ID lookup because the descendant search would not return it, and a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout llayoutLoginoutLayout = (LinearLayout) rootView;

      id = R.id.txt_shop_name;
      TextView txtShopName = ViewBindings.findChildViewById(rootView, id);
      if (txtShopName == null) {
        break missingId;
      }

      return new UserLoginoutLayoutBinding((LinearLayout) rootView, linearLayoutFootPrint2,
          linearLayoutScore2, linearLayoutStar2, llayoutLoginoutLayout, txtShopName);
    }
    // getResourceName expands the numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
