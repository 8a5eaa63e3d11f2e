/*
 * Binds the item_intelli_manager layout: a carbon ConstraintLayout root holding two carbon image
 * views and two carbon text views. inflate creates the tree and hands it to bind, which casts the
 * root and looks up the four children by id in a fixed order. bind throws, naming the first id not
 * found, and constructs the binding only when all four exist, so constraintLayout and getRoot then
 * return the same view.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ItemIntelliManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private rootView, exposed as a field while getRoot returns it through
   * the ViewBinding interface.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewEnter;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  private ItemIntelliManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull ImageView imageViewEnter, @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.imageViewEnter = imageViewEnter;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntelliManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntelliManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while not attaching keeps the return value the layout's own
    // root, which bind needs. Attaching, when requested, is done by hand afterwards.
    View root = inflater.inflate(R.layout.item_intelli_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntelliManagerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class fails with ClassCastException
      // even when all four children are present.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Only views below rootView are searched. If imageViewEnter and textViewTitle are both
      // absent, the error names imageViewEnter because it is checked first.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewEnter;
      ImageView imageViewEnter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEnter == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; rootView and constraintLayout are
      // passed as the same object.
      return new ItemIntelliManagerBinding((ConstraintLayout) rootView, constraintLayout, imageView,
          imageViewEnter, textViewSubtitle, textViewTitle);
    }
    // id is left at the failing lookup, and the resource table turns it into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
