/*
 * Gives typed access to the views of the item_simple_shop_2 layout, so callers need not look them
 * up by id again. Both inflate overloads build the layout and pass its root to bind. bind finds
 * each required child by id and binds the included auth section as its own binding. Only after all
 * of that does it call the private constructor, so every view it looks up is non-null in the
 * result. The root view is reachable both through getRoot and through the item field.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;

import com.github.jalvolix.weavelib.SimpleWeaveView;
import com.alrezo.tornado.R;

public final class ItemSimpleShop2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView imageViewShopType;

  /**
   * This is a nested binding made from the view found under includeAuth, not the raw included
   * view, so the section's own children are typed too.
   */
  @NonNull
  public final BindAuthLayout2Binding includeAuth;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final Space space;

  @NonNull
  public final carbon.widget.TextView textViewName;

  @NonNull
  public final SimpleWeaveView viewNotContinue;

  private ItemSimpleShop2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ImageView imageView,
      @NonNull AppCompatImageView imageViewShopType,
      @NonNull BindAuthLayout2Binding includeAuth, @NonNull ConstraintLayout item,
      @NonNull Space space, @NonNull carbon.widget.TextView textViewName,
      @NonNull SimpleWeaveView viewNotContinue) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.imageViewShopType = imageViewShopType;
    this.includeAuth = includeAuth;
    this.item = item;
    this.space = space;
    this.textViewName = textViewName;
    this.viewNotContinue = viewNotContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleShop2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleShop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The addView below then attaches the view only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_simple_shop_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleShop2Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id naming the view
    // that was not found. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.checkBox;
      // The result type comes from the assignment target, so a view with this id but a different
      // class fails with a ClassCastException, not a null.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewShopType;
      AppCompatImageView imageViewShopType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShopType == null) {
        break missingId;
      }

      id = R.id.includeAuth;
      View includeAuth = ViewBindings.findChildViewById(rootView, id);
      if (includeAuth == null) {
        break missingId;
      }
      BindAuthLayout2Binding binding_includeAuth = BindAuthLayout2Binding.bind(includeAuth);

      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textViewName;
      carbon.widget.TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.viewNotContinue;
      SimpleWeaveView viewNotContinue = ViewBindings.findChildViewById(rootView, id);
      if (viewNotContinue == null) {
        break missingId;
      }

      return new ItemSimpleShop2Binding((ConstraintLayout) rootView, checkBox, imageView,
          imageViewShopType, binding_includeAuth, item, space, textViewName, viewNotContinue);
    }
    // Turns the numeric id into its full resource name so the exception shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
