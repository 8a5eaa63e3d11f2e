package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrezo.tornado.R;

/**
 * View binding of layout item_mine_shop_list.
 */
public final class ItemMineShopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView imageView0;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ImageView imageViewMask;

  @NonNull
  public final ImageView imageViewToggle;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewAfterSales;

  @NonNull
  public final TextView textViewAttInfo;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewCurrentTip;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewOnSale;

  @NonNull
  public final TextView textViewUnPay;

  @NonNull
  public final TextView textViewUnSend;

  /**
   * Private; only bind() builds instances, after checking every view, so all fourteen fields are
   * non-null.
   */
  private ItemMineShopListBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flow, @NonNull ImageView imageView0, @NonNull ImageView imageViewIcon, @NonNull ImageView imageViewMask, @NonNull ImageView imageViewToggle, @NonNull TextView textViewAddress, @NonNull TextView textViewAfterSales, @NonNull TextView textViewAttInfo, @NonNull TextView textViewBalance, @NonNull TextView textViewCurrentTip, @NonNull TextView textViewName, @NonNull TextView textViewOnSale, @NonNull TextView textViewUnPay, @NonNull TextView textViewUnSend) {
    this.rootView = rootView;
    this.flow = flow;
    this.imageView0 = imageView0;
    this.imageViewIcon = imageViewIcon;
    this.imageViewMask = imageViewMask;
    this.imageViewToggle = imageViewToggle;
    this.textViewAddress = textViewAddress;
    this.textViewAfterSales = textViewAfterSales;
    this.textViewAttInfo = textViewAttInfo;
    this.textViewBalance = textViewBalance;
    this.textViewCurrentTip = textViewCurrentTip;
    this.textViewName = textViewName;
    this.textViewOnSale = textViewOnSale;
    this.textViewUnPay = textViewUnPay;
    this.textViewUnSend = textViewUnSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so inflate() returns the ConstraintLayout root, not parent. Passing
    // parent still lets root layout params resolve.
    View root = inflater.inflate(R.layout.item_mine_shop_list, parent, false);
    // With a null parent this throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view is looked up by id anywhere under rootView. The first id not found ends the search,
   * so a layout missing several views reports only the earliest in this order.
   */
  @NonNull
  public static ItemMineShopListBinding bind(@NonNull View rootView) {
    // Always the id of the current lookup; the throw below reads it after a break.
    int id;
    missingId: {
      // The Flow helper is a View in the hierarchy like the others and must be present too. A
      // layout variant without it fails here before any image or text view is checked.
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.imageView0;
      ImageView imageView0 = ViewBindings.findChildViewById(rootView, id);
      if (imageView0 == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.imageViewMask;
      ImageView imageViewMask = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMask == null) {
        break missingId;
      }

      id = R.id.imageViewToggle;
      ImageView imageViewToggle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToggle == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewAfterSales;
      TextView textViewAfterSales = ViewBindings.findChildViewById(rootView, id);
      if (textViewAfterSales == null) {
        break missingId;
      }

      id = R.id.textViewAttInfo;
      TextView textViewAttInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAttInfo == null) {
        break missingId;
      }

      id = R.id.textViewBalance;
      TextView textViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = R.id.textViewCurrentTip;
      TextView textViewCurrentTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentTip == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewOnSale;
      TextView textViewOnSale = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnSale == null) {
        break missingId;
      }

      id = R.id.textViewUnPay;
      TextView textViewUnPay = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnPay == null) {
        break missingId;
      }

      id = R.id.textViewUnSend;
      TextView textViewUnSend = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnSend == null) {
        break missingId;
      }

      // Reached only when all fourteen views exist. A root of any other type than ConstraintLayout
      // throws ClassCastException here.
      return new ItemMineShopListBinding((ConstraintLayout) rootView, flow, imageView0, imageViewIcon, imageViewMask, imageViewToggle, textViewAddress, textViewAfterSales, textViewAttInfo, textViewBalance, textViewCurrentTip, textViewName, textViewOnSale, textViewUnPay, textViewUnSend);
    }
    // Gives the full "package:id/name" resource name, so the message names the layout entry that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
