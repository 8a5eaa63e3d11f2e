/*
 * Binds item_shop_grid's views to typed fields. inflate builds the layout and passes its root to
 * bind, which resolves each required child by id in a fixed order and then constructs the binding.
 * The root is a carbon ConstraintLayout and also serves as the constraintLayout field. The child
 * found under includeAuth is handed to BindAuthLayoutBinding.bind, and the resulting nested
 * binding is stored in place of a raw view. A child missing from the tree stops bind with an
 * exception that names the first id not found.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ItemShopGridBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the same object as constraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ImageView imageViewMore;

  @NonNull
  public final ImageView imageViewShopType;

  /**
   * Holds the nested binding for the view found under R.id.includeAuth; reach that view's contents
   * through this object.
   */
  @NonNull
  public final BindAuthLayoutBinding includeAuth;

  @NonNull
  public final LinearLayout linearLayoutHideMask;

  /**
   * The Space type comes from androidx.legacy.widget, so the layout must use that class under
   * R.id.space.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewIndex;

  @NonNull
  public final TextView textViewReasonForRecommendation;

  @NonNull
  public final TextView textViewShopName;

  private ItemShopGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageViewLogo,
      @NonNull ImageView imageViewMore, @NonNull ImageView imageViewShopType,
      @NonNull BindAuthLayoutBinding includeAuth, @NonNull LinearLayout linearLayoutHideMask,
      @NonNull Space space, @NonNull TextView textViewAddress, @NonNull TextView textViewIndex,
      @NonNull TextView textViewReasonForRecommendation, @NonNull TextView textViewShopName) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageViewLogo = imageViewLogo;
    this.imageViewMore = imageViewMore;
    this.imageViewShopType = imageViewShopType;
    this.includeAuth = includeAuth;
    this.linearLayoutHideMask = linearLayoutHideMask;
    this.space = space;
    this.textViewAddress = textViewAddress;
    this.textViewIndex = textViewIndex;
    this.textViewReasonForRecommendation = textViewReasonForRecommendation;
    this.textViewShopName = textViewShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item whose root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root for bind; a non-null parent
    // still shapes its layout params. attachToParent true then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_shop_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails first with
      // ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.imageViewMore;
      ImageView imageViewMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.id.imageViewShopType;
      ImageView imageViewShopType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShopType == null) {
        break missingId;
      }

      id = R.id.includeAuth;
      // This is kept as a plain View because it is passed to the nested binding's bind, not stored
      // directly.
      View includeAuth = ViewBindings.findChildViewById(rootView, id);
      if (includeAuth == null) {
        break missingId;
      }
      // The constructor receives this wrapped binding, not the raw includeAuth view.
      BindAuthLayoutBinding binding_includeAuth = BindAuthLayoutBinding.bind(includeAuth);

      id = R.id.linearLayoutHideMask;
      LinearLayout linearLayoutHideMask = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHideMask == null) {
        break missingId;
      }

      id = R.id.space;
      // findChildViewById casts its result to the declared type at assignment. A view of another
      // class under this id therefore throws ClassCastException rather than the missing-view
      // error.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewIndex;
      TextView textViewIndex = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndex == null) {
        break missingId;
      }

      id = R.id.textViewReasonForRecommendation;
      TextView textViewReasonForRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (textViewReasonForRecommendation == null) {
        break missingId;
      }

      id = R.id.textViewShopName;
      TextView textViewShopName = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopName == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Four of them are TextViews, so
      // swapping two of them would still compile but would silently assign the wrong views to the
      // fields.
      return new ItemShopGridBinding((ConstraintLayout) rootView, constraintLayout, imageViewLogo,
          imageViewMore, imageViewShopType, binding_includeAuth, linearLayoutHideMask, space,
          textViewAddress, textViewIndex, textViewReasonForRecommendation, textViewShopName);
    }
    // If, for example, only textViewIndex is missing, the message ends with the full resource name
    // of R.id.textViewIndex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
