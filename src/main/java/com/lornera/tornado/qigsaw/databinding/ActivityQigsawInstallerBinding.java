/*
 * Provides view-binding access to the installer activity layout. It exposes the exit image,
 * progress bar, status text, plain text and title views as final fields. Both inflate overloads
 * funnel into bind, which looks up every view by ID. It either returns a fully populated binding
 * or throws, so callers never receive a partial one.
 */
package com.lornera.tornado.qigsaw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;

import com.lornera.tornado.qigsaw.R;

public final class ActivityQigsawInstallerBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the supplied view to RelativeLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewExit;

  @NonNull
  public final ProgressBar qigsawInstallerProgress;

  @NonNull
  public final TextView qigsawInstallerStatus;

  @NonNull
  public final TextView textView;

  @NonNull
  public final carbon.widget.TextView textViewTitle;

  private ActivityQigsawInstallerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewExit, @NonNull ProgressBar qigsawInstallerProgress,
      @NonNull TextView qigsawInstallerStatus, @NonNull TextView textView,
      @NonNull carbon.widget.TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewExit = imageViewExit;
    this.qigsawInstallerProgress = qigsawInstallerProgress;
    this.qigsawInstallerStatus = qigsawInstallerStatus;
    this.textView = textView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQigsawInstallerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQigsawInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds to the parent only on request; passing
    // attachToParent as true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_qigsaw_installer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQigsawInstallerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this block with id still holding the ID whose lookup returned null,
    // skipping the return and reaching the throw below.
    missingId: {
      ImageView imageViewExit = rootView.findViewById(id = R.id.imageViewExit);
      if (imageViewExit == null) {
        break missingId;
      }

      ProgressBar qigsawInstallerProgress = rootView.findViewById(id = R.id.qigsaw_installer_progress);
      if (qigsawInstallerProgress == null) {
        break missingId;
      }

      TextView qigsawInstallerStatus = rootView.findViewById(id = R.id.qigsaw_installer_status);
      if (qigsawInstallerStatus == null) {
        break missingId;
      }

      TextView textView = rootView.findViewById(id = R.id.textView);
      if (textView == null) {
        break missingId;
      }

      carbon.widget.TextView textViewTitle = rootView.findViewById(id = R.id.textViewTitle);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ActivityQigsawInstallerBinding((RelativeLayout) rootView, imageViewExit,
          qigsawInstallerProgress, qigsawInstallerStatus, textView, textViewTitle);
    }
    // Turns the numeric ID into its resource name so the exception message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
