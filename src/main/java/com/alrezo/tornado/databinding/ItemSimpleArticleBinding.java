/*
 * Binds item_simple_article's views to typed fields: a carbon ConstraintLayout root with a check
 * box, two images, an info LinearLayout, four text views and a SimpleWeaveView. inflate builds the
 * layout and passes the root to bind, which finds each child by id in a fixed order and returns
 * them together. The item field is the root itself, not a separate child. The first child that
 * cannot be found stops bind with an exception that names its resource.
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
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.github.jalvolix.weavelib.SimpleWeaveView;
import com.alrezo.tornado.R;

public final class ItemSimpleArticleBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the same object as item.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewUser;

  /**
   * This is the root view itself; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final LinearLayout linearLayoutInfo;

  @NonNull
  public final TextView textViewHot;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final SimpleWeaveView viewNotContinue;

  private ItemSimpleArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ImageView imageView,
      @NonNull ImageView imageViewUser, @NonNull ConstraintLayout item,
      @NonNull LinearLayout linearLayoutInfo, @NonNull TextView textViewHot,
      @NonNull TextView textViewName, @NonNull TextView textViewTime,
      @NonNull TextView textViewUserName, @NonNull SimpleWeaveView viewNotContinue) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.imageViewUser = imageViewUser;
    this.item = item;
    this.linearLayoutInfo = linearLayoutInfo;
    this.textViewHot = textViewHot;
    this.textViewName = textViewName;
    this.textViewTime = textViewTime;
    this.textViewUserName = textViewUserName;
    this.viewNotContinue = viewNotContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the item root, which bind needs. Attaching is
    // done by hand, so attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_simple_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleArticleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The check box is looked up first, so if it and later views are all missing, only checkBox
      // is named in the error.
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

      id = R.id.imageViewUser;
      ImageView imageViewUser = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUser == null) {
        break missingId;
      }

      // The root is cast only after the first three lookups succeed. A wrong root type that still
      // has those children throws ClassCastException here.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.linearLayoutInfo;
      LinearLayout linearLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInfo == null) {
        break missingId;
      }

      id = R.id.textViewHot;
      TextView textViewHot = ViewBindings.findChildViewById(rootView, id);
      if (textViewHot == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // Unlike the camelCase ids around it, this field's id is text_view_time, so the layout must
      // keep that exact name.
      id = R.id.text_view_time;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.viewNotContinue;
      // The result is cast to SimpleWeaveView at assignment, so a view of another class under this
      // id throws ClassCastException rather than the missing-view error.
      SimpleWeaveView viewNotContinue = ViewBindings.findChildViewById(rootView, id);
      if (viewNotContinue == null) {
        break missingId;
      }

      // Four TextViews are passed here, and they must follow the constructor's parameter order; a
      // swap would compile but would mislabel the fields.
      return new ItemSimpleArticleBinding((ConstraintLayout) rootView, checkBox, imageView,
          imageViewUser, item, linearLayoutInfo, textViewHot, textViewName, textViewTime,
          textViewUserName, viewNotContinue);
    }
    // getResourceName returns the full name, in the form package:id/textViewHot, which the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
