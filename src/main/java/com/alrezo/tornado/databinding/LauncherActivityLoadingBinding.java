/*
 * Gives typed access to the views of the launcher_activity_loading layout, which has a close
 * image, two progress widgets and a progress text under a RelativeLayout root. The inflate
 * overloads inflate the layout and pass it to bind. bind requires all four children and throws,
 * naming the first absent id, if any is missing.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class LauncherActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewClose;

  /**
   * This is the framework ProgressBar, held under the loading id.
   */
  @NonNull
  public final ProgressBar loading;

  /**
   * This is a Carbon ProgressBar, a different class from the loading field, found under the
   * processBar id.
   */
  @NonNull
  public final carbon.widget.ProgressBar processBar;

  @NonNull
  public final TextView textViewProgress;

  private LauncherActivityLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewClose, @NonNull ProgressBar loading,
      @NonNull carbon.widget.ProgressBar processBar, @NonNull TextView textViewProgress) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.loading = loading;
    this.processBar = processBar;
    this.textViewProgress = textViewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only provides layout params. The addView call below does
    // any attaching.
    View root = inflater.inflate(R.layout.launcher_activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherActivityLoadingBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block means the lookup for the current id returned null. The code after
    // the block uses that id for the report, so only the first missing view is named.
    missingId: {
      id = R.id.image_view_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.loading;
      // The class is fixed by the assignment target, so a view under loading that is not a
      // framework ProgressBar fails here with a cast error.
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.processBar;
      carbon.widget.ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.textViewProgress;
      TextView textViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgress == null) {
        break missingId;
      }

      return new LauncherActivityLoadingBinding((RelativeLayout) rootView, imageViewClose, loading,
          processBar, textViewProgress);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
