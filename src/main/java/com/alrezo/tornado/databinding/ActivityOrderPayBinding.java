/*
 * Binds the activity_order_pay layout, whose root is a plain android.widget.LinearLayout, to its
 * child views, including a nested binding for the view under the title id. inflate produces the
 * root and passes it to bind. bind checks each id in order and either returns a full binding or
 * throws, naming the first missing view.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;

public final class ActivityOrderPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout activityAuthenPay;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final Button pay;

  @NonNull
  public final TextView payMoney;

  /**
   * A binding object, not a view. bind wraps the view found under title with
   * TitileLeftImgRightImgBinding.bind, so that view's children are reached through this field's
   * own members.
   */
  @NonNull
  public final TitileLeftImgRightImgBinding title;

  @NonNull
  public final TextView txtPayTip;

  @NonNull
  public final AppCompatImageView wechatImg;

  @NonNull
  public final LinearLayout wechatLayout;

  @NonNull
  public final AppCompatImageView zfbImg;

  @NonNull
  public final LinearLayout zfbLayout;

  private ActivityOrderPayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAuthenPay, @NonNull TextView orderNumber, @NonNull Button pay,
      @NonNull TextView payMoney, @NonNull TitileLeftImgRightImgBinding title,
      @NonNull TextView txtPayTip, @NonNull AppCompatImageView wechatImg,
      @NonNull LinearLayout wechatLayout, @NonNull AppCompatImageView zfbImg,
      @NonNull LinearLayout zfbLayout) {
    this.rootView = rootView;
    this.activityAuthenPay = activityAuthenPay;
    this.orderNumber = orderNumber;
    this.pay = pay;
    this.payMoney = payMoney;
    this.title = title;
    this.txtPayTip = txtPayTip;
    this.wechatImg = wechatImg;
    this.wechatLayout = wechatLayout;
    this.zfbImg = zfbImg;
    this.zfbLayout = zfbLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when asked. parent must be non-null in that
    // case, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as activityAuthenPay and is cast, not searched for, so this step has no
      // null check. A root that is not an android.widget.LinearLayout throws ClassCastException
      // here.
      LinearLayout activityAuthenPay = (LinearLayout) rootView;

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.pay;
      Button pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pay_money;
      TextView payMoney = ViewBindings.findChildViewById(rootView, id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View, since only the nested binding's bind uses it and any type check is
      // left to that call.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs before txt_pay_tip and the later views are searched. Any exception it
      // throws passes straight out of this method, not through the missing-id message below.
      TitileLeftImgRightImgBinding binding_title = TitileLeftImgRightImgBinding.bind(title);

      id = R.id.txt_pay_tip;
      TextView txtPayTip = ViewBindings.findChildViewById(rootView, id);
      if (txtPayTip == null) {
        break missingId;
      }

      id = R.id.wechat_img;
      AppCompatImageView wechatImg = ViewBindings.findChildViewById(rootView, id);
      if (wechatImg == null) {
        break missingId;
      }

      id = R.id.wechat_layout;
      LinearLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      id = R.id.zfb_img;
      AppCompatImageView zfbImg = ViewBindings.findChildViewById(rootView, id);
      if (zfbImg == null) {
        break missingId;
      }

      id = R.id.zfb_layout;
      LinearLayout zfbLayout = ViewBindings.findChildViewById(rootView, id);
      if (zfbLayout == null) {
        break missingId;
      }

      // Reached only after all nine searches succeed. rootView is passed both as the private root
      // and as activityAuthenPay.
      return new ActivityOrderPayBinding((LinearLayout) rootView, activityAuthenPay, orderNumber,
          pay, payMoney, binding_title, txtPayTip, wechatImg, wechatLayout, zfbImg, zfbLayout);
    }
    // For example, when zfb_layout is absent, id holds R.id.zfb_layout and the message ends in
    // id/zfb_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
