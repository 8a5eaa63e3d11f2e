/*
 * Wraps the user_seller_layout layout in typed, final view references under a LinearLayout root.
 * The two inflate overloads always inflate without attaching, add the result to the parent only on
 * request, then pass the root to bind. bind looks up each required child by ID in a fixed order
 * and builds the instance only when every lookup succeeds; otherwise it throws, naming the first
 * ID it could not find. The root view is stored twice, as the private rootView and as
 * llayoutUserSellerLayout, so that field and getRoot return the same object.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;

public final class UserSellerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iviewBuyerQrCode;

  @NonNull
  public final RoundImageView iviewSellerAvatar;

  @NonNull
  public final LinearLayout linearLayoutAccount;

  @NonNull
  public final LinearLayout llayoutAuthIcon;

  @NonNull
  public final LinearLayout llayoutBalance;

  @NonNull
  public final LinearLayout llayoutReleaseCommodity;

  @NonNull
  public final LinearLayout llayoutSellerScore;

  @NonNull
  public final LinearLayout llayoutShopAuth;

  /**
   * Not looked up by ID: bind fills this with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llayoutUserSellerLayout;

  @NonNull
  public final TextView textViewShopName;

  @NonNull
  public final carbon.widget.TextView txtAccount;

  @NonNull
  public final carbon.widget.TextView txtSellerBalance;

  @NonNull
  public final carbon.widget.TextView txtSellerScore;

  @NonNull
  public final carbon.widget.TextView txtShopGrade;

  /**
   * Private, so instances come only from bind, and only after every required child was found.
   */
  private UserSellerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iviewBuyerQrCode, @NonNull RoundImageView iviewSellerAvatar,
      @NonNull LinearLayout linearLayoutAccount, @NonNull LinearLayout llayoutAuthIcon,
      @NonNull LinearLayout llayoutBalance, @NonNull LinearLayout llayoutReleaseCommodity,
      @NonNull LinearLayout llayoutSellerScore, @NonNull LinearLayout llayoutShopAuth,
      @NonNull LinearLayout llayoutUserSellerLayout, @NonNull TextView textViewShopName,
      @NonNull carbon.widget.TextView txtAccount, @NonNull carbon.widget.TextView txtSellerBalance,
      @NonNull carbon.widget.TextView txtSellerScore, @NonNull carbon.widget.TextView txtShopGrade) {
    this.rootView = rootView;
    this.iviewBuyerQrCode = iviewBuyerQrCode;
    this.iviewSellerAvatar = iviewSellerAvatar;
    this.linearLayoutAccount = linearLayoutAccount;
    this.llayoutAuthIcon = llayoutAuthIcon;
    this.llayoutBalance = llayoutBalance;
    this.llayoutReleaseCommodity = llayoutReleaseCommodity;
    this.llayoutSellerScore = llayoutSellerScore;
    this.llayoutShopAuth = llayoutShopAuth;
    this.llayoutUserSellerLayout = llayoutUserSellerLayout;
    this.textViewShopName = textViewShopName;
    this.txtAccount = txtAccount;
    this.txtSellerBalance = txtSellerBalance;
    this.txtSellerScore = txtSellerScore;
    this.txtShopGrade = txtShopGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSellerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout parameters against,
    // and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSellerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that bind gets the inflated layout root rather
    // than the parent; the parent still supplies layout parameters. When attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.user_seller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so a missing child surfaces as an exception only
    // once the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static UserSellerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found; only a run with every lookup successful reaches the return.
    missingId: {
      // id is reassigned before each lookup, so the failure path reports the exact view that was
      // missing.
      id = R.id.iview_buyer_qr_code;
      // findChildViewById searches rootView's descendants and returns null when no view carries
      // the ID, which sends control to the error path below.
      AppCompatImageView iviewBuyerQrCode = ViewBindings.findChildViewById(rootView, id);
      if (iviewBuyerQrCode == null) {
        break missingId;
      }

      id = R.id.iview_seller_avatar;
      RoundImageView iviewSellerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (iviewSellerAvatar == null) {
        break missingId;
      }

      id = R.id.linear_layout_account;
      LinearLayout linearLayoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAccount == null) {
        break missingId;
      }

      id = R.id.llayout_auth_icon;
      LinearLayout llayoutAuthIcon = ViewBindings.findChildViewById(rootView, id);
      if (llayoutAuthIcon == null) {
        break missingId;
      }

      id = R.id.llayout_balance;
      LinearLayout llayoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (llayoutBalance == null) {
        break missingId;
      }

      id = R.id.llayout_release_commodity;
      LinearLayout llayoutReleaseCommodity = ViewBindings.findChildViewById(rootView, id);
      if (llayoutReleaseCommodity == null) {
        break missingId;
      }

      id = R.id.llayout_seller_score;
      LinearLayout llayoutSellerScore = ViewBindings.findChildViewById(rootView, id);
      if (llayoutSellerScore == null) {
        break missingId;
      }

      id = R.id.llayout_shop_auth;
      LinearLayout llayoutShopAuth = ViewBindings.findChildViewById(rootView, id);
      if (llayoutShopAuth == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout fails here with
      // ClassCastException, not the missing-ID exception.
      LinearLayout llayoutUserSellerLayout = (LinearLayout) rootView;

      id = R.id.text_view_shop_name;
      TextView textViewShopName = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopName == null) {
        break missingId;
      }

      id = R.id.txt_account;
      carbon.widget.TextView txtAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount == null) {
        break missingId;
      }

      id = R.id.txt_seller_balance;
      carbon.widget.TextView txtSellerBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtSellerBalance == null) {
        break missingId;
      }

      id = R.id.txt_seller_score;
      carbon.widget.TextView txtSellerScore = ViewBindings.findChildViewById(rootView, id);
      if (txtSellerScore == null) {
        break missingId;
      }

      id = R.id.txt_shop_grade;
      carbon.widget.TextView txtShopGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtShopGrade == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once, through
      // llayoutUserSellerLayout, as an ordinary field.
      return new UserSellerLayoutBinding((LinearLayout) rootView, iviewBuyerQrCode,
          iviewSellerAvatar, linearLayoutAccount, llayoutAuthIcon, llayoutBalance,
          llayoutReleaseCommodity, llayoutSellerScore, llayoutShopAuth, llayoutUserSellerLayout,
          textViewShopName, txtAccount, txtSellerBalance, txtSellerScore, txtShopGrade);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name; for example, a
    // missing txt_account gives a message ending in ":id/txt_account".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
