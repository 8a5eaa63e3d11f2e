/*
 * Binds the user_buyer_layout resource, which has a LinearLayout root, to typed fields for its
 * buyer-profile widgets. Either inflate overload builds the tree and passes it to bind. bind
 * checks 16 required IDs beneath the root in order and calls the private constructor only once all
 * of them are present, and the first absent ID aborts with a NullPointerException that names it.
 * Two text types are mixed: a plain TextView resolves to carbon.widget.TextView through the
 * import, while textViewOtherInfo and txtBuyerNickname are fully qualified as
 * android.widget.TextView.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;

public final class UserBuyerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewInfo;

  @NonNull
  public final RoundImageView iviewBuyerAvatar;

  @NonNull
  public final AppCompatImageView iviewBuyerQrCode;

  @NonNull
  public final LinearLayout linearLayoutAccount;

  @NonNull
  public final LinearLayout linearLayoutCashIntegral;

  @NonNull
  public final LinearLayout linearLayoutFootPrint;

  @NonNull
  public final LinearLayout linearLayoutStar;

  @NonNull
  public final LinearLayout llayoutBalanceBuyer;

  @NonNull
  public final LinearLayout llayoutBuyerScore;

  /**
   * Same object as rootView: bind fills it from a cast of the root instead of an ID lookup.
   */
  @NonNull
  public final LinearLayout llayoutUserBuyerLayout;

  /**
   * An unqualified TextView here is carbon.widget.TextView because of the import, so the layout
   * must declare this view with that class or a subclass.
   */
  @NonNull
  public final TextView textViewFootPrint;

  /**
   * Fully qualified as the platform TextView, unlike the neighbouring carbon fields; if the layout
   * element's class changes, it must stay compatible with this type or bind throws
   * ClassCastException.
   */
  @NonNull
  public final android.widget.TextView textViewOtherInfo;

  @NonNull
  public final TextView textViewStar;

  @NonNull
  public final TextView txtBuyerAccount;

  @NonNull
  public final android.widget.TextView txtBuyerNickname;

  @NonNull
  public final TextView txtBuyerScore;

  @NonNull
  public final TextView txtSellerBalance;

  /**
   * Invoked only from bind once all 16 looked-up views are non-null; the root arrives twice, as
   * rootView and as llayoutUserBuyerLayout.
   */
  private UserBuyerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewInfo, @NonNull RoundImageView iviewBuyerAvatar,
      @NonNull AppCompatImageView iviewBuyerQrCode, @NonNull LinearLayout linearLayoutAccount,
      @NonNull LinearLayout linearLayoutCashIntegral, @NonNull LinearLayout linearLayoutFootPrint,
      @NonNull LinearLayout linearLayoutStar, @NonNull LinearLayout llayoutBalanceBuyer,
      @NonNull LinearLayout llayoutBuyerScore, @NonNull LinearLayout llayoutUserBuyerLayout,
      @NonNull TextView textViewFootPrint, @NonNull android.widget.TextView textViewOtherInfo,
      @NonNull TextView textViewStar, @NonNull TextView txtBuyerAccount,
      @NonNull android.widget.TextView txtBuyerNickname, @NonNull TextView txtBuyerScore,
      @NonNull TextView txtSellerBalance) {
    this.rootView = rootView;
    this.imageViewInfo = imageViewInfo;
    this.iviewBuyerAvatar = iviewBuyerAvatar;
    this.iviewBuyerQrCode = iviewBuyerQrCode;
    this.linearLayoutAccount = linearLayoutAccount;
    this.linearLayoutCashIntegral = linearLayoutCashIntegral;
    this.linearLayoutFootPrint = linearLayoutFootPrint;
    this.linearLayoutStar = linearLayoutStar;
    this.llayoutBalanceBuyer = llayoutBalanceBuyer;
    this.llayoutBuyerScore = llayoutBuyerScore;
    this.llayoutUserBuyerLayout = llayoutUserBuyerLayout;
    this.textViewFootPrint = textViewFootPrint;
    this.textViewOtherInfo = textViewOtherInfo;
    this.textViewStar = textViewStar;
    this.txtBuyerAccount = txtBuyerAccount;
    this.txtBuyerNickname = txtBuyerNickname;
    this.txtBuyerScore = txtBuyerScore;
    this.txtSellerBalance = txtSellerBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without layout params derived from a parent.
   */
  @NonNull
  public static UserBuyerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static UserBuyerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's root LinearLayout and
    // not parent; attaching, if requested, happens separately below.
    View root = inflater.inflate(R.layout.user_buyer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a LinearLayout, and NullPointerException if an
   * expected ID is absent beneath it.
   */
  @NonNull
  public static UserBuyerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed check breaks out of this block with id set to the ID just tried, which sends
    // control to the shared error code below.
    missingId: {
      id = R.id.image_view_info;
      AppCompatImageView imageViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfo == null) {
        // Example: if image_view_info is the absent view, this break fires with id equal to
        // R.id.image_view_info before any other lookup runs, and the message ends with that
        // entry's full resource name.
        break missingId;
      }

      id = R.id.iview_buyer_avatar;
      RoundImageView iviewBuyerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (iviewBuyerAvatar == null) {
        break missingId;
      }

      id = R.id.iview_buyer_qr_code;
      AppCompatImageView iviewBuyerQrCode = ViewBindings.findChildViewById(rootView, id);
      if (iviewBuyerQrCode == null) {
        break missingId;
      }

      id = R.id.linear_layout_account;
      LinearLayout linearLayoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAccount == null) {
        break missingId;
      }

      id = R.id.linear_layout_cash_integral;
      LinearLayout linearLayoutCashIntegral = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCashIntegral == null) {
        break missingId;
      }

      id = R.id.linear_layout_foot_print;
      LinearLayout linearLayoutFootPrint = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFootPrint == null) {
        break missingId;
      }

      id = R.id.linear_layout_star;
      LinearLayout linearLayoutStar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStar == null) {
        break missingId;
      }

      id = R.id.llayout_balance_buyer;
      LinearLayout llayoutBalanceBuyer = ViewBindings.findChildViewById(rootView, id);
      if (llayoutBalanceBuyer == null) {
        break missingId;
      }

      id = R.id.llayout_buyer_score;
      LinearLayout llayoutBuyerScore = ViewBindings.findChildViewById(rootView, id);
      if (llayoutBuyerScore == null) {
        break missingId;
      }

      // The root is taken by cast because the descendant search used for the other fields never
      // returns rootView itself.
      LinearLayout llayoutUserBuyerLayout = (LinearLayout) rootView;

      id = R.id.text_view_foot_print;
      TextView textViewFootPrint = ViewBindings.findChildViewById(rootView, id);
      if (textViewFootPrint == null) {
        break missingId;
      }

      id = R.id.text_view_other_info;
      android.widget.TextView textViewOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtherInfo == null) {
        break missingId;
      }

      id = R.id.text_view_star;
      TextView textViewStar = ViewBindings.findChildViewById(rootView, id);
      if (textViewStar == null) {
        break missingId;
      }

      id = R.id.txt_buyer_account;
      TextView txtBuyerAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyerAccount == null) {
        break missingId;
      }

      id = R.id.txt_buyer_nickname;
      android.widget.TextView txtBuyerNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyerNickname == null) {
        break missingId;
      }

      id = R.id.txt_buyer_score;
      TextView txtBuyerScore = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyerScore == null) {
        break missingId;
      }

      id = R.id.txt_seller_balance;
      TextView txtSellerBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtSellerBalance == null) {
        break missingId;
      }

      // The cast of rootView here matches the earlier one, so the first argument and
      // llayoutUserBuyerLayout are the same LinearLayout.
      return new UserBuyerLayoutBinding((LinearLayout) rootView, imageViewInfo, iviewBuyerAvatar,
          iviewBuyerQrCode, linearLayoutAccount, linearLayoutCashIntegral, linearLayoutFootPrint,
          linearLayoutStar, llayoutBalanceBuyer, llayoutBuyerScore, llayoutUserBuyerLayout,
          textViewFootPrint, textViewOtherInfo, textViewStar, txtBuyerAccount, txtBuyerNickname,
          txtBuyerScore, txtSellerBalance);
    }
    // Only reached through a break; converts the last tried ID into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
