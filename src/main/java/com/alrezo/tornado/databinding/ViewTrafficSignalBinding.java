/*
 * Wraps the view_traffic_signal layout: a carbon ConstraintLayout root holding three required
 * ImageViews named green, red and yellow. inflate always inflates without attaching, adds the root
 * to the parent only when asked, and then calls bind. bind looks up the three images in the order
 * green, red, yellow, stopping at the first one missing and throwing with that ID's resource name.
 * The root is then cast and stored both as the private root and as the linearLayout field.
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

public final class ViewTrafficSignalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewThingGreen;

  @NonNull
  public final ImageView imageViewThingRed;

  @NonNull
  public final ImageView imageViewThingYellow;

  /**
   * Despite its name, this holds the ConstraintLayout root, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  private ViewTrafficSignalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewThingGreen, @NonNull ImageView imageViewThingRed,
      @NonNull ImageView imageViewThingYellow, @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.imageViewThingGreen = imageViewThingGreen;
    this.imageViewThingRed = imageViewThingRed;
    this.imageViewThingYellow = imageViewThingYellow;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrafficSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrafficSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when it is given; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_traffic_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrafficSignalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the last ID tried, so breaking out here leaves it naming the image that was not
    // found.
    missingId: {
      id = R.id.image_view_thing_green;
      ImageView imageViewThingGreen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThingGreen == null) {
        break missingId;
      }

      id = R.id.image_view_thing_red;
      ImageView imageViewThingRed = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThingRed == null) {
        break missingId;
      }

      id = R.id.image_view_thing_yellow;
      ImageView imageViewThingYellow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThingYellow == null) {
        break missingId;
      }

      // Cast happens only after all three images are found; a root of another type throws
      // ClassCastException instead.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      return new ViewTrafficSignalBinding((ConstraintLayout) rootView, imageViewThingGreen,
          imageViewThingRed, imageViewThingYellow, linearLayout);
    }
    // For example, a layout lacking the red image yields a message ending in
    // ":id/image_view_thing_red".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
