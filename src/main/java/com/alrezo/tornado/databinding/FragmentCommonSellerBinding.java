/*
 * Binds the fragment_common_seller layout, whose root is a LinearLayout, to typed references for
 * 12 child views: linear layouts, text views, a carbon ImageView and an AppCompatImageView. Both
 * inflate overloads inflate the layout detached and hand its root to bind; the one taking a parent
 * adds the root to it when asked. bind looks each child up by id in declaration order, stops at
 * the first one absent, and throws with that id's resource name. Only when all 12 are found does
 * it call the private constructor, so the fields are final and non-null.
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

import carbon.widget.ImageView;

import com.alrezo.tornado.R;

public final class FragmentCommonSellerBinding implements ViewBinding {
  /**
   * The same object passed to bind, returned unchanged by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatLay;

  /**
   * This field uses carbon's ImageView while the one below uses AppCompatImageView, so the layout
   * must declare each with the matching class or bind fails with a ClassCastException on that
   * assignment.
   */
  @NonNull
  public final ImageView iviewBuyerIcon;

  @NonNull
  public final AppCompatImageView iviewContactBuyer;

  @NonNull
  public final LinearLayout llayoutTuikuanMoney;

  @NonNull
  public final LinearLayout llayoutXieshangDetail;

  @NonNull
  public final TextView storeBuyerUserName;

  @NonNull
  public final TextView txtApplyTime;

  @NonNull
  public final TextView txtGoodName;

  @NonNull
  public final TextView txtOrderno;

  @NonNull
  public final TextView txtReturnMoney;

  @NonNull
  public final TextView txtShouhouType;

  @NonNull
  public final TextView txtTuikuanReason;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private FragmentCommonSellerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatLay, @NonNull ImageView iviewBuyerIcon,
      @NonNull AppCompatImageView iviewContactBuyer, @NonNull LinearLayout llayoutTuikuanMoney,
      @NonNull LinearLayout llayoutXieshangDetail, @NonNull TextView storeBuyerUserName,
      @NonNull TextView txtApplyTime, @NonNull TextView txtGoodName, @NonNull TextView txtOrderno,
      @NonNull TextView txtReturnMoney, @NonNull TextView txtShouhouType,
      @NonNull TextView txtTuikuanReason) {
    this.rootView = rootView;
    this.chatLay = chatLay;
    this.iviewBuyerIcon = iviewBuyerIcon;
    this.iviewContactBuyer = iviewContactBuyer;
    this.llayoutTuikuanMoney = llayoutTuikuanMoney;
    this.llayoutXieshangDetail = llayoutXieshangDetail;
    this.storeBuyerUserName = storeBuyerUserName;
    this.txtApplyTime = txtApplyTime;
    this.txtGoodName = txtGoodName;
    this.txtOrderno = txtOrderno;
    this.txtReturnMoney = txtReturnMoney;
    this.txtShouhouType = txtShouhouType;
    this.txtTuikuanReason = txtTuikuanReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonSellerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root keeps no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, when requested, is done by addView
    // next so that root stays the layout's own root, and a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.fragment_common_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonSellerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If chat_lay and txt_orderno are both absent, the first check breaks with id set to
    // R.id.chat_lay, so only that name reaches the message.
    missingId: {
      id = R.id.chat_lay;
      LinearLayout chatLay = ViewBindings.findChildViewById(rootView, id);
      if (chatLay == null) {
        break missingId;
      }

      id = R.id.iview_buyer_icon;
      ImageView iviewBuyerIcon = ViewBindings.findChildViewById(rootView, id);
      if (iviewBuyerIcon == null) {
        break missingId;
      }

      id = R.id.iview_contact_buyer;
      AppCompatImageView iviewContactBuyer = ViewBindings.findChildViewById(rootView, id);
      if (iviewContactBuyer == null) {
        break missingId;
      }

      id = R.id.llayout_tuikuan_money;
      LinearLayout llayoutTuikuanMoney = ViewBindings.findChildViewById(rootView, id);
      if (llayoutTuikuanMoney == null) {
        break missingId;
      }

      id = R.id.llayout_xieshang_detail;
      LinearLayout llayoutXieshangDetail = ViewBindings.findChildViewById(rootView, id);
      if (llayoutXieshangDetail == null) {
        break missingId;
      }

      id = R.id.store_buyer_user_name;
      TextView storeBuyerUserName = ViewBindings.findChildViewById(rootView, id);
      if (storeBuyerUserName == null) {
        break missingId;
      }

      id = R.id.txt_apply_time;
      TextView txtApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (txtApplyTime == null) {
        break missingId;
      }

      id = R.id.txt_good_name;
      TextView txtGoodName = ViewBindings.findChildViewById(rootView, id);
      if (txtGoodName == null) {
        break missingId;
      }

      id = R.id.txt_orderno;
      TextView txtOrderno = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderno == null) {
        break missingId;
      }

      id = R.id.txt_return_money;
      TextView txtReturnMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtReturnMoney == null) {
        break missingId;
      }

      id = R.id.txt_shouhou_type;
      TextView txtShouhouType = ViewBindings.findChildViewById(rootView, id);
      if (txtShouhouType == null) {
        break missingId;
      }

      id = R.id.txt_tuikuan_reason;
      TextView txtTuikuanReason = ViewBindings.findChildViewById(rootView, id);
      if (txtTuikuanReason == null) {
        break missingId;
      }

      // Reached only when all 12 lookups succeed; the cast fails if the view given to bind is not
      // an android.widget.LinearLayout.
      return new FragmentCommonSellerBinding((LinearLayout) rootView, chatLay, iviewBuyerIcon,
          iviewContactBuyer, llayoutTuikuanMoney, llayoutXieshangDetail, storeBuyerUserName,
          txtApplyTime, txtGoodName, txtOrderno, txtReturnMoney, txtShouhouType, txtTuikuanReason);
    }
    // getResourceName turns the stored numeric id into its full resource name, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
