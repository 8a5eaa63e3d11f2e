/*
 * Gives typed access to the views of the pay_dialog_layout layout. inflate builds the tree and
 * hands it to bind, which finds seventeen views below the root by id and passes them, with the
 * root, to the private constructor. Each field is final and refers into that one tree. If any id
 * is absent, bind throws a NullPointerException naming it and returns nothing.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.FrameLayout;
import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class PayDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a carbon TextView, not a Button. bind assigns the view found at R.id.button_pay to
   * TextView, so the layout view must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView buttonPay;

  @NonNull
  public final FrameLayout frameLayoutBottom;

  /**
   * Typed as RelativeLayout whatever its name says. bind assigns the view at
   * R.id.frame_layout_title to this type, so changing the tag in the layout means changing this
   * field too.
   */
  @NonNull
  public final RelativeLayout frameLayoutTitle;

  /**
   * The four image fields use AppCompatImageView, unlike the carbon widgets used elsewhere here.
   * The layout must declare matching classes, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final AppCompatImageView imageViewNjfImg;

  @NonNull
  public final AppCompatImageView imageViewWechatImg;

  @NonNull
  public final AppCompatImageView imageViewZfbImg;

  @NonNull
  public final LinearLayout linearLayoutNjfLayout;

  @NonNull
  public final LinearLayout linearLayoutWechatLayout;

  @NonNull
  public final LinearLayout linearLayoutZfbLayout;

  @NonNull
  public final RelativeLayout relativeLayoutOutside;

  @NonNull
  public final TextView textViewOrderManager;

  @NonNull
  public final TextView textViewOrderNumber;

  @NonNull
  public final TextView textViewPayMoney;

  @NonNull
  public final TextView textViewPayTip;

  /**
   * bind looks this view up by the camelCase id R.id.textViewShopBalance, unlike the snake_case
   * ids used for the other views. The layout must keep that exact spelling.
   */
  @NonNull
  public final TextView textViewShopBalance;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Stores each argument unchanged. Only bind calls it, and only with views already checked
   * non-null.
   */
  private PayDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonPay,
      @NonNull FrameLayout frameLayoutBottom, @NonNull RelativeLayout frameLayoutTitle,
      @NonNull AppCompatImageView imageViewClose, @NonNull AppCompatImageView imageViewNjfImg,
      @NonNull AppCompatImageView imageViewWechatImg, @NonNull AppCompatImageView imageViewZfbImg,
      @NonNull LinearLayout linearLayoutNjfLayout, @NonNull LinearLayout linearLayoutWechatLayout,
      @NonNull LinearLayout linearLayoutZfbLayout,
      @NonNull RelativeLayout relativeLayoutOutside, @NonNull TextView textViewOrderManager,
      @NonNull TextView textViewOrderNumber, @NonNull TextView textViewPayMoney,
      @NonNull TextView textViewPayTip, @NonNull TextView textViewShopBalance,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.frameLayoutBottom = frameLayoutBottom;
    this.frameLayoutTitle = frameLayoutTitle;
    this.imageViewClose = imageViewClose;
    this.imageViewNjfImg = imageViewNjfImg;
    this.imageViewWechatImg = imageViewWechatImg;
    this.imageViewZfbImg = imageViewZfbImg;
    this.linearLayoutNjfLayout = linearLayoutNjfLayout;
    this.linearLayoutWechatLayout = linearLayoutWechatLayout;
    this.linearLayoutZfbLayout = linearLayoutZfbLayout;
    this.relativeLayoutOutside = relativeLayoutOutside;
    this.textViewOrderManager = textViewOrderManager;
    this.textViewOrderNumber = textViewOrderNumber;
    this.textViewPayMoney = textViewPayMoney;
    this.textViewPayTip = textViewPayTip;
    this.textViewShopBalance = textViewShopBalance;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Returns the root view given to bind, typed as LinearLayout so callers can use layout methods
   * without a cast. After inflate, this is never the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout parameters and is left detached
   * for the caller to add.
   */
  @NonNull
  public static PayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, which bind needs. The parent
    // is used only to build layout parameters.
    View root = inflater.inflate(R.layout.pay_dialog_layout, parent, false);
    // A true flag with a null parent throws at addView, after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in declaration order with ViewBindings.findChildViewById and stops at the first
   * one absent. Each assignment casts to the field's type, so a view of the wrong class raises a
   * ClassCastException instead.
   */
  @NonNull
  public static PayDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Example: if button_pay is missing, the block exits immediately with id still
      // R.id.button_pay. That view is reported even if later ones are missing too.
      id = R.id.button_pay;
      TextView buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.frame_layout_bottom;
      FrameLayout frameLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBottom == null) {
        break missingId;
      }

      id = R.id.frame_layout_title;
      RelativeLayout frameLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTitle == null) {
        break missingId;
      }

      id = R.id.image_view_close;
      AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.image_view_njf_img;
      AppCompatImageView imageViewNjfImg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNjfImg == null) {
        break missingId;
      }

      id = R.id.image_view_wechat_img;
      AppCompatImageView imageViewWechatImg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWechatImg == null) {
        break missingId;
      }

      id = R.id.image_view_zfb_img;
      AppCompatImageView imageViewZfbImg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewZfbImg == null) {
        break missingId;
      }

      id = R.id.linear_layout_njf_layout;
      LinearLayout linearLayoutNjfLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNjfLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_wechat_layout;
      LinearLayout linearLayoutWechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWechatLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_zfb_layout;
      LinearLayout linearLayoutZfbLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutZfbLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_outside;
      RelativeLayout relativeLayoutOutside = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutOutside == null) {
        break missingId;
      }

      id = R.id.text_view_order_manager;
      TextView textViewOrderManager = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderManager == null) {
        break missingId;
      }

      id = R.id.text_view_order_number;
      TextView textViewOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderNumber == null) {
        break missingId;
      }

      id = R.id.text_view_pay_money;
      TextView textViewPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayMoney == null) {
        break missingId;
      }

      id = R.id.text_view_pay_tip;
      TextView textViewPayTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayTip == null) {
        break missingId;
      }

      id = R.id.textViewShopBalance;
      TextView textViewShopBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopBalance == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups succeed. A wrong root type therefore
      // surfaces as a ClassCastException only when every id exists.
      return new PayDialogLayoutBinding((LinearLayout) rootView, buttonPay, frameLayoutBottom,
          frameLayoutTitle, imageViewClose, imageViewNjfImg, imageViewWechatImg, imageViewZfbImg,
          linearLayoutNjfLayout, linearLayoutWechatLayout, linearLayoutZfbLayout,
          relativeLayoutOutside, textViewOrderManager, textViewOrderNumber, textViewPayMoney,
          textViewPayTip, textViewShopBalance, textViewTitle);
    }
    // Reached only through a break. getResourceName turns the first missing id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
