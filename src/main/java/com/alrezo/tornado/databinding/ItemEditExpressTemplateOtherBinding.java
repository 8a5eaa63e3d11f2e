/*
 * Wraps the item_edit_express_template_other layout, whose root is a platform LinearLayout. The
 * views use platform and AppCompat widget types rather than carbon ones. bind looks up six
 * children by their snake_case ids, exposes the root a second time as linearLayoutTemplateOther,
 * and passes all of them to the private constructor. inflate builds the tree and defers to bind.
 * The first child not found ends binding with a NullPointerException naming that id.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;

public final class ItemEditExpressTemplateOtherBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also assigns this same object to linearLayoutTemplateOther.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewClearAreaOther;

  @NonNull
  public final AppCompatImageView imageViewDelete;

  @NonNull
  public final LinearLayout linearLayoutSimulateRangeOtherArea;

  /**
   * Aliases the root rather than a child found by id.
   */
  @NonNull
  public final LinearLayout linearLayoutTemplateOther;

  @NonNull
  public final TextView textViewSelectAreaOther;

  /**
   * Declared after the root alias, and the constructor takes its parameters in this same field
   * order.
   */
  @NonNull
  public final LinearLayout linearLayoutAreaOther;

  @NonNull
  public final TextView textViewSelectAreaTitleOther;

  /**
   * Several parameters share a type: three LinearLayouts besides the root, and two TextViews.
   * Swapping arguments in bind would still compile but would bind the wrong views, so the call
   * must follow this parameter order exactly.
   */
  private ItemEditExpressTemplateOtherBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewClearAreaOther,
      @NonNull AppCompatImageView imageViewDelete,
      @NonNull LinearLayout linearLayoutSimulateRangeOtherArea,
      @NonNull LinearLayout linearLayoutTemplateOther,
      @NonNull TextView textViewSelectAreaOther, @NonNull LinearLayout linearLayoutAreaOther, @NonNull TextView textViewSelectAreaTitleOther) {
    this.rootView = rootView;
    this.imageViewClearAreaOther = imageViewClearAreaOther;
    this.imageViewDelete = imageViewDelete;
    this.linearLayoutSimulateRangeOtherArea = linearLayoutSimulateRangeOtherArea;
    this.linearLayoutTemplateOther = linearLayoutTemplateOther;
    this.textViewSelectAreaOther = textViewSelectAreaOther;
    this.linearLayoutAreaOther = linearLayoutAreaOther;
    this.textViewSelectAreaTitleOther = textViewSelectAreaTitleOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditExpressTemplateOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unapplied; callers give it layout params
    // when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditExpressTemplateOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root for bind. When attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_edit_express_template_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditExpressTemplateOtherBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Field names are camelCase while the ids are snake_case, so each lookup pairs a field with
    // the id spelled differently. For example, imageViewDelete is found under
    // R.id.image_view_delete.
    missingId: {
      id = R.id.image_view_clear_area_other;
      AppCompatImageView imageViewClearAreaOther = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClearAreaOther == null) {
        break missingId;
      }

      id = R.id.image_view_delete;
      AppCompatImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = R.id.linear_layout_simulate_range_other_area;
      LinearLayout linearLayoutSimulateRangeOtherArea = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSimulateRangeOtherArea == null) {
        break missingId;
      }

      // The cast comes after three lookups. If those succeed and the root is not a LinearLayout, a
      // ClassCastException is thrown before the remaining children are checked.
      LinearLayout linearLayoutTemplateOther = (LinearLayout) rootView;

      id = R.id.text_view_select_area_other;
      TextView textViewSelectAreaOther = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectAreaOther == null) {
        break missingId;
      }

      id = R.id.linear_layout_area_other;
      LinearLayout linearLayoutAreaOther = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAreaOther == null) {
        break missingId;
      }

      id = R.id.text_view_select_area_title_other;
      TextView textViewSelectAreaTitleOther = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectAreaTitleOther == null) {
        break missingId;
      }

      return new ItemEditExpressTemplateOtherBinding((LinearLayout) rootView,
          imageViewClearAreaOther, imageViewDelete, linearLayoutSimulateRangeOtherArea,
          linearLayoutTemplateOther, textViewSelectAreaOther, linearLayoutAreaOther, textViewSelectAreaTitleOther);
    }
    // Example: if text_view_select_area_other is present but linear_layout_area_other is not, the
    // message names linear_layout_area_other, and the title text view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
