/*
 * Holds the views of the process_bar layout in one object. inflate loads that layout and passes
 * its root to bind. bind looks up each required child by id and either builds the binding or
 * throws, naming the first id it could not find. The root FrameLayout is stored twice: once as the
 * private rootView that getRoot returns, and once as the public dialogView.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.alrezo.tornado.R;

/**
 * Every field is final and set only by the private constructor, so bind is the only way to get an
 * instance, and every view it holds was found.
 */
public final class ProcessBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogView;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final AppCompatImageView imageViewSuccess;

  @NonNull
  public final ProgressBar processBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final carbon.widget.RelativeLayout relativeLayoutCenter;

  @NonNull
  public final TextView tx;

  private ProcessBarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dialogView,
      @NonNull AppCompatImageView imageViewClose, @NonNull AppCompatImageView imageViewSuccess,
      @NonNull ProgressBar processBar, @NonNull RelativeLayout relativeLayout,
      @NonNull carbon.widget.RelativeLayout relativeLayoutCenter, @NonNull TextView tx) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.imageViewClose = imageViewClose;
    this.imageViewSuccess = imageViewSuccess;
    this.processBar = processBar;
    this.relativeLayout = relativeLayout;
    this.relativeLayoutCenter = relativeLayoutCenter;
    this.tx = tx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns the root unattached, so any layout params it would
    // get from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards. When a parent is
    // given, it still supplies layout params for the root. If attachToParent is true, parent must
    // be non-null or the addView call fails.
    View root = inflater.inflate(R.layout.process_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessBarBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks out with id still holding the id that was
    // not found. A full success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      // The root itself is the dialog view. If rootView is not a FrameLayout, this cast throws
      // ClassCastException before any child lookup.
      FrameLayout dialogView = (FrameLayout) rootView;

      id = R.id.image_view_close;
      AppCompatImageView imageViewClose = rootView.findViewById(id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.image_view_success;
      AppCompatImageView imageViewSuccess = rootView.findViewById(id);
      if (imageViewSuccess == null) {
        break missingId;
      }

      id = R.id.process_bar;
      ProgressBar processBar = rootView.findViewById(id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_center;
      carbon.widget.RelativeLayout relativeLayoutCenter = rootView.findViewById(id);
      if (relativeLayoutCenter == null) {
        break missingId;
      }

      id = R.id.tx;
      TextView tx = rootView.findViewById(id);
      if (tx == null) {
        break missingId;
      }

      return new ProcessBarBinding((FrameLayout) rootView, dialogView, imageViewClose,
          imageViewSuccess, processBar, relativeLayout, relativeLayoutCenter, tx);
    }
    // getResourceName turns the numeric id into its full resource name. For a missing tx view, the
    // message would end in something like com.alrezo.tornado:id/tx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
