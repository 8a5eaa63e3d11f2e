/*
 * Binds item_simple_goods's views to typed fields. The root is a carbon ConstraintLayout holding a
 * check box, an image, seven text views and a SimpleWeaveView. inflate builds the layout and
 * passes the root to bind, which looks up each child by id in a fixed order and constructs the
 * binding from them. The item field is the root itself rather than a child. A child missing from
 * the tree makes bind throw, and the message names the first id that was not found.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.github.jalvolix.weavelib.SimpleWeaveView;
import com.alrezo.tornado.R;

public final class ItemSimpleGoodsBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the same object as item.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  /**
   * This is the root view cast to ConstraintLayout, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView textViewContainWholesale;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewSaleActivity;

  @NonNull
  public final TextView textViewSaleGroup;

  @NonNull
  public final TextView textViewSaleNow;

  @NonNull
  public final TextView textViewSalePre;

  @NonNull
  public final SimpleWeaveView viewNotContinue;

  private ItemSimpleGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ImageView imageView,
      @NonNull ConstraintLayout item, @NonNull TextView textViewContainWholesale,
      @NonNull TextView textViewName, @NonNull TextView textViewPrice,
      @NonNull TextView textViewSaleActivity, @NonNull TextView textViewSaleGroup,
      @NonNull TextView textViewSaleNow, @NonNull TextView textViewSalePre,
      @NonNull SimpleWeaveView viewNotContinue) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.item = item;
    this.textViewContainWholesale = textViewContainWholesale;
    this.textViewName = textViewName;
    this.textViewPrice = textViewPrice;
    this.textViewSaleActivity = textViewSaleActivity;
    this.textViewSaleGroup = textViewSaleGroup;
    this.textViewSaleNow = textViewSaleNow;
    this.textViewSalePre = textViewSalePre;
    this.viewNotContinue = viewNotContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root for bind instead of the parent. Attaching is left to
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_simple_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The check box is looked up first; when several children are missing, only the earliest in
      // this order is reported.
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast after the first two lookups succeed. A root that is not a
      // ConstraintLayout but has those children throws ClassCastException here.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.textViewContainWholesale;
      TextView textViewContainWholesale = ViewBindings.findChildViewById(rootView, id);
      if (textViewContainWholesale == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      // The sale fields are all TextViews, so a swapped id still compiles and binds. Each field
      // must stay paired with its own id.
      id = R.id.textViewSaleActivity;
      TextView textViewSaleActivity = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaleActivity == null) {
        break missingId;
      }

      id = R.id.textViewSaleGroup;
      TextView textViewSaleGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaleGroup == null) {
        break missingId;
      }

      id = R.id.textViewSaleNow;
      TextView textViewSaleNow = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaleNow == null) {
        break missingId;
      }

      id = R.id.textViewSalePre;
      TextView textViewSalePre = ViewBindings.findChildViewById(rootView, id);
      if (textViewSalePre == null) {
        break missingId;
      }

      id = R.id.viewNotContinue;
      // The result is cast to SimpleWeaveView at assignment, so a different view class under this
      // id throws ClassCastException instead of the missing-view error.
      SimpleWeaveView viewNotContinue = ViewBindings.findChildViewById(rootView, id);
      if (viewNotContinue == null) {
        break missingId;
      }

      // Seven TextViews are passed here in constructor order. Swapping any two of them would
      // compile and silently mislabel the fields.
      return new ItemSimpleGoodsBinding((ConstraintLayout) rootView, checkBox, imageView, item,
          textViewContainWholesale, textViewName, textViewPrice, textViewSaleActivity,
          textViewSaleGroup, textViewSaleNow, textViewSalePre, viewNotContinue);
    }
    // If, for example, only textViewSalePre is missing, id still holds R.id.textViewSalePre and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
