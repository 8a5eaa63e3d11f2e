/*
 * Binds the layout_in_spread_header layout, a ConstraintLayout root with seventeen views found by
 * id: text views, carbon images and carbon LinearLayouts whose names carry Article, Goods, Shop,
 * Add and Toggle. inflate builds the tree and passes its root to bind. bind resolves every child
 * id in a fixed order before building the binding. The first absent id aborts with an exception,
 * so no binding exists with some of its views unset.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class LayoutInSpreadHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a carbon TextView, the same as the textView fields; bind throws ClassCastException if
   * the layout gives this id a view of another class.
   */
  @NonNull
  public final TextView buttonArticle;

  @NonNull
  public final TextView buttonGoods;

  @NonNull
  public final TextView buttonShop;

  /**
   * A carbon LinearLayout found among the root's children by the frameLayout id, so it is a
   * different object from getRoot.
   */
  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final ImageView imageViewAdd;

  @NonNull
  public final ImageView imageViewRightArticle;

  @NonNull
  public final ImageView imageViewRightGoods;

  @NonNull
  public final ImageView imageViewRightShop;

  @NonNull
  public final LinearLayout linearLayoutAdd;

  @NonNull
  public final LinearLayout linearLayoutArticle;

  @NonNull
  public final LinearLayout linearLayoutGoods;

  @NonNull
  public final LinearLayout linearLayoutShop;

  @NonNull
  public final LinearLayout linearLayoutToggle;

  @NonNull
  public final TextView textViewAdd;

  @NonNull
  public final TextView textViewArticle;

  @NonNull
  public final TextView textViewGoods;

  @NonNull
  public final TextView textViewShop;

  /**
   * Private; bind is the only caller and passes a non-null view for each of the seventeen
   * parameters after the root.
   */
  private LayoutInSpreadHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonArticle, @NonNull TextView buttonGoods, @NonNull TextView buttonShop,
      @NonNull LinearLayout frameLayout, @NonNull ImageView imageViewAdd,
      @NonNull ImageView imageViewRightArticle, @NonNull ImageView imageViewRightGoods,
      @NonNull ImageView imageViewRightShop, @NonNull LinearLayout linearLayoutAdd,
      @NonNull LinearLayout linearLayoutArticle, @NonNull LinearLayout linearLayoutGoods,
      @NonNull LinearLayout linearLayoutShop, @NonNull LinearLayout linearLayoutToggle,
      @NonNull TextView textViewAdd, @NonNull TextView textViewArticle,
      @NonNull TextView textViewGoods, @NonNull TextView textViewShop) {
    this.rootView = rootView;
    this.buttonArticle = buttonArticle;
    this.buttonGoods = buttonGoods;
    this.buttonShop = buttonShop;
    this.frameLayout = frameLayout;
    this.imageViewAdd = imageViewAdd;
    this.imageViewRightArticle = imageViewRightArticle;
    this.imageViewRightGoods = imageViewRightGoods;
    this.imageViewRightShop = imageViewRightShop;
    this.linearLayoutAdd = linearLayoutAdd;
    this.linearLayoutArticle = linearLayoutArticle;
    this.linearLayoutGoods = linearLayoutGoods;
    this.linearLayoutShop = linearLayoutShop;
    this.linearLayoutToggle = linearLayoutToggle;
    this.textViewAdd = textViewAdd;
    this.textViewArticle = textViewArticle;
    this.textViewGoods = textViewGoods;
    this.textViewShop = textViewShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInSpreadHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root's own layout_ attributes get no parent to
    // build params from until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInSpreadHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent without attaching; the explicit addView then attaches, and a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_in_spread_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInSpreadHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow the field order, which decides which id the exception names when several
      // are missing; with buttonGoods and textViewShop both absent it names buttonGoods.
      id = R.id.buttonArticle;
      TextView buttonArticle = ViewBindings.findChildViewById(rootView, id);
      if (buttonArticle == null) {
        break missingId;
      }

      id = R.id.buttonGoods;
      TextView buttonGoods = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoods == null) {
        break missingId;
      }

      id = R.id.buttonShop;
      TextView buttonShop = ViewBindings.findChildViewById(rootView, id);
      if (buttonShop == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      // The static type is carbon.widget.LinearLayout from the imports, not
      // android.widget.LinearLayout, so a plain LinearLayout under this id fails with
      // ClassCastException on assignment.
      LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageViewAdd;
      ImageView imageViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAdd == null) {
        break missingId;
      }

      id = R.id.imageViewRightArticle;
      ImageView imageViewRightArticle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightArticle == null) {
        break missingId;
      }

      id = R.id.imageViewRightGoods;
      ImageView imageViewRightGoods = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightGoods == null) {
        break missingId;
      }

      id = R.id.imageViewRightShop;
      ImageView imageViewRightShop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightShop == null) {
        break missingId;
      }

      id = R.id.linearLayoutAdd;
      LinearLayout linearLayoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAdd == null) {
        break missingId;
      }

      id = R.id.linearLayoutArticle;
      LinearLayout linearLayoutArticle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutArticle == null) {
        break missingId;
      }

      id = R.id.linearLayoutGoods;
      LinearLayout linearLayoutGoods = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGoods == null) {
        break missingId;
      }

      id = R.id.linearLayoutShop;
      LinearLayout linearLayoutShop = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShop == null) {
        break missingId;
      }

      id = R.id.linearLayoutToggle;
      // linearLayoutToggle is required like the rest; a layout without it makes bind throw rather
      // than leave the field null.
      LinearLayout linearLayoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutToggle == null) {
        break missingId;
      }

      id = R.id.textViewAdd;
      TextView textViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdd == null) {
        break missingId;
      }

      id = R.id.textViewArticle;
      TextView textViewArticle = ViewBindings.findChildViewById(rootView, id);
      if (textViewArticle == null) {
        break missingId;
      }

      id = R.id.textViewGoods;
      TextView textViewGoods = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoods == null) {
        break missingId;
      }

      id = R.id.textViewShop;
      TextView textViewShop = ViewBindings.findChildViewById(rootView, id);
      if (textViewShop == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a wrong root class shows up as
      // ClassCastException only when all seventeen ids are present.
      return new LayoutInSpreadHeaderBinding((ConstraintLayout) rootView, buttonArticle, buttonGoods,
          buttonShop, frameLayout, imageViewAdd, imageViewRightArticle, imageViewRightGoods,
          imageViewRightShop, linearLayoutAdd, linearLayoutArticle, linearLayoutGoods,
          linearLayoutShop, linearLayoutToggle, textViewAdd, textViewArticle, textViewGoods,
          textViewShop);
    }
    // getResourceName yields the package:type/entry form, so the message ends with id/ and the
    // missing entry name, such as id/linearLayoutShop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
