/*
 * Binds the fragment_spread layout, whose root is a carbon LinearLayout, to typed fields so
 * callers reach its views directly instead of looking each one up. Both inflate overloads end in
 * bind. Callers holding an already inflated root can call bind directly. bind looks up eighteen
 * ids under the root in a fixed order and builds the instance only when every one is found. The
 * first id that cannot be found stops binding and is reported by its full resource name in a
 * NullPointerException. A built instance holds only final references.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

/**
 * Implementing ViewBinding lets code written against that interface call getRoot without knowing
 * this layout's fields.
 */
public final class FragmentSpreadBinding implements ViewBinding {
  /**
   * This is not looked up by id: it is the very view passed to bind, cast to the carbon
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonArticle;

  @NonNull
  public final TextView buttonGoods;

  @NonNull
  public final TextView buttonShop;

  /**
   * Typed as a carbon LinearLayout because bind assigns the lookup result to that type, so a
   * layout whose view with this id has another class fails in bind with ClassCastException.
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

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself stores references and checks nothing.
   */
  private FragmentSpreadBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonArticle,
      @NonNull TextView buttonGoods, @NonNull TextView buttonShop,
      @NonNull LinearLayout frameLayout, @NonNull ImageView imageViewAdd,
      @NonNull ImageView imageViewRightArticle, @NonNull ImageView imageViewRightGoods,
      @NonNull ImageView imageViewRightShop, @NonNull LinearLayout linearLayoutAdd,
      @NonNull LinearLayout linearLayoutArticle, @NonNull LinearLayout linearLayoutGoods,
      @NonNull LinearLayout linearLayoutShop, @NonNull LinearLayout linearLayoutToggle,
      @NonNull TextView textViewAdd, @NonNull TextView textViewArticle,
      @NonNull TextView textViewGoods, @NonNull TextView textViewShop,
      @NonNull ViewPager2 viewPager) {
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
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpreadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout params from the
    // parent while leaving attachment to the explicit addView below, so root is always the
    // inflated layout and not the parent.
    View root = inflater.inflate(R.layout.fragment_spread, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws only after the root may already have
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSpreadBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the missing view, which
    // the error message depends on.
    int id;
    // The labeled block acts as a single exit: any failed lookup breaks straight to the error
    // path, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.buttonArticle;
      // findChildViewById searches beneath the root and yields null when nothing there has this
      // id.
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast throws ClassCastException if the
      // root is not a carbon LinearLayout.
      return new FragmentSpreadBinding((LinearLayout) rootView, buttonArticle, buttonGoods,
          buttonShop, frameLayout, imageViewAdd, imageViewRightArticle, imageViewRightGoods,
          imageViewRightShop, linearLayoutAdd, linearLayoutArticle, linearLayoutGoods,
          linearLayoutShop, linearLayoutToggle, textViewAdd, textViewArticle, textViewGoods,
          textViewShop, viewPager);
    }
    // For example, if buttonShop is absent, the first two lookups pass, the third breaks with id
    // left at R.id.buttonShop, and getResourceName turns it into a full name of the form
    // package:id/buttonShop for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Later ids are never checked, so only the first missing view in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
