/*
 * Gives typed access to the views of the item_specification_pick layout, whose root is a framework
 * RelativeLayout. The inflate overloads inflate the layout and hand its root to bind. bind looks
 * up each child by its snake_case id, such as text_view_group_time for textViewGroupTime, and
 * creates the instance only when all of them are present. If any is missing, it throws with the
 * name of the first missing id.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.alrezo.tornado.R;

public final class ItemSpecificationPickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerViewGroup;

  /**
   * This is the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * This is a Carbon RelativeLayout, a different class from the root's framework RelativeLayout,
   * so the view under relative_layout_group_list must be of that class.
   */
  @NonNull
  public final carbon.widget.RelativeLayout relativeLayoutGroupList;

  /**
   * This is a checked text view, so it keeps a checked state and not only text.
   */
  @NonNull
  public final AppCompatCheckedTextView textView;

  @NonNull
  public final TextView textViewGroupTime;

  @NonNull
  public final TextView textViewWholesale;

  private ItemSpecificationPickBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerViewGroup, @NonNull RelativeLayout relativeLayout,
      @NonNull carbon.widget.RelativeLayout relativeLayoutGroupList,
      @NonNull AppCompatCheckedTextView textView, @NonNull TextView textViewGroupTime,
      @NonNull TextView textViewWholesale) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.recyclerViewGroup = recyclerViewGroup;
    this.relativeLayout = relativeLayout;
    this.relativeLayoutGroupList = relativeLayoutGroupList;
    this.textView = textView;
    this.textViewGroupTime = textViewGroupTime;
    this.textViewWholesale = textViewWholesale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecificationPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecificationPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. Attaching is left to
    // the explicit addView call below.
    View root = inflater.inflate(R.layout.item_specification_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecificationPickBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so a break from this block carries the failing id to the
    // error code after it. Searches run in field order, so the first absent view wins.
    missingId: {
      id = R.id.image_view;
      // The assignment target fixes the expected class, so a view with this id but another type
      // raises a ClassCastException, not the missing-view error.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_group;
      RecyclerView recyclerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGroup == null) {
        break missingId;
      }

      // The root fills the relativeLayout field by a cast and is never searched for. A root that
      // is not a RelativeLayout fails here.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.relative_layout_group_list;
      carbon.widget.RelativeLayout relativeLayoutGroupList = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutGroupList == null) {
        break missingId;
      }

      id = R.id.text_view;
      AppCompatCheckedTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view_group_time;
      TextView textViewGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroupTime == null) {
        break missingId;
      }

      id = R.id.text_view_wholesale;
      TextView textViewWholesale = ViewBindings.findChildViewById(rootView, id);
      if (textViewWholesale == null) {
        break missingId;
      }

      return new ItemSpecificationPickBinding((RelativeLayout) rootView, imageView, linearLayout,
          recyclerViewGroup, relativeLayout, relativeLayoutGroupList, textView, textViewGroupTime,
          textViewWholesale);
    }
    // The numeric id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
