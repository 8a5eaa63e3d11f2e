/*
 * Binds R.layout.layout_nav_sub_class, whose root is a carbon LinearLayout, to eleven typed child
 * references, including a RecyclerView, a ConstraintLayout, an image and three text views. A
 * caller inflates the layout or hands an inflated root to bind. bind checks ten ids in
 * alphabetical order and takes the root itself as linearLayoutRoot. Any absent id stops the
 * sequence and raises a NullPointerException carrying that id's resource name; otherwise the
 * private constructor stores every reference in a final field.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;

import com.alrezo.tornado.R;

public final class LayoutNavSubClassBinding implements ViewBinding {
  /**
   * Same object as linearLayoutRoot; getRoot() returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView imageViewMore;

  /**
   * A framework LinearLayout, unlike linearLayoutMore and the root, which use the imported carbon
   * class; the fully qualified name keeps the two apart.
   */
  @NonNull
  public final android.widget.LinearLayout linearLayoutClear;

  @NonNull
  public final LinearLayout linearLayoutMore;

  /**
   * Not looked up by id: bind assigns the root here, because findChildViewById only searches
   * descendants and would never match the root.
   */
  @NonNull
  public final LinearLayout linearLayoutRoot;

  @NonNull
  public final android.widget.LinearLayout linearLayoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textViewAllTag;

  @NonNull
  public final TextView textViewMore;

  @NonNull
  public final TextView textViewTitle;

  private LayoutNavSubClassBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView imageViewMore,
      @NonNull android.widget.LinearLayout linearLayoutClear, @NonNull LinearLayout linearLayoutMore,
      @NonNull LinearLayout linearLayoutRoot, @NonNull android.widget.LinearLayout linearLayoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView textViewAllTag, @NonNull TextView textViewMore,
      @NonNull TextView textViewTitle) {
    // Only bind calls this, after all lookups have succeeded, so every field is non-null from here
    // on.
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageViewMore = imageViewMore;
    this.linearLayoutClear = linearLayoutClear;
    this.linearLayoutMore = linearLayoutMore;
    this.linearLayoutRoot = linearLayoutRoot;
    this.linearLayoutTitle = linearLayoutTitle;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.textViewAllTag = textViewAllTag;
    this.textViewMore = textViewMore;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavSubClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavSubClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that attaching happens only through addView below; a true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_nav_sub_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavSubClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.constraint_layout;
      // findChildViewById returns null when no descendant has this id, which sends control to the
      // exception below.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.image_view_more;
      AppCompatImageView imageViewMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.id.linear_layout_clear;
      android.widget.LinearLayout linearLayoutClear = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutClear == null) {
        break missingId;
      }

      id = R.id.linear_layout_more;
      LinearLayout linearLayoutMore = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a carbon LinearLayout; it is not a
      // missing-view case, so id is not consulted.
      LinearLayout linearLayoutRoot = (LinearLayout) rootView;

      id = R.id.linear_layout_title;
      android.widget.LinearLayout linearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.text_view_all_tag;
      TextView textViewAllTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllTag == null) {
        break missingId;
      }

      id = R.id.text_view_more;
      TextView textViewMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewMore == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once earlier for linearLayoutRoot; both
      // fields refer to the same view.
      return new LayoutNavSubClassBinding((LinearLayout) rootView, constraintLayout, imageViewMore,
          linearLayoutClear, linearLayoutMore, linearLayoutRoot, linearLayoutTitle, recyclerView,
          relativeLayout, textViewAllTag, textViewMore, textViewTitle);
    }
    // id holds the last id tried, so if both text_view_more and text_view_title are absent, only
    // text_view_more is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
