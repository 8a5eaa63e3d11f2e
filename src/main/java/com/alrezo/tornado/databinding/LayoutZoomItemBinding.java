/*
 * Binds layout_zoom_item to a holder with four carbon ImageView fields. bind finds each view by ID
 * under the root and throws a NullPointerException naming the first one that is absent. inflate
 * creates the layout and routes its root through bind.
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

import com.alrezo.tornado.R;

public final class LayoutZoomItemBinding implements ViewBinding {
  /**
   * Reached only through getRoot; no public field refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView textView1;

  @NonNull
  public final ImageView textView2;

  @NonNull
  public final ImageView textView3;

  /**
   * Called only from bind once all four views are found, so no field is ever null.
   */
  private LayoutZoomItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView textView1, @NonNull ImageView textView2, @NonNull ImageView textView3) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added with parent.addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.layout_zoom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZoomItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID so the error can name it.
    int id;
    // The four lookups share one id variable. Setting it before each lookup is what lets the code
    // after the block report which child was missing, for example text_view_2 when only that one
    // is absent.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view_1;
      ImageView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view_2;
      ImageView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view_3;
      ImageView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a carbon ConstraintLayout fails with
      // ClassCastException after the lookups succeed.
      return new LayoutZoomItemBinding((ConstraintLayout) rootView, imageView, textView1, textView2,
          textView3);
    }
    // Converts the ID left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
