/*
 * Gives typed access to the views of the item_simple_shop layout. The inflate overloads create the
 * layout and pass its root to bind. bind resolves every required child by id, turns the included
 * auth view into a BindAuthLayoutBinding, and builds the instance only when all lookups succeed.
 * Otherwise it throws, naming the first id it could not find. The root view is exposed both
 * through getRoot and as the item field.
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

public final class ItemSimpleShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView imageViewShopType;

  /**
   * This is a nested binding over the included auth layout, so that section's children have their
   * own typed fields.
   */
  @NonNull
  public final BindAuthLayoutBinding includeAuth;

  /**
   * This refers to the root view itself, taken from bind by a cast rather than an id search.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final Space space;

  @NonNull
  public final carbon.widget.TextView textViewName;

  @NonNull
  public final SimpleWeaveView viewNotContinue;

  private ItemSimpleShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ImageView imageView,
      @NonNull AppCompatImageView imageViewShopType, @NonNull BindAuthLayoutBinding includeAuth,
      @NonNull ConstraintLayout item, @NonNull Space space,
      @NonNull carbon.widget.TextView textViewName, @NonNull SimpleWeaveView viewNotContinue) {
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
  public static ItemSimpleShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, since attachToRoot is false here. The view
    // is attached just once, and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_simple_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleShopBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block. Because id is set before each search, the
    // code after the block always reports the id that failed. Checks stop at the first absent
    // view.
    missingId: {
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
      // The view found under includeAuth becomes the root of the nested binding.
      BindAuthLayoutBinding binding_includeAuth = BindAuthLayoutBinding.bind(includeAuth);

      // The root is not searched for, because it is this item. A root of another class fails this
      // cast.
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

      return new ItemSimpleShopBinding((ConstraintLayout) rootView, checkBox, imageView,
          imageViewShopType, binding_includeAuth, item, space, textViewName, viewNotContinue);
    }
    // The numeric id becomes its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
